// Stands in for GestureLockView's Painter: how points and lines are drawn.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.wangnan.library.model.Point;

import java.util.List;

public abstract class Painter {

    protected Paint mNormalPaint = newPaint(Color.LTGRAY);
    protected Paint mPressPaint = newPaint(Color.BLUE);
    protected Paint mErrorPaint = newPaint(Color.RED);

    private static Paint newPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    public Paint getNormalPaint() {
        return mNormalPaint;
    }

    public Paint getPressPaint() {
        return mPressPaint;
    }

    public Paint getErrorPaint() {
        return mErrorPaint;
    }

    public abstract void drawNormalPoint(Point point, Canvas canvas, Paint normalPaint);

    public abstract void drawPressPoint(Point point, Canvas canvas, Paint pressPaint);

    public abstract void drawErrorPoint(Point point, Canvas canvas, Paint errorPaint);

    /**
     * Joins the chosen points in order and, while drawing, the last one to the finger; in the
     * error colour once the points show an error.
     */
    public void drawLines(List<Point> points, float eventX, float eventY, int lineSize, Canvas canvas) {
        if (points.isEmpty()) {
            return;
        }
        Point last = points.get(points.size() - 1);
        Paint paint = last.status == Point.POINT_STATE_ERROR ? mErrorPaint : mPressPaint;
        Paint.Style style = paint.getStyle();
        float width = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineSize);
        for (int i = 1; i < points.size(); i++) {
            canvas.drawLine(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y, paint);
        }
        if (last.status == Point.POINT_STATE_PRESS && eventX >= 0 && eventY >= 0) {
            canvas.drawLine(last.x, last.y, eventX, eventY, paint);
        }
        paint.setStyle(style);
        paint.setStrokeWidth(width);
    }
}
