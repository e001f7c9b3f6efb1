/*
 * Ad state codes; DISABLED, minus one, is the only one.
 */
package com.ixlerel.dev477263.app838005;

/**
 * The state of the app's ads. It differs from every ActionTiming value.
 */
public final class AdState {
    public static final int DISABLED = -1;
}
