/*
 * Single-method contract that exposes a no-argument refresh call.
 */
package com.ixlerel.dev477263.app838005;

public interface Refreshable {
    void refresh();
}
