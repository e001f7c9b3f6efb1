package com.ixlerel.dev477263.app838005;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements com.bumptech.glide.load.f {

    /**
     * Wraps the value in SerializablePalette. flush pushes buffered bytes to os, which is left
     * open. An IOException yields false.
     */
    private static boolean serialize(com.bumptech.glide.load.b.l<android.support.v7.d.b> data, OutputStream os) {
        SerializablePalette serializablePalette = new SerializablePalette(data.a());
        try {
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(serializablePalette);
            oos.flush();
            return true;
        }
        catch (IOException ignored) { }
        return false;
    }

    @Override
    public String a() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }

    @Override
    public boolean a(Object data, OutputStream outputStream) {
        return serialize((com.bumptech.glide.load.b.l<android.support.v7.d.b>) data, outputStream);
    }
}
