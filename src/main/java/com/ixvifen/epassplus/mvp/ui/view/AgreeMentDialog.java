/*
 * Shows an agreement prompt with agree and disagree buttons and a message ending in two coloured,
 * tappable link ranges; touching outside the dialog does not close it. Callers set listeners
 * through the chaining setters. onCreate builds the styled text, and show() then attaches the
 * button listeners, each wrapped so the dialog dismisses first.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvifen.epassplus.R;

public class AgreeMentDialog extends Dialog {

    private Context mContext;

    private TextView message;
    private TextView agree, noAgree;

    private View.OnClickListener mAgreeBtnListener, mNoAgreeBtnListener, mAgreementOne, mAgreementTwo;

    public AgreeMentDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Unlike the one-argument constructor, this one clears the decor padding and makes the window
     * full width with wrap-content height.
     */
    public AgreeMentDialog(Context context, int theme) {
        super(context, theme);

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        initView();
    }

    private void initView() {
        message = findViewById(R.id.tv_message);
        agree = findViewById(R.id.agree_agree);
        noAgree = findViewById(R.id.agree_no);
        setCanceledOnTouchOutside(false);

        // The link ranges are counted back from the end, so msg needs at least 14 characters or
        // setSpan throws; with 50 characters the user link covers indexes 36–41 and the privacy
        // link 43–48, leaving 42 and 49 plain.
        String msg = getContext().getString(R.string.privacy_policy) + getContext().getString(R.string.privacy_read);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
        // Highlight the two agreement links at the end of the message
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#6699ff"));
        // A second span object is needed because setting the same span again would move it rather
        // than add a range.
        ForegroundColorSpan userSpan = new ForegroundColorSpan(Color.parseColor("#6699ff"));
        spannableString.setSpan(span, msg.length() -7, msg.length() -1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userSpan, msg.length()-14, msg.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Reads mAgreementOne only when tapped, so a listener set after onCreate still works.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mAgreementOne.onClick(widget);
            }
        }, msg.length()-14, msg.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mAgreementTwo.onClick(widget);
            }
        }, msg.length()-7, msg.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(spannableString);
    }

    public void bindUI() {
        if (mAgreeBtnListener != null)
            agree.setOnClickListener(new WrapOnclickListener(mAgreeBtnListener));

        if (mNoAgreeBtnListener != null)
            noAgree.setOnClickListener(new WrapOnclickListener(mNoAgreeBtnListener));
    }

    /**
     * super.show() triggers onCreate on first display, which finds the buttons; binding before it
     * would hit null views.
     */
    @Override
    public void show() {
        super.show();
        bindUI();
    }

    /**
     * Set the button listeners before show(), since bindUI reads them only there.
     */
    public AgreeMentDialog setAgreeListener(View.OnClickListener AgreeListener) {
        mAgreeBtnListener = AgreeListener;
        return this;
    }

    public AgreeMentDialog setNoAgreeListener(View.OnClickListener noAgreeListener) {
        mNoAgreeBtnListener = noAgreeListener;
        return this;
    }

    public AgreeMentDialog setAgreementUser(View.OnClickListener mAgreement) {
        mAgreementOne = mAgreement;
        return this;
    }

    public AgreeMentDialog setAgreementPrivacy(View.OnClickListener mAgreement) {
        mAgreementTwo = mAgreement;
        return this;
    }

    /**
     * Kept non-static so it can call the enclosing dialog's dismiss().
     */
    class WrapOnclickListener implements View.OnClickListener {

        private View.OnClickListener mCick;

        public WrapOnclickListener(View.OnClickListener listener) {
            mCick = listener;
        }

        // Closes the dialog before forwarding the click
        @Override
        public void onClick(View v) {
            dismiss();
            mCick.onClick(v);
        }
    }
}
