// Host stand-in: what a logical side has.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.LogicalSide;

public class LogicalSidedProvider<T> {
    public static final LogicalSidedProvider<Optional<Level>> CLIENTWORLD = new LogicalSidedProvider<>(side -> Optional.ofNullable(side == LogicalSide.CLIENT ? Minecraft.m_91087_().f_91073_ : null));

    private final Function<LogicalSide, T> provider;

    private LogicalSidedProvider(Function<LogicalSide, T> provider) {
        this.provider = provider;
    }

    public T get(LogicalSide side) {
        return this.provider.apply(side);
    }
}
