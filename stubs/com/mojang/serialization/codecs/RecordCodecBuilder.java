// Host stand-in: builds a codec of an object from the fields it reads.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder) {
        this.decoder = decoder;
    }

    /**
     * Only decodes JSON objects; the record codecs in Mojang's DataFixerUpper also encode, through
     * any DynamicOps.
     */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return json -> built.decoder.apply(json.getAsJsonObject());
    }

    public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function<F, R> function) {
        return new RecordCodecBuilder<>(this.decoder.andThen(function));
    }

    public static class Instance<O> {
    }
}
