/*
 * Builds a one-button alert dialog. Its setters only store title, message, button text, listener,
 * gravity and title visibility in fields and return the dialog for chaining. show() calls
 * super.show(), which on first display inflates dialog_alert_one_button and finds the views. It
 * then calls bindUI to copy the stored values onto the views, so values set after show() appear
 * only when bindUI runs again. The button listener is wrapped so each click dismisses the dialog
 * before the caller's handler runs.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvifen.epassplus.R;

public class OneButtonAlertDialog extends Dialog {

    private boolean mShowTitle = true;
    private TextView mLeftBtn;
    private TextView mTitleTextView;
    private View.OnClickListener mLeftBtnListener;
    private String mTitle;
    private String mMessage;
    private TextView mMessageTextView;
    private String mLeftBtnText;
    private Context mContext;
    /**
     * Applied to the message text in bindUI; centered unless setMessageGrivate changes it.
     */
    private int mGravity = Gravity.CENTER;

    /**
     * themeResId is not used; the fixed style is applied and the window is made full width with
     * wrapped height.
     */
    public OneButtonAlertDialog(Context context, int themeResId) {
        super(context, R.style.AlertActivity_AlertStyle);
        mContext = context;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }


    /**
     * Uses the default dialog theme and leaves the window size unchanged; mContext is kept so the
     * int-id setters can resolve strings.
     */
    public OneButtonAlertDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_one_button);
        initView();
    }

    private void initView() {
        mLeftBtn = findViewById(R.id.btn_left);
        mTitleTextView = findViewById(R.id.tv_title);
        mMessageTextView = findViewById(R.id.tv_message);
    }

    public OneButtonAlertDialog setOutClickClose(boolean isOutClickClose) {
        setCanceledOnTouchOutside(isOutClickClose);
        return this;
    }

    /**
     * A null title or button text leaves the layout's own text in place, and a null listener
     * leaves the button without one. Title visibility is always applied, and the message is always
     * set along with its gravity.
     */
    public void bindUI() {
        if (mLeftBtnListener != null) {
            mLeftBtn.setOnClickListener(new WrapOnclickListener(mLeftBtnListener));
        }
        if (mLeftBtnText != null) {
            mLeftBtn.setText(mLeftBtnText);
        }
        if (mTitle != null) {
            mTitleTextView.setText(mTitle);
        }
        if (mShowTitle) {
            mTitleTextView.setVisibility(View.VISIBLE);
        } else {
            mTitleTextView.setVisibility(View.GONE);
        }
        if (mMessageTextView != null) {
            mMessageTextView.setText(mMessage);
            mMessageTextView.setGravity(mGravity);
        }
    }

    @Override
    public void show() {
        super.show();
        bindUI();
    }

    /**
     * Only stores the values; they reach the button in the next bindUI, which show() calls.
     */
    public OneButtonAlertDialog setLeftBtn(String title, View.OnClickListener listener) {
        mLeftBtnText = title;
        mLeftBtnListener = listener;
        return this;
    }

    public OneButtonAlertDialog setLeftBtn(int id, View.OnClickListener listener) {
        mLeftBtnText = mContext.getResources().getString(id);
        mLeftBtnListener = listener;
        return this;
    }

    /**
     * Takes a Gravity constant such as Gravity.START and stores it for bindUI.
     */
    public OneButtonAlertDialog setMessageGrivate(int grivate) {
        mGravity = grivate;
        return this;
    }

    /**
     * Wraps the caller's listener so a click first dismisses the dialog, then forwards the same
     * view to the handler.
     */
    class WrapOnclickListener implements View.OnClickListener {

        private View.OnClickListener mCick;

        public WrapOnclickListener(View.OnClickListener click) {
            mCick = click;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            mCick.onClick(v);

        }
    }

    public OneButtonAlertDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * Resolves the string through the dialog's own context instead of mContext.
     */
    public OneButtonAlertDialog setTitleByID(int id) {
        mTitle = getContext().getResources().getString(id);
        return this;
    }

    public OneButtonAlertDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public OneButtonAlertDialog setMessage(int id) {
        mMessage = mContext.getResources().getString(id);
        return this;
    }

    /**
     * With false, bindUI uses View.GONE, so the title also takes no space.
     */
    public OneButtonAlertDialog setShowTitle(boolean showTitle) {
        this.mShowTitle = showTitle;
        return this;
    }
}
