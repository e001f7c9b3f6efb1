/*
 * RecyclerView decoration that adds equal space around each item and sets matching padding on the
 * list itself.
 */
package com.ixlerel.dev477263.app838005;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int padding;

    public SpacingItemDecoration(Context context, float padding) {
        // Half the requested value is stored. With P as the stored value, two neighbouring items
        // end up 2P apart, and an edge item sits 2P from the list edge: P of list padding plus P
        // of item offset.
        this.padding = DisplayUtils.dpToPx(context, padding / 2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left padding is compared, so once the padding is set, later calls skip the
        // reset.
        if (parent.getPaddingLeft() != padding) {
            parent.setPadding(padding, padding, padding, padding);
            parent.setClipToPadding(false);
        }
        outRect.top = padding;
        outRect.bottom = padding;
        outRect.left = padding;
        outRect.right = padding;
    }
}
