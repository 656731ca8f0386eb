/*
 * Renders a short-lived grey billboard for a thrust effect. The factory builds each particle at
 * its spawn point with no motion, and the constructor picks a random shade and an initial sprite.
 * Each tick saves the last position, ages the particle and updates the sprite until it is removed.
 * Each frame, the render method interpolates the position, builds a tall quad facing the camera
 * and writes four vertices with the sprite's texture coordinates, the shared colour and packed
 * light.
 */
package com.yourname.longsword.client.particle;

import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Thrust particle for Backstab.
 * Uses the particle's sprite and draws a vertically stretched quad oriented toward the camera.
 */
public final class BackstabThrustParticle extends class_4003 {

    /**
     * Lifetime in ticks; because the tick method checks the age before incrementing it, the
     * particle is updated four times and removed on the fifth tick.
     */
    private static final int MAX_AGE_TICKS = 4;
    private static final float BASE_SCALE = 0.6f;
    /**
     * Half-height of the quad against a half-width of 1, so at size 0.6 the quad is 1.2 wide and
     * 1.98 tall.
     */
    private static final float VERTICAL_STRETCH = 1.65f;

    /**
     * Kept so each tick can pick the sprite again as the age changes.
     */
    private final class_4002 spriteProvider;

    private BackstabThrustParticle(class_638 world,
                                   double x, double y, double z,
                                   float yawDegrees,
                                   class_4002 spriteProvider) {
        // Velocity is passed as zero, so the particle stays at its spawn point.
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.spriteProvider = spriteProvider;

        // One random draw in [0, 1) gives a shade from 0.4 up to but not including 1.0, used for
        // red, green and blue alike, so the tint is always grey.
        float brightness = 0.4f + this.field_3840.method_43057() * 0.6f;
        this.field_3847 = MAX_AGE_TICKS;
        this.field_17867 = BASE_SCALE;
        this.field_3861 = brightness;
        this.field_3842 = brightness;
        this.field_3859 = brightness;

        // Sets a sprite straight away so the first frame has texture coordinates before any tick
        // runs.
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        // Copies the current position into the previous-position fields first, so the render
        // interpolation has a start point even on the tick that removes the particle.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // Compares before incrementing: ticks with ages 0 through 3 pass, and the fifth tick sees
        // 4 and removes the particle without touching the sprite.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // Chooses the sprite for the new age, so an animated sprite set advances over the short
        // lifetime.
        this.method_18142(this.spriteProvider);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        // Interpolates between previous and current position by the partial tick and subtracts the
        // camera position, so the corners are built in camera-relative space.
        float px = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float py = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float pz = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        float scale = this.method_18132(tickDelta);
        int light = this.method_3068(tickDelta);

        // Copies the camera rotation so rotating the corners leaves the camera's own quaternion
        // unchanged.
        Quaternionf cameraRot = new Quaternionf(camera.method_23767());
        // Quad corners, stretched vertically before facing the camera.
        Vector3f[] corners = {
            new Vector3f(-1.0f, -VERTICAL_STRETCH, 0.0f),
            new Vector3f(-1.0f, VERTICAL_STRETCH, 0.0f),
            new Vector3f(1.0f, VERTICAL_STRETCH, 0.0f),
            new Vector3f(1.0f, -VERTICAL_STRETCH, 0.0f)
        };

        // Rotates first so the vertical stretch stays along the camera's up axis, then scales,
        // then moves to the particle's position; translating before rotating would swing the quad
        // around the camera.
        for (Vector3f corner : corners) {
            corner.rotate(cameraRot);
            corner.mul(scale);
            corner.add(px, py, pz);
        }

        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();

        // Vertices go bottom-left, top-left, top-right, bottom-right in the quad's own frame, with
        // the left corners taking the maximum U. The packed light is split into its low and high
        // 16-bit halves for every vertex.
        vertexConsumer.method_22912(corners[0].x(), corners[0].y(), corners[0].z())
                .method_22913(maxU, maxV)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22921(light & 0xFFFF, (light >> 16) & 0xFFFF);

        vertexConsumer.method_22912(corners[1].x(), corners[1].y(), corners[1].z())
                .method_22913(maxU, minV)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22921(light & 0xFFFF, (light >> 16) & 0xFFFF);

        vertexConsumer.method_22912(corners[2].x(), corners[2].y(), corners[2].z())
                .method_22913(minU, minV)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22921(light & 0xFFFF, (light >> 16) & 0xFFFF);

        vertexConsumer.method_22912(corners[3].x(), corners[3].y(), corners[3].z())
                .method_22913(minU, maxV)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22921(light & 0xFFFF, (light >> 16) & 0xFFFF);
    }

    /**
     * Selects the render sheet this particle is drawn with.
     */
    @Override
    public class_3999 method_18122() {
        return class_3999.field_17830;
    }

    /**
     * Builds a particle for each spawn request and hands every particle the same sprite provider.
     */
    public static final class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world,
                                     double x, double y, double z,
                                     double velocityX, double velocityY, double velocityZ) {
            // Passes the x velocity on as the yaw in degrees and drops the other two velocities.
            return new BackstabThrustParticle(world, x, y, z, (float) velocityX, this.spriteProvider);
        }
    }
}
