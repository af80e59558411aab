/*
 * Runs a 300 ms scale animation on a view's X and Y axes together, between full size and 90%.
 */
package auth;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 视图缩放动画工具类
 * 提供简单的视图缩放动画效果
 */
public class ViewScaleAnimator {
    /**
     * 执行视图缩放动画
     * @param view 需要进行动画的视图
     * @param scaleDown true 表示缩小动画，false 表示放大动画
     */
    public static void animateScale(View view, boolean scaleDown) {
        if (scaleDown) {
            // Start values are fixed: shrinking always begins at 1.0 and growing at 0.9, whatever
            // the view's current scale.
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f).setDuration(300).start();
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f).setDuration(300).start();
        } else {
            ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f).setDuration(300).start();
            ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f).setDuration(300).start();
        }
    }
}
