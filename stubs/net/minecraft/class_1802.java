// Stand-in for Minecraft's vanilla items, registered under their ids.
package net.minecraft;

/**
 * Registers only a handful of Minecraft's vanilla items, under their minecraft ids.
 */
public final class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8091 = register("wooden_sword", sword(class_1834.field_8922));
    public static final class_1792 field_8528 = register("stone_sword", sword(class_1834.field_8927));
    public static final class_1792 field_8371 = register("iron_sword", sword(class_1834.field_8923));
    public static final class_1792 field_8845 = register("golden_sword", sword(class_1834.field_8929));
    public static final class_1792 field_8802 = register("diamond_sword", sword(class_1834.field_8930));
    public static final class_1792 field_22022 = register("netherite_sword", new class_1829(class_1834.field_22033, swordSettings(class_1834.field_22033).method_24359()));
    public static final class_1792 field_8529 = register("book", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SHIELD = register("shield", new class_1819(new class_1792.class_1793()));

    private class_1802() {
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_7923.field_41178.register(class_2960.method_60655("minecraft", path), item);
    }

    private static class_1829 sword(class_1834 material) {
        return new class_1829(material, swordSettings(material));
    }

    /**
     * A sword deals 3 plus its material's bonus on top of the player's 1, at attack speed 4 - 2.4.
     */
    private static class_1792.class_1793 swordSettings(class_1834 material) {
        return new class_1792.class_1793().attributeModifiers(class_9285.method_57480()
            .method_57487(class_5134.field_23721, new class_1322(class_1792.field_8006, 3.0 + material.method_8028(), class_1322.class_1323.field_6328), class_9274.field_49217)
            .method_57487(class_5134.field_23723, new class_1322(class_1792.field_8001, -2.4, class_1322.class_1323.field_6328), class_9274.field_49217)
            .method_57486());
    }
}
