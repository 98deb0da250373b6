// Stand-in for the maker's utility library com.lib (not served): a RecyclerView spacing decoration.
package com.lib.utils;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds space after each item: below it for VERTICAL (1), to its right for HORIZONTAL (0).
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;

    public RecyclerItemDecoration(int orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }
}
