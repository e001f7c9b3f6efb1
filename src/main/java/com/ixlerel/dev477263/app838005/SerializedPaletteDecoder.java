package com.ixlerel.dev477263.app838005;

import com.bumptech.glide.load.resource.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Reads the value back through Java serialization.
 */
public class SerializedPaletteDecoder implements com.bumptech.glide.load.e {

    /**
     * Expects one SerializablePalette from SerializedPaletteEncoder. Any failure, including a
     * wrong class or a bad cast, surfaces as IOException.
     */
    private static com.bumptech.glide.load.b.l<android.support.v7.d.b> deserialize(InputStream source) throws IOException {
        try {
            SerializablePalette serializablePalette = (SerializablePalette) new ObjectInputStream(source).readObject();
            return new c<>(serializablePalette.palette);
        }
        catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        return deserialize((InputStream) source);
    }

    @Override
    public String a() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
