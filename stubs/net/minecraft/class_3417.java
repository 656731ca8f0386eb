// Stand-in for Minecraft's vanilla sound events, registered under their ids.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14706 = register("entity.player.attack.sweep");
    public static final class_3414 field_14560 = register("block.slime_block.fall");
    public static final class_3414 field_14833 = register("entity.player.attack.crit");
    public static final class_3414 field_15093 = register("entity.player.attack.knockback");
    public static final class_3414 field_14999 = register("entity.player.attack.strong");
    public static final class_3414 PLAYER_ATTACK_WEAK = register("entity.player.attack.weak");
    public static final class_3414 PLAYER_ATTACK_NODAMAGE = register("entity.player.attack.nodamage");
    public static final class_3414 GENERIC_DEATH = register("entity.generic.death");
    public static final class_3414 GENERIC_STEP = register("block.stone.step");

    private class_3417() {
    }

    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_7923.SOUND_EVENT.register(id, class_3414.method_47908(id));
    }
}
