/*
 * A static int equality check: equal(3, 3) is true, equal(3, 4) is false.
 */
package com.ixlerel.dev477263.app838005;

public final class EqualityUtils {
    public static boolean equal(int a, int b) {
        return a == b;
    }
}
