// Stand-in for Minecraft's entity: position, rotation, velocity, bounding box and the flags the game keeps.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;
    public int field_6012;
    public boolean field_6037;
    public float field_6017;
    /**
     * Ids count from 1 in a plain static counter, which Minecraft keeps atomic.
     */
    private final int id = ++nextId;
    private final UUID uuid;
    private final class_1937 world;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.ZERO;
    private boolean onGround = true;
    private boolean sneaking;
    private boolean sprinting;
    private boolean invulnerable;
    private boolean removed;
    private String team;
    private double nextStepDistance = 1.0;
    private double distanceWalked;

    protected class_1297(class_1937 world, UUID uuid, float width, float height, float eyeHeight) {
        this.world = world;
        this.uuid = uuid;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public int method_5628() {
        return this.id;
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public double method_23323(double heightScale) {
        return this.y + this.height * heightScale;
    }

    public class_243 method_19538() {
        return new class_243(this.x, this.y, this.z);
    }

    public float method_5751() {
        return this.eyeHeight;
    }

    public class_243 method_33571() {
        return new class_243(this.x, this.y + this.eyeHeight, this.z);
    }

    public void method_33574(class_243 pos) {
        this.setPosition(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_238 method_5829() {
        double half = this.width / 2.0;
        return new class_238(this.x - half, this.y, this.z - half, this.x + half, this.y + this.height, this.z + half);
    }

    public float method_36454() {
        return this.yaw;
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * The look vector from yaw and pitch in degrees: yaw 0 looks along +z, yaw 90 along -x, pitch 90 straight down.
     */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here, while Minecraft blends the previous and current rotation by
        // it.
        float pitchRadians = this.pitch * (float) Math.PI / 180.0F;
        float yawRadians = -this.yaw * (float) Math.PI / 180.0F;
        float horizontal = class_3532.method_15362(pitchRadians);
        return new class_243(class_3532.method_15374(yawRadians) * horizontal, -class_3532.method_15374(pitchRadians), class_3532.method_15362(yawRadians) * horizontal);
    }

    public class_243 method_18798() {
        return this.velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.method_18799(new class_243(x, y, z));
    }

    public void method_5762(double x, double y, double z) {
        this.method_18799(this.velocity.method_1031(x, y, z));
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5715() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5624() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5655() {
        return this.invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5805() {
        return !this.removed;
    }

    public void remove() {
        this.removed = true;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public boolean method_5722(class_1297 other) {
        return this.team != null && this.team.equals(other.team);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return this.method_5649(other.x, other.y, other.z);
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    /**
     * A plain entity takes no damage; living entities override this.
     */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /**
     * No silence check here; Minecraft's entity plays nothing when silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        this.world.method_43128(null, this.x, this.y, this.z, sound, class_3419.NEUTRAL, volume, pitch);
    }

    /**
     * One footstep on the block below.
     */
    public void method_5712(class_2338 pos) {
        // Always the generic step, where Minecraft plays the step sound of the block below.
        this.method_5783(class_3417.GENERIC_STEP, 0.15F, 1.0F);
    }

    /**
     * Unlike Minecraft's base entity tick, this also moves the entity every tick.
     */
    public void method_5773() {
        this.field_6012++;
        this.move();
    }

    /**
     * Moves by the velocity, then slows down; walking on the ground plays a step each block.
     */
    protected void move() {
        // No collision here: blocks never stop the entity and moving never changes the ground
        // flag, unlike Minecraft.
        double dx = this.velocity.field_1352;
        double dz = this.velocity.field_1350;
        this.setPosition(this.x + dx, this.y + this.velocity.field_1351, this.z + dz);
        if (this.onGround) {
            this.distanceWalked += Math.sqrt(dx * dx + dz * dz);
            if (this.distanceWalked > this.nextStepDistance) {
                this.nextStepDistance = Math.floor(this.distanceWalked) + 1.0;
                this.method_5712(class_2338.containing(this.x, this.y - 0.2, this.z));
            }
        }
        this.method_18800(dx * 0.91, this.velocity.field_1351 * 0.98, dz * 0.91);
    }
}
