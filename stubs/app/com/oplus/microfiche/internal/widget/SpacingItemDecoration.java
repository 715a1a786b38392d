// Stands in for a widget of the vendor media-picker library (com.oplus.microfiche), which no registry serves.
package com.oplus.microfiche.internal.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Puts an even gap of the given size between the items of a grid or a list. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) manager).getSpanCount();
            int column = position % span;
            outRect.left = column * spacing / span;
            outRect.right = spacing - (column + 1) * spacing / span;
            if (position >= span) outRect.top = spacing;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            if (position > 0) outRect.left = spacing;
        } else if (position > 0) {
            outRect.top = spacing;
        }
    }
}
