/*
 * Lays out RecyclerView items left to right in rows, starts a new row when the next item would
 * pass the right padding, and scrolls the whole block vertically when enabled. onLayoutChildren
 * attaches and places every item on each pass and records the total content height.
 * scrollVerticallyBy then only shifts the attached children, using that height and the shared
 * mScrollOffset to keep the offset in range.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动换行的布局：子项从左到右排列，一行放不下时换到下一行
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    /**
     * 是否可以竖直滚动；嵌在列表里时传 false，由外层列表滚动
     */
    private final boolean mCanScroll;
    /**
     * How far the content is scrolled up, kept between 0 and the content height minus the view
     * height.
     */
    private int mScrollOffset;
    private int mContentHeight;

    public AutoLineFeedLayoutManager(Context context, boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 本行放不下则换行（每行至少放一个）
            if (x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Each position is shifted up by the current offset, so a relayout keeps the scroll
            // position.
            layoutDecoratedWithMargins(child, x, y - mScrollOffset, x + width, y + height - mScrollOffset);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        int oldOffset = mScrollOffset;
        // Clamps the offset in case the content has shrunk. For example, offset 500 with content
        // 800 and height 400 becomes 400, and the children move down by the 100 difference.
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
        offsetChildrenVertical(oldOffset - mScrollOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return mCanScroll;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        // Consumes only what fits. Content 1000 with height 400 allows at most 600. At offset 550,
        // a dy of 100 consumes 50; at offset 50, a dy of -100 consumes -50.
        int consumed = Math.max(-mScrollOffset, Math.min(dy, maxOffset - mScrollOffset));
        mScrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
