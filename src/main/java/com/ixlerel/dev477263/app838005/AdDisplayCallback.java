/*
 * Adds no methods of its own; it narrows AdCallback to a separate type.
 */
package com.ixlerel.dev477263.app838005;

public interface AdDisplayCallback extends AdCallback {
}
