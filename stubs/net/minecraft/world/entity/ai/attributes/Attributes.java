// Host stand-in: the attributes the mod changes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20.0);
    public static final Attribute f_22281_ = new Attribute(1.0);

    public record Attribute(double defaultValue) {
    }
}
