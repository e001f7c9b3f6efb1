package com.ixlerel.dev477263.app838005;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.c;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Reads either image data, building the result from the decoded bitmap with the eight
 * CustomPaletteTargets, or cached data that PaletteStreamEncoder prefixed with 0x00.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PaletteStreamDecoder implements com.bumptech.glide.load.e {

    private final com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder;
    private final com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder;

    public PaletteStreamDecoder(com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder,
                                com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private com.bumptech.glide.load.b.l<android.support.v7.d.b> decodePalette(InputStream source, int width, int height) throws IOException {
        // Wrapping guarantees mark/reset support, so the first byte can be peeked and pushed back.
        if (!source.markSupported()) {
            source = new BufferedInputStream(source);
        }

        // A leading 0x00 marks cached palette data; anything else is image data.
        boolean is_bitmap;
        if (source.markSupported()) {
            // A one-byte mark is enough. reset rewinds so the image decoder still sees the first
            // byte.
            source.mark(1);
            // An empty stream reads -1, so it is treated as image data.
            is_bitmap = (source.read() != 0x00);
            source.reset();
        }
        else {
            throw new IllegalArgumentException("Cannot peek");
        }

        if (is_bitmap) {
            com.bumptech.glide.load.b.l<Bitmap> bitmapResource = bitmapDecoder.a(source, width, height);

            try {
                android.support.v7.d.b palette = new android.support.v7.d.b.a(bitmapResource.a())
                        .a()
                        .a(CustomPaletteTargets.FIRST)
                        .a(CustomPaletteTargets.SECOND)
                        .a(CustomPaletteTargets.THIRD)
                        .a(CustomPaletteTargets.FOURTH)
                        .a(CustomPaletteTargets.FIFTH)
                        .a(CustomPaletteTargets.SIXTH)
                        .a(CustomPaletteTargets.SEVENTH)
                        .a(CustomPaletteTargets.EIGHTH)
                        .b();

                // When the first build comes back empty, the same chain is rebuilt with builder.a
                // emptied before building.
                if (Collections.unmodifiableList(palette.a).isEmpty())
                {
                    android.support.v7.d.b.a builder = new android.support.v7.d.b.a(bitmapResource.a())
                            .a()
                            .a(CustomPaletteTargets.FIRST)
                            .a(CustomPaletteTargets.SECOND)
                            .a(CustomPaletteTargets.THIRD)
                            .a(CustomPaletteTargets.FOURTH)
                            .a(CustomPaletteTargets.FIFTH)
                            .a(CustomPaletteTargets.SIXTH)
                            .a(CustomPaletteTargets.SEVENTH)
                            .a(CustomPaletteTargets.EIGHTH);
                    builder.a.clear();
                    palette = builder.b();
                }

                return new c<>(palette);
            }
            finally {
                // Runs in finally, so it happens even when building throws.
                bitmapResource.c();
            }
        }
        else {
            // The peek was rewound, so this consumes the marker byte and only the bytes after it
            // reach paletteDecoder.
            int headerCode = source.read();
            if (headerCode == 0x00) {
                return paletteDecoder.a(source, width, height);
            }
            else throw new IOException("Cannot read palette magic.");
        }
    }

    @Override
    public com.bumptech.glide.load.b.l a(Object object, int width, int height) throws IOException {
        return decodePalette((InputStream)object, width, height);
    }

    // Returns the simple class name, so renaming the class changes this value.
    @Override
    public String a() {
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
