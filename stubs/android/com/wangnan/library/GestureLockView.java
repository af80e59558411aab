// Stands in for GestureLockView.
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.model.Point;
import com.wangnan.library.painter.Painter;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of points joined by the finger; reports the points drawn (see OnGestureLockListener)
 * and draws them through a Painter.
 */
public class GestureLockView extends View {

    private final Point[] mPoints = new Point[9];
    private final List<Point> mPressPoints = new ArrayList<>();
    private Painter mPainter;
    private OnGestureLockListener mListener;
    private float mEventX = -1;
    private float mEventY = -1;
    private final Runnable mClearTask = this::clearView;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPainter(Painter painter) {
        this.mPainter = painter;
        invalidate();
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.mListener = listener;
    }

    /**
     * Back to nine normal points, nothing chosen.
     */
    public void clearView() {
        removeCallbacks(mClearTask);
        for (Point point : mPressPoints) {
            point.status = Point.POINT_STATE_NORMAL;
        }
        mPressPoints.clear();
        mEventX = mEventY = -1;
        invalidate();
    }

    /**
     * Shows the chosen points as an error for the given time, then clears the view.
     */
    public void showErrorStatus(long millis) {
        for (Point point : mPressPoints) {
            point.status = Point.POINT_STATE_ERROR;
        }
        mEventX = mEventY = -1;
        invalidate();
        removeCallbacks(mClearTask);
        postDelayed(mClearTask, millis);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2;
        float top = (h - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            mPoints[i] = new Point(left + cell * (i % 3 + 0.5f), top + cell * (i / 3 + 0.5f), cell / 4, i);
        }
        mPressPoints.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPoints[0] == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearView();
                if (mListener != null) {
                    mListener.onStarted();
                }
                choose(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                choose(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mEventX = mEventY = -1;
                invalidate();
                if (!mPressPoints.isEmpty() && mListener != null) {
                    mListener.onComplete(result());
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private void choose(float x, float y) {
        mEventX = x;
        mEventY = y;
        for (Point point : mPoints) {
            if (point.status == Point.POINT_STATE_NORMAL
                    && Math.hypot(x - point.x, y - point.y) <= point.radius) {
                point.status = Point.POINT_STATE_PRESS;
                mPressPoints.add(point);
                if (mListener != null) {
                    mListener.onProgress(result());
                }
            }
        }
        invalidate();
    }

    private String result() {
        StringBuilder result = new StringBuilder();
        for (Point point : mPressPoints) {
            result.append(point.index);
        }
        return result.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPainter == null || mPoints[0] == null) {
            return;
        }
        for (Point point : mPoints) {
            if (point.status == Point.POINT_STATE_PRESS) {
                mPainter.drawPressPoint(point, canvas, mPainter.getPressPaint());
            } else if (point.status == Point.POINT_STATE_ERROR) {
                mPainter.drawErrorPoint(point, canvas, mPainter.getErrorPaint());
            } else {
                mPainter.drawNormalPoint(point, canvas, mPainter.getNormalPaint());
            }
        }
        int lineSize = (int) Math.max(1, mPoints[0].radius / 8);
        mPainter.drawLines(mPressPoints, mEventX, mEventY, lineSize, canvas);
    }
}
