/*
 * Gives every item of a RecyclerView the same fixed margin on all four sides. The size is set
 * once, at construction.
 */
package com.belvevio.myapplication.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same gap on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public ItemOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets are in pixels and add up between neighbours: with offset 8, two adjacent
        // items sit 16 px apart, while the list edge gets only 8.
        outRect.set(offset, offset, offset, offset);
    }
}
