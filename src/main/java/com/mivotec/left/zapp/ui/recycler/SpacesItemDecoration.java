/*
 * Gives every RecyclerView item the same fixed margins: hSpaces on the left and right, and vSpaces
 * on the top and bottom.
 */
package com.mivotec.left.zapp.ui.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int H_SPACES;
        private final int V_SPACES;

        public SpacesItemDecoration(int hSpaces, int vSpaces) {
            H_SPACES = hSpaces;
            V_SPACES = vSpaces;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets of neighbouring items add up, so with hSpaces of 8 two adjacent items sit 16
            // apart while an item at the edge gets 8.
            outRect.left = H_SPACES;
            outRect.right = H_SPACES;
            outRect.top = V_SPACES;
            outRect.bottom = V_SPACES;
        }
}
