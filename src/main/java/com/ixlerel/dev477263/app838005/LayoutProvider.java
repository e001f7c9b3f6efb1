/*
 * Single-method source of a layout resource id, returned by getLayoutResId.
 */
package com.ixlerel.dev477263.app838005;

public interface LayoutProvider {
    int getLayoutResId();
}
