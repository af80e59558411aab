// Stands in for GestureLockView's OnGestureLockListener.
package com.wangnan.library.listener;

/**
 * A gesture is told as the indexes (0..8, row by row) of the points in the order drawn, e.g.
 * "0124".
 */
public interface OnGestureLockListener {

    void onStarted();

    void onProgress(String progress);

    void onComplete(String result);
}
