// Stands in for PreventKeyboardBlockUtil.
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * While registered, when the soft keyboard covers the given button, the activity's content is
 * moved up just enough to show it, and back down when it hides.
 */
public class PreventKeyboardBlockUtil {

    private static final Map<Activity, PreventKeyboardBlockUtil> INSTANCES = new WeakHashMap<>();

    private final View mContent;
    private View mBtnView;
    private final ViewTreeObserver.OnGlobalLayoutListener mListener = this::onLayout;

    private PreventKeyboardBlockUtil(Activity activity) {
        mContent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * One instance per activity, so that unRegister undoes what register did.
     */
    public static synchronized PreventKeyboardBlockUtil getInstance(Activity activity) {
        PreventKeyboardBlockUtil util = INSTANCES.get(activity);
        if (util == null) {
            util = new PreventKeyboardBlockUtil(activity);
            INSTANCES.put(activity, util);
        }
        return util;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.mBtnView = btnView;
        return this;
    }

    public void register() {
        if (mContent != null) {
            mContent.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
            mContent.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
        }
    }

    public void unRegister() {
        if (mContent != null) {
            mContent.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
            mContent.setTranslationY(0);
        }
    }

    private void onLayout() {
        if (mBtnView == null) {
            return;
        }
        Rect visible = new Rect();
        mContent.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        mBtnView.getLocationOnScreen(location);
        float bottom = location[1] + mBtnView.getHeight() - mContent.getTranslationY();
        mContent.setTranslationY(bottom > visible.bottom ? visible.bottom - bottom : 0);
    }
}
