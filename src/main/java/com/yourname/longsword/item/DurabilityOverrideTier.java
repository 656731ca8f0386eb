/*
 * Wraps another tool tier and reports a fixed durability, passing every other property through
 * unchanged.
 */
package com.yourname.longsword.item;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_6862;

public final class DurabilityOverrideTier implements class_1832 {
    private final class_1832 delegate;
    private final int durability;

    public DurabilityOverrideTier(class_1832 delegate, int durability) { this.delegate = delegate; this.durability = durability; }
    /**
     * The only value not read from the delegate. ModItems sets it per weapon type from
     * WeaponDurability.
     */
    @Override public int method_8025() { return this.durability; }
    @Override public float method_8027() { return this.delegate.method_8027(); }
    @Override public float method_8028() { return this.delegate.method_8028(); }
    @Override public int method_8026() { return this.delegate.method_8026(); }
    @Override public class_1856 method_8023() { return this.delegate.method_8023(); }
    @Override public class_6862<class_2248> method_58419() { return this.delegate.method_58419(); }
}
