/*
 * Abstract ContentProvider base that gives each thread its own Boolean flag through a ThreadLocal.
 */
package com.ixlerel.dev477263.app838005;

import android.content.ContentProvider;

abstract public class SQLiteContentProvider extends ContentProvider {
   private final ThreadLocal<Boolean> flagLocal =
      new ThreadLocal<>();
}
