// Host stand-in: runs the client side's code.
package net.minecraftforge.fml;

import java.util.function.Supplier;

public class DistExecutor {
    public interface SafeSupplier<T> extends Supplier<T> {
    }

    public static <T> T safeRunForDist(Supplier<SafeSupplier<T>> clientTarget, Supplier<SafeSupplier<T>> serverTarget) {
        return clientTarget.get().get();
    }
}
