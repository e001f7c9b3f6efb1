package com.ixlerel.dev477263.app838005;

/**
 * Receives ad events.
 */
public interface AdCallback {
}
