/*
 * Uses the usual 31 multiplier, so hash(1, 5) gives 36; Arrays.hashCode gives 0 for a null array.
 */
package com.ixlerel.dev477263.app838005;

import java.util.Arrays;

/**
 * Folds values into a running hash.
 */
public final class HashUtils {
    public static int hash(int seed, int value) {
        return 31 * seed + value;
    }

    public static int hash(int seed, Object[] values) {
        return hash(seed, Arrays.hashCode(values));
    }
}
