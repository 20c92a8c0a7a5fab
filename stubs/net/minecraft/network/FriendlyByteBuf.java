// Host stand-in: the bytes a packet is written to and read from.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public void writeInt(int value) {
        this.bytes.putInt(value);
    }

    public int readInt() {
        int value = this.bytes.getInt(this.readerIndex);
        this.readerIndex += 4;
        return value;
    }

    public void m_130070_(String text) {
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        // The length goes in as a four-byte int here; the real method writes a VarInt length and
        // rejects strings over 32767 characters.
        writeInt(utf.length);
        this.bytes.put(utf);
    }

    public String m_130277_() {
        int length = readInt();
        String text = new String(this.bytes.array(), this.readerIndex, length, StandardCharsets.UTF_8);
        this.readerIndex += length;
        return text;
    }

    public <T> void m_236828_(Collection<T> collection, BiConsumer<FriendlyByteBuf, T> writer) {
        writeInt(collection.size());
        collection.forEach(element -> writer.accept(this, element));
    }

    public <T, C extends Collection<T>> C m_236838_(IntFunction<C> factory, Function<FriendlyByteBuf, T> reader) {
        int size = readInt();
        C collection = factory.apply(size);
        for (int i = 0; i < size; i++)
            collection.add(reader.apply(this));
        return collection;
    }
}
