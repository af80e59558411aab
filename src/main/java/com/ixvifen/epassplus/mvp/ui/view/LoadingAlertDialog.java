/*
 * Shows a loading dialog with a text line and an animated GIF from the dialog_loading layout.
 * show() calls super.show(), which runs onCreate on first display to inflate the layout, look up
 * the views and turn off closing on outside touches; it then calls bindUI to start the GIF. The
 * two-argument constructor ignores its theme id, applies a fixed style and makes the window full
 * width with wrapped height.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvifen.epassplus.R;

import pl.droidsonroids.gif.GifDrawable;

/**
 * <p>
 * description：加载框AlertDialog(使用：dialog.show();)
 */
public class LoadingAlertDialog extends Dialog {
    /**
     * 显示的文字
     */
    private TextView mLoadingText;
    /**
     * Gif动画
     */
    private GifDrawable mLoadingDrawable;
    /**
     * 显示的Gif图片
     */
    private ImageView mLoadingGif;
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * The fixed style is used instead of themeResId; the decor padding is cleared and the window
     * is set to match parent width and wrap content height, so the dialog spans the screen width.
     */
    public LoadingAlertDialog(Context context, int themeResId) {
        super(context, R.style.AlertActivity_AlertStyle);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }


    public LoadingAlertDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        initView();
    }

    private void initView() {
        mLoadingText = findViewById(R.id.loading_text);
        mLoadingGif = findViewById(R.id.loading_image);
        // This runs during the first show(), so a value set by setOutClickClose before then is
        // replaced by false; to allow closing on outside touches, call it after show().
        setCanceledOnTouchOutside(false);
    }

    public LoadingAlertDialog setOutClickClose(boolean isOutClickClose) {
        setCanceledOnTouchOutside(isOutClickClose);
        return this;
    }

    /**
     * Needs mLoadingGif, which exists only after onCreate, and casts its drawable, so the layout's
     * image must hold a GifDrawable or the cast throws.
     */
    public void bindUI() {
        //取出Gif图片，设置速度并播放
        mLoadingDrawable = (GifDrawable) mLoadingGif.getDrawable();
        mLoadingDrawable.setSpeed(1.2f);
        mLoadingDrawable.start();
    }

    @Override
    public void show() {
        // super.show() must come first because on first display it triggers onCreate, which finds
        // the views bindUI reads.
        super.show();
        bindUI();
    }


}
