/*
 * Stand-in for the support library's view helper under the name this app's files use
 * (android.support.v4.view.r). It hands on to ViewCompat.
 */
package android.support.v4.view;

import android.view.View;

public final class r {

    /** Asks for a redraw on the next animation frame. */
    public static void c(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
