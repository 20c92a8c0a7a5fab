// Host stand-in: a registry.
package net.minecraft.core;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public interface Registry<T> extends Iterable<T> {
    default Stream<T> m_123024_() {
        return StreamSupport.stream(spliterator(), false);
    }
}
