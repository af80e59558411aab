/*
 * Wraps Android's CountDownTimer so that one countdown can be restarted and observed through a
 * swappable listener. start replaces any running timer. Every callback reads the listener field at
 * call time, so a new or null listener takes effect at once.
 */
package com.ixvifen.epassplus.app.utils;

import android.os.CountDownTimer;

/**
 * 倒计时：start 时回调 countDownStart，每个间隔回调 trigger（剩余秒数），结束回调 countDowFinish。
 * stop 只取消，不回调结束；再次 start 从头计时。
 */
public class MyCountDownTimer {

    /**
     * Duration and tick interval in milliseconds, reused unchanged by every start.
     */
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private CountDownListener mListener;
    private CountDownTimer mTimer;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    public void setCountDownListener(CountDownListener listener) {
        mListener = listener;
    }

    public void start() {
        // Cancelling first keeps at most one timer alive; otherwise a second start would leave the
        // old timer ticking into the same listener.
        stop();
        if (mListener != null) {
            mListener.countDownStart();
        }
        // CountDownTimer binds its Handler to the creating thread's Looper, so start must run on a
        // thread with a Looper, normally the main thread.
        mTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 1500 ms left, (1500 + 999) / 1000 = 2.
                if (mListener != null) {
                    // 向上取整，60 秒的倒计时显示 60 … 1
                    mListener.trigger((millisUntilFinished + 999) / 1000);
                }
            }

            @Override
            public void onFinish() {
                // The field is cleared before notifying, so a listener that calls start or stop
                // finds no finished timer left to cancel.
                mTimer = null;
                if (mListener != null) {
                    mListener.countDowFinish();
                }
            }
        };
        mTimer.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface CountDownListener {

        void countDownStart();

        void countDowFinish();

        void trigger(long time);
    }
}
