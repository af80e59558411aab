/*
 * Builds a two-button alert dialog. The setters store text, listeners and title visibility,
 * returning the dialog for chaining. show() calls super.show(), which on first display inflates
 * dialog_alert_two_button in onCreate and finds the views, and then bindUI copies the stored
 * values onto them. Each button's listener is wrapped so a click dismisses the dialog before the
 * caller's handler runs. Changes made after show() appear only when bindUI runs again.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvifen.epassplus.R;

public class TwoButtonAlertDialog extends Dialog {

    private boolean mShowTitle = true;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private TextView mTitleTextView;
    private View.OnClickListener mLeftBtnListener;
    private View.OnClickListener mRightBtnListener;
    private String mTitle;
    private String mMessage;
    private TextView mMessageTextView;
    private String mLeftBtnText;
    private String mRightBtnText;
    private Context mContext;

    /**
     * themeResId is not used; the fixed style is applied and the window is made full width with
     * wrapped height.
     */
    public TwoButtonAlertDialog(Context context, int themeResId) {
        super(context, R.style.AlertActivity_AlertStyle);
        mContext = context;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }


    /**
     * Uses the default theme and keeps the context that the int-id setters use to resolve strings.
     */
    public TwoButtonAlertDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_two_button);
        initView();
    }

    private void initView() {
        mLeftBtn = findViewById(R.id.btn_left);
        mRightBtn = findViewById(R.id.btn_right);
        mTitleTextView = findViewById(R.id.tv_title);
        mMessageTextView = findViewById(R.id.tv_message);
        mMessageTextView = findViewById(R.id.tv_message);
    }

    public TwoButtonAlertDialog setOutClickClose(boolean isOutClickClose) {
        setCanceledOnTouchOutside(isOutClickClose);
        return this;
    }

    /**
     * Each button gets a listener or text only when one was stored, so otherwise the layout's
     * defaults stay.
     */
    public void bindUI() {
        if (mLeftBtnListener != null) {
            mLeftBtn.setOnClickListener(new WrapOnclickListener(mLeftBtnListener));
        }
        if (mRightBtnListener != null) {
            mRightBtn.setOnClickListener(new WrapOnclickListener(mRightBtnListener));
        }
        if (mLeftBtnText != null) {
            mLeftBtn.setText(mLeftBtnText);
        }
        if (mRightBtnText != null) {
            mRightBtn.setText(mRightBtnText);
        }
        if (mTitle != null) {
            mTitleTextView.setText(mTitle);
        }
        // Title visibility is always applied, so setShowTitle(false) hides the title even if one
        // was set.
        if (mShowTitle) {
            mTitleTextView.setVisibility(View.VISIBLE);
        } else {
            mTitleTextView.setVisibility(View.GONE);
        }
        // Set without a null check, so when no message was stored the message view shows no text.
        mMessageTextView.setText(mMessage);
    }

    @Override
    public void show() {
        super.show();
        bindUI();
    }

    /**
     * Stores text and listener only; they reach the left button in the next bindUI.
     */
    public TwoButtonAlertDialog setLeftBtn(String title, View.OnClickListener listener) {
        mLeftBtnText = title;
        mLeftBtnListener = listener;
        return this;
    }

    public TwoButtonAlertDialog setLeftBtn(int id, View.OnClickListener listener) {
        mLeftBtnText = mContext.getResources().getString(id);
        mLeftBtnListener = listener;
        return this;
    }

    /**
     * Despite its name, also stores the right button's listener, which bindUI wraps so the click
     * dismisses the dialog.
     */
    public TwoButtonAlertDialog setRightBtnText(String title, View.OnClickListener listener) {
        mRightBtnText = title;
        mRightBtnListener = listener;
        return this;
    }

    /**
     * Resolves the string through mContext, which both constructors set.
     */
    public TwoButtonAlertDialog setRightBtnText(int id, View.OnClickListener listener) {
        mRightBtnText = mContext.getResources().getString(id);
        mRightBtnListener = listener;
        return this;
    }

    /**
     * Each click dismisses the dialog and then passes the same view to the caller's listener.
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

    public TwoButtonAlertDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * Resolves the string through the dialog's own context instead of mContext.
     */
    public TwoButtonAlertDialog setTitleByID(int id) {
        mTitle = getContext().getResources().getString(id);
        return this;
    }

    public TwoButtonAlertDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public TwoButtonAlertDialog setMessage(int id) {
        mMessage = mContext.getResources().getString(id);
        return this;
    }

    /**
     * With false, bindUI uses View.GONE, so the title takes no space.
     */
    public TwoButtonAlertDialog setShowTitle(boolean showTitle) {
        this.mShowTitle = showTitle;
        return this;
    }

}
