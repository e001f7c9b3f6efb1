/*
 * Single-method callback that reports a chosen position as an int index.
 */
package com.ixlerel.dev477263.app838005;

public interface IndexSelectionListener {
    void onSelected(int index);
}
