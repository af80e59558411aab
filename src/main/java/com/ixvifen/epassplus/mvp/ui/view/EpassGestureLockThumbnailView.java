/*
 * Draws a 3×3 grid of dots. Dots whose digits appear in a gesture string are filled with a given
 * colour, and the rest with the fixed normal colour. setThumbnailView marks the dots and stores
 * the colour, restorePointStatus clears them, and both trigger onDraw through invalidate.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码缩略图：3×3 的点，已划过的点（手势串中的 0-8）填充为指定颜色
 */
public class EpassGestureLockThumbnailView extends View {

    private static final int NORMAL_COLOR = Color.parseColor("#D8DCE6");

    private final boolean[] mSelected = new boolean[9];
    private int mSelectedColor = NORMAL_COLOR;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EpassGestureLockThumbnailView(Context context) {
        this(context, null);
    }

    public EpassGestureLockThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpassGestureLockThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param progress 手势串，如 "0368"
     * @param color    已划过的点的颜色
     * @param isError  是否错误状态（错误时 color 即为错误色）
     */
    public void setThumbnailView(String progress, int color, boolean isError) {
        clearPoints();
        if (progress != null) {
            for (int i = 0; i < progress.length(); i++) {
                // Each character maps to its digit, so "0368" marks indices 0, 3, 6 and 8.
                // Characters outside '0' to '8' are skipped, and a repeated digit marks the same
                // dot again.
                int index = progress.charAt(i) - '0';
                if (index >= 0 && index < mSelected.length) {
                    mSelected[index] = true;
                }
            }
        }
        // One colour covers all marked dots; an error look comes only from the caller passing its
        // error colour here.
        mSelectedColor = color;
        invalidate();
    }

    /**
     * 恢复为未划过的状态
     */
    public void restorePointStatus() {
        clearPoints();
        invalidate();
    }

    private void clearPoints() {
        for (int i = 0; i < mSelected.length; i++) {
            mSelected[i] = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        // The radius is a quarter of the smaller cell side. A 90×90 view with no padding has 30px
        // cells and 7.5px dots.
        float radius = Math.min(cellWidth, cellHeight) / 4f;
        for (int i = 0; i < mSelected.length; i++) {
            // Index i sits in column i%3 and row i/3. In that 90×90 view, index 5 is column 2, row
            // 1, centred at (75, 45).
            float cx = getPaddingLeft() + cellWidth * (i % 3 + 0.5f);
            float cy = getPaddingTop() + cellHeight * (i / 3 + 0.5f);
            mPaint.setColor(mSelected[i] ? mSelectedColor : NORMAL_COLOR);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
