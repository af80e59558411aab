/*
 * Sets item spacing for a RecyclerView through getItemOffsets, with no extra drawing. With a
 * LinearLayoutManager it uses leftRight and topBottom, picking sides by orientation; any other
 * manager uses the single space value. Each constructor sets only its own fields and leaves the
 * others 0, so the one-argument form gives no spacing under a LinearLayoutManager.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview添加间隔
 *
 */

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read only when the layout manager is not a LinearLayoutManager.
     */
    private int space;
    /**
     * Read only for LinearLayoutManager; horizontal gap.
     */
    private int leftRight;
    private int topBottom;

    /**
     * @param leftRight 水平间隔
     * @param topBottom 垂直间隔
     */
    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    /**
     * 设置间隔
     */
    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    /**
     * Adds no drawing beyond the superclass.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();

            if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) { // 垂直方向
                // Only the last item gets a bottom offset. With topBottom = 10 each item has 10
                // above it, so neighbours are 10 apart and the list also ends with 10.
                if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) { // 如果是最后一个
                    outRect.bottom = topBottom;

                }
                outRect.top = topBottom;
                outRect.right = outRect.left = leftRight;
            } else {
                if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) { // 如果是最后一个
                    // Only the last item gets a right offset, mirroring the vertical case along
                    // the horizontal axis.
                    outRect.right = leftRight;
                }
                outRect.top = topBottom;
                outRect.left = leftRight;
                outRect.bottom = topBottom;
            }
        } else {
            // Every item gets space on the left, right and bottom.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            // Add top margin only for the item at adapter position 0
            if (parent.getChildAdapterPosition(view) == 0) {
                // With space = 8, the first item has 8 above it and every item has 8 below, so
                // rows are 8 apart without doubling.
                outRect.top = space;
            }
        }
    }
}
