// Host stand-in: marks what exists on one physical side only.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
