/*
 * Java-serialization wrapper for a Palette, which it writes by hand. It writes the swatches as
 * colour and population pairs, then writes each target as a key string built from its ten
 * settings. Reading rebuilds the swatch list, looks each key up in targetsByKey to recover the
 * shared Target objects, and regenerates the palette from the swatches. Writer and reader must
 * keep the same field order. A target is recovered only when its key was registered in the static
 * block.
 */
package com.ixlerel.dev477263.app838005;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SerializablePalette implements Serializable {

    /**
     * Static, so it is never serialized. Maps each targetKey string to its instance, and instances
     * with equal keys overwrite earlier entries.
     */
    private static final Map<String, Target> targetsByKey
            = new HashMap<String, Target>();

    /**
     * Written and read only through writeObject and readObject, neither of which calls the default
     * field mechanism.
     */
    Palette palette;

    static {
        //noinspection ConstantConditions
        targetsByKey.put(targetKey(Target.VIBRANT), Target.VIBRANT);
        targetsByKey.put(targetKey(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
        targetsByKey.put(targetKey(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
        targetsByKey.put(targetKey(Target.MUTED), Target.MUTED);
        targetsByKey.put(targetKey(Target.DARK_MUTED), Target.DARK_MUTED);
        targetsByKey.put(targetKey(Target.LIGHT_MUTED), Target.LIGHT_MUTED);
        targetsByKey.put(targetKey(CustomPaletteTargets.FIRST), CustomPaletteTargets.FIRST);
        targetsByKey.put(targetKey(CustomPaletteTargets.SECOND), CustomPaletteTargets.SECOND);
        targetsByKey.put(targetKey(CustomPaletteTargets.THIRD), CustomPaletteTargets.THIRD);
        targetsByKey.put(targetKey(CustomPaletteTargets.FOURTH), CustomPaletteTargets.FOURTH);
        targetsByKey.put(targetKey(CustomPaletteTargets.FIFTH), CustomPaletteTargets.FIFTH);
        targetsByKey.put(targetKey(CustomPaletteTargets.SIXTH), CustomPaletteTargets.SIXTH);
        targetsByKey.put(targetKey(CustomPaletteTargets.SEVENTH), CustomPaletteTargets.SEVENTH);
        targetsByKey.put(targetKey(CustomPaletteTargets.EIGHTH), CustomPaletteTargets.EIGHTH);
    }

    public SerializablePalette(Palette palette) {
        this.palette = palette;
    }

    /**
     * Writes the swatches (colour, population), then each target's targetKey.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Each count comes first, so readObject knows how many records follow.
        out.writeInt(palette.getSwatches().size());
        for (Palette.Swatch swatch : palette.getSwatches()) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
        out.writeInt(palette.getTargets().size());
        for (Target target : palette.getTargets()) {
            out.writeUTF(targetKey(target));
        }
    }

    /**
     * Rebuilds the palette from its swatches, each key mapped to its target through targetsByKey.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        List<Palette.Swatch> swatches = new ArrayList<>();
        for (int count = in.readInt(); count > 0; count--) {
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        }
        // The default targets are cleared, so the rebuilt palette scores the stored targets in
        // their stored order.
        Palette.Builder builder = new Palette.Builder(swatches).clearTargets();
        for (int count = in.readInt(); count > 0; count--) {
            builder.addTarget(targetsByKey.get(in.readUTF()));
        }
        // Generation reruns target scoring on the stored swatches, so no bitmap is needed.
        palette = builder.generate();
    }

    /**
     * The key is the ten values joined by underscores in this fixed order, e.g. false_<population
     * weight>_..._<maximum saturation>; changing the order would stop previously written keys from
     * matching.
     */
    private static String targetKey(Target target) {
        //noinspection ConstantConditions
        return target.isExclusive() + "_"
                + target.getPopulationWeight() + "_"
                + target.getLightnessWeight() + "_"
                + target.getMinimumLightness() + "_"
                + target.getTargetLightness() + "_"
                + target.getMaximumLightness() + "_"
                + target.getSaturationWeight() + "_"
                + target.getMinimumSaturation() + "_"
                + target.getTargetSaturation() + "_"
                + target.getMaximumSaturation();
    }
}
