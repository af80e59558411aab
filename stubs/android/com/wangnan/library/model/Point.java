// Stands in for GestureLockView's Point: one of the nine points of the grid.
package com.wangnan.library.model;

public class Point {

    public static final int POINT_STATE_NORMAL = 1;
    public static final int POINT_STATE_PRESS = 2;
    public static final int POINT_STATE_ERROR = 3;

    public float x;
    public float y;
    public float radius;
    public int status = POINT_STATE_NORMAL;
    /** 0..8, row by row */
    public int index;

    public Point(float x, float y, float radius, int index) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.index = index;
    }
}
