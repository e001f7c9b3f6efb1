/*
 * Glide encoder that wraps the palette in a SerializablePalette and writes it with Java
 * serialization, reporting success as a boolean.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements ResourceEncoder<Palette> {

    private static boolean serialize(Resource<Palette> data, OutputStream os) {
        SerializablePalette serializablePalette = new SerializablePalette(data.get());
        try {
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(serializablePalette);
            // Flushing pushes the buffered object data to the caller's stream; the stream is not
            // closed, so closing is left to the caller.
            oos.flush();
            return true;
        }
        catch (IOException ignored) { }
        // Reached when serialization throws an IOException.
        return false;
    }

    @Override
    public String getId() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }

    @Override
    public boolean encode(Resource<Palette> data, OutputStream outputStream) {
        return serialize(data, outputStream);
    }
}
