/*
 * Draws an animated set of seven stacked sine waves across the view's width. Each onDraw builds
 * every wave point by point into one shared Path. It strokes the first wave with the opaque
 * primary paint and the rest with the thinner secondary paint at falling opacity. It then moves
 * the phase and calls invalidate, so the view redraws itself frame after frame. updateAmplitude
 * only stores a scale that the next frame uses.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveSiriView extends View {
    private static final float MIN_AMPLITUDE = 0.055F;
    private float mPrimaryWidth = 1F;
    private float mSecondaryWidth = 0.5F;
    private float mAmplitude = MIN_AMPLITUDE;
    private Paint mPrimaryPaint;
    private Paint mSecondaryPaint;
    private Path mPath;
    private int mWaveColor = Color.parseColor("#1493ed");
    private float mLastX;
    private float mLastY;
    private int mDensity = 3;
    private int mWaveCount = 7;
    private float mFrequency = 0.2F;
    private float mPhaseShift = -0.2F;
    private float mPhase = mPhaseShift;

    public WaveSiriView(Context context) {
        this(context, null);

    }

    public WaveSiriView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSiriView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        initialize();
    }

    private void initialize() {
        //主线
        mPrimaryPaint = new Paint();
        mPrimaryPaint.setStrokeWidth(mPrimaryWidth);
        mPrimaryPaint.setAntiAlias(true);
        mPrimaryPaint.setStyle(Paint.Style.STROKE);
        mPrimaryPaint.setColor(mWaveColor);

        //副波纹线
        mSecondaryPaint = new Paint();
        mSecondaryPaint.setStrokeWidth(mSecondaryWidth);
        mSecondaryPaint.setAntiAlias(true);
        mSecondaryPaint.setStyle(Paint.Style.STROKE);
        mSecondaryPaint.setColor(mWaveColor);

        mPath = new Path();

    }

    public void updateAmplitude(float amplitude) {
        this.mAmplitude = amplitude;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // Wave i gets progress 1 - i/7, from 1.0 for the main wave down to about 0.143 for i = 6.
        // The map 1.5p - 0.5 then gives the main wave the full amplitude and i = 6 about -0.286 of
        // it, the negative sign flipping that wave upside down.
        for (int i = 0; i < mWaveCount; i++) {

            float midHeight = height / 2.0F;
            float midWidth = width / 2.0F;

            // Half of the half-height minus 4 px: a 200 px tall view gives midHeight 100 and
            // maxAmplitude 46, so at the 0.055 default amplitude the main wave peaks about 2.5 px
            // from the centre line.
            float maxAmplitude = midHeight / 2.0F - 4.0F;

//            振幅比例
            float progress = 1.0F - (float) i * 1.0F / (float) mWaveCount;
//           振幅：y=ax+b
            float normalizationAmplitude = (progress * 1.5F - 0.5F) * mAmplitude;

//            各层级波压缩效果：alpha不透明度
            float alpha = (float) Math.min(1.0D, progress / 3.0F * 2.0F + 0.33333334F);
            //主波不压缩。
            if (i != 0) {
                // Alpha is 2p/3 + 1/3 capped at 1, so i = 6 gets about 0.429, or 109 out of 255;
                // wave 0 skips this because it uses the primary paint.
                mSecondaryPaint.setAlpha((int) (255.0F * alpha));
            }
            //---------- 以上为参数初始化准备工作 ----------

            mPath.reset();
            // Points step 3 px and run until x passes the width, so the path always reaches the
            // right edge.
            for (int x = 0; x < width + mDensity; x += mDensity) {
                // scaling is 1 - ((x - mid)/mid)^2: 1 at the centre and 0 at x = 0 and x = width,
                // which pins every wave to the centre line at both ends.
                float scaling = 1.0F - (float) Math.pow(1 / midWidth * ((float) x - midWidth), 2.0);
//            y=振幅×sin（ωx）
                float x1 = (x * 180 * mFrequency);
                // The angle is 36x/(πw) plus the phase, so across the full width it covers about
                // 11.46 radians, close to 1.8 periods whatever the view size.
                double x2 = x1 / (width * Math.PI) + mPhase;
                float y = scaling * maxAmplitude * normalizationAmplitude * (float) Math.sin(x2) + midHeight;
                if (x == 0) {
                    mPath.moveTo((float) x, y);
                } else {
                    mPath.lineTo((float) x, y);
                }
                mLastX = (float) x;
                mLastY = y;
            }

            if (i == 0) {
                canvas.drawPath(mPath, mPrimaryPaint);
            } else {
                canvas.drawPath(mPath, mSecondaryPaint);
            }


        }

       // Each frame moves the phase by -0.2 radians, shifting the waves along x; calling
       // invalidate from inside onDraw asks for the next frame and keeps the animation running.
       mPhase += mPhaseShift;
        invalidate();
    }


}
