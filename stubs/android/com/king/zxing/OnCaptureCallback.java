// Stands in for ZXingLite's OnCaptureCallback.
package com.king.zxing;

public interface OnCaptureCallback {

    /**
     * @return true if the caller handled the result itself
     */
    boolean onResultCallback(String result);
}
