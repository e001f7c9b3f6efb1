/*
 * Glide decoder that reads a SerializablePalette with Java object deserialization and returns its
 * palette; the width and height arguments are ignored.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements ResourceDecoder<InputStream, Palette> {

    private static Resource<Palette> deserialize(InputStream source) throws IOException {
        try {
            SerializablePalette serializablePalette = (SerializablePalette) new ObjectInputStream(source).readObject();
            return new SimpleResource<>(serializablePalette.palette);
        }
        catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public Resource<Palette> decode(InputStream source, int width, int height) throws IOException {
        return deserialize(source);
    }

    @Override
    public String getId() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
