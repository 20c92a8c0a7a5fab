// Host stand-in: a DeferredRegister entry, there once registries are filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    public final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public T get() {
        if (this.value == null)
            throw new NullPointerException("Registry Object not present: " + this.id);
        return this.value;
    }
}
