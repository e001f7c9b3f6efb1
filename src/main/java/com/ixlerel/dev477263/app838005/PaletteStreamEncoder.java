/*
 * Glide encoder that writes a 0x00 byte ahead of the wrapped palette encoder's output;
 * PaletteStreamDecoder uses this marker to tell cached palettes from images.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.OutputStream;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PaletteStreamEncoder implements ResourceEncoder<Palette> {

    private final ResourceEncoder<Palette> paletteEncoder;

    public PaletteStreamEncoder(
            ResourceEncoder<Palette> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodeResource(Resource<Palette> data, OutputStream os) {
        try {
            // 0x00: palette data
            os.write(0x00);
            // Returns the delegate's own success flag.
            return paletteEncoder.encode(data, os);
        }
        catch (IOException ignored) { }

        // Reached when writing to the stream throws an IOException; the failure is reported as
        // false.
        return false;
    }

    @Override
    public String getId() {
        return PaletteStreamEncoder.class.getSimpleName();
    }

    @Override
    public boolean encode(Resource<Palette> data, OutputStream outputStream) {
        return encodeResource(data, outputStream);

    }
}
