package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Palette;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written by SerializedPaletteEncoder and read by SerializedPaletteDecoder. Only the palette field
 * is instance state.
 */
final class SerializablePalette implements Serializable {

    /**
     * Static, so it is never serialized. Maps each swatchKey string to its instance, and instances
     * with equal keys overwrite earlier entries.
     */
    private static final Map<String, android.support.v7.d.c> swatchNames
            = new HashMap<String, android.support.v7.d.c>();

    android.support.v7.d.b palette;

    static {
        //noinspection ConstantConditions
        swatchNames.put(swatchKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
        swatchNames.put(swatchKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
        swatchNames.put(swatchKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
        swatchNames.put(swatchKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
        swatchNames.put(swatchKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
        swatchNames.put(swatchKey(android.support.v7.d.c.d), android.support.v7.d.c.d);
        swatchNames.put(swatchKey(CustomPaletteTargets.FIRST), CustomPaletteTargets.FIRST);
        swatchNames.put(swatchKey(CustomPaletteTargets.SECOND), CustomPaletteTargets.SECOND);
        swatchNames.put(swatchKey(CustomPaletteTargets.THIRD), CustomPaletteTargets.THIRD);
        swatchNames.put(swatchKey(CustomPaletteTargets.FOURTH), CustomPaletteTargets.FOURTH);
        swatchNames.put(swatchKey(CustomPaletteTargets.FIFTH), CustomPaletteTargets.FIFTH);
        swatchNames.put(swatchKey(CustomPaletteTargets.SIXTH), CustomPaletteTargets.SIXTH);
        swatchNames.put(swatchKey(CustomPaletteTargets.SEVENTH), CustomPaletteTargets.SEVENTH);
        swatchNames.put(swatchKey(CustomPaletteTargets.EIGHTH), CustomPaletteTargets.EIGHTH);
    }

    public SerializablePalette(android.support.v7.d.b palette) {
        this.palette = palette;
    }

    /**
     * Writes the swatches (colour, population), then each target's swatchKey.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(palette.a.size());
        for (Palette.Swatch swatch : palette.a) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
        out.writeInt(palette.targets.size());
        for (android.support.v7.d.c target : palette.targets) {
            out.writeUTF(swatchKey(target));
        }
    }

    /**
     * Rebuilds the palette from its swatches, each key mapped to its target through swatchNames.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        List<Palette.Swatch> swatches = new ArrayList<>();
        for (int count = in.readInt(); count > 0; count--) {
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        }
        android.support.v7.d.b.a builder = new android.support.v7.d.b.a(swatches).a();
        for (int count = in.readInt(); count > 0; count--) {
            builder.a(swatchNames.get(in.readUTF()));
        }
        palette = builder.b();
    }

    /**
     * Joins ten fields with underscores in a fixed order. Reordering them changes every key, and
     * equal fields give equal keys.
     */
    private static String swatchKey(android.support.v7.d.c swatch
    ) {
        //noinspection ConstantConditions
        return swatch.j + "_" +
                + swatch.i[2] + "_"
                + swatch.i[1] + "_"
                + swatch.h[0] + "_"
                + swatch.h[1] + "_"
                + swatch.h[2] + "_"
                + swatch.i[0] + "_"
                + swatch.g[0] + "_"
                + swatch.g[1] + "_"
                + swatch.g[2];
    }
}
