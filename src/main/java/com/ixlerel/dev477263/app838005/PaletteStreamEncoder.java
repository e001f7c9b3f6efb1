package com.ixlerel.dev477263.app838005;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writer for the cached branch of PaletteStreamDecoder.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PaletteStreamEncoder implements com.bumptech.glide.load.f {

    private final com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder;

    public PaletteStreamEncoder(
            com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    // Writes the 0x00 marker that PaletteStreamDecoder checks for, then the encoded data. An
    // IOException is swallowed and reported as false.
    private boolean encodeResource(com.bumptech.glide.load.b.l<android.support.v7.d.b> data, OutputStream os) {
        try {
            // 0x00: palette data
            os.write(0x00);
            return paletteEncoder.a(data, os);
        }
        catch (IOException ignored) { }

        return false;
    }

    @Override
    public String a() {
        return PaletteStreamEncoder.class.getSimpleName();
    }

    @Override
    public boolean a(Object data, OutputStream outputStream) {
        return encodeResource((com.bumptech.glide.load.b.l<android.support.v7.d.b>) data, outputStream);

    }
}
