/*
 * Glide decoder that accepts either raw image bytes or cached palette bytes and yields a Palette
 * in both cases. It peeks at the first byte. A 0x00 marker, as written by PaletteStreamEncoder,
 * sends the rest of the stream to the wrapped palette decoder. Anything else is decoded to a
 * bitmap, whose colours are then extracted against the eight CustomPaletteTargets. decode forwards
 * straight to decodePalette.
 */
package com.ixlerel.dev477263.app838005;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PaletteStreamDecoder implements ResourceDecoder<InputStream, Palette> {

    private final ResourceDecoder<InputStream, Palette> paletteDecoder;
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    public PaletteStreamDecoder(ResourceDecoder<InputStream, Palette> paletteDecoder,
                                ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private Resource<Palette> decodePalette(InputStream source, int width, int height) throws IOException {
        // Peeking needs mark and reset; BufferedInputStream supports both, so wrapping makes the
        // peek possible for any source.
        if (!source.markSupported()) {
            source = new BufferedInputStream(source);
        }

        // A leading 0x00 marks cached palette data; anything else is image data.
        boolean is_bitmap;
        if (source.markSupported()) {
            source.mark(1);
            // An empty stream reads -1, which is not 0x00, so it is handed to the bitmap decoder.
            is_bitmap = (source.read() != 0x00);
            // Rewinding puts the peeked byte back, so the bitmap decoder sees the complete image.
            source.reset();
        }
        else {
            throw new IllegalArgumentException("Cannot peek");
        }

        if (is_bitmap) {
            Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height);

            try {
                // The default targets are cleared first, so only the eight custom targets are
                // scored.
                Palette palette = new Palette.Builder(bitmapResource.get())
                        .clearTargets()
                        .addTarget(CustomPaletteTargets.FIRST)
                        .addTarget(CustomPaletteTargets.SECOND)
                        .addTarget(CustomPaletteTargets.THIRD)
                        .addTarget(CustomPaletteTargets.FOURTH)
                        .addTarget(CustomPaletteTargets.FIFTH)
                        .addTarget(CustomPaletteTargets.SIXTH)
                        .addTarget(CustomPaletteTargets.SEVENTH)
                        .addTarget(CustomPaletteTargets.EIGHTH)
                        .generate();

                // When the first build comes back empty, the same chain is rebuilt with no colour
                // filters.
                if (palette.getSwatches().isEmpty())
                {
                    Palette.Builder builder = new Palette.Builder(bitmapResource.get())
                            .clearTargets()
                            .addTarget(CustomPaletteTargets.FIRST)
                            .addTarget(CustomPaletteTargets.SECOND)
                            .addTarget(CustomPaletteTargets.THIRD)
                            .addTarget(CustomPaletteTargets.FOURTH)
                            .addTarget(CustomPaletteTargets.FIFTH)
                            .addTarget(CustomPaletteTargets.SIXTH)
                            .addTarget(CustomPaletteTargets.SEVENTH)
                            .addTarget(CustomPaletteTargets.EIGHTH);
                    builder.clearFilters();
                    palette = builder.generate();
                }

                return new SimpleResource<>(palette);
            }
            finally {
                // Runs after the palette is built or on any exception, releasing the bitmap
                // resource because only the palette is kept.
                bitmapResource.recycle();
            }
        }
        else {
            // After the reset the marker is read again here and consumed, so the palette decoder
            // starts at the first byte of the body.
            int headerCode = source.read();
            if (headerCode == 0x00) {
                return paletteDecoder.decode(source, width, height);
            }
            else throw new IOException("Cannot read palette magic.");
        }
    }

    @Override
    public Resource<Palette> decode(InputStream source, int width, int height) throws IOException {
        return decodePalette(source, width, height);
    }

    @Override
    public String getId() {
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
