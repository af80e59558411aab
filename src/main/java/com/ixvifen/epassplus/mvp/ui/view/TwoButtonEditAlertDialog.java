/*
 * Builds a full-width two-button dialog with a title, a message and an edit box. Chained setters
 * only fill fields. Those fields reach the views in bindUI, which show runs after super.show has
 * created the dialog, so onCreate has already inflated the layout and looked up the views. Values
 * set after show stay unseen until the next show. Each button tap goes through
 * WrapOnclickListener, which dismisses the dialog, calls the caller's listener and, for the right
 * button only, hands the edit box text to the EditTextContentListener.
 */
package com.ixvifen.epassplus.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvifen.epassplus.R;

/**
 * 带编辑框的的简单提示框
 */
public class TwoButtonEditAlertDialog extends Dialog {
	private TextView mLeftBtn;
	private TextView mRightBtn;
	private View.OnClickListener mLeftBtnListener;
	private View.OnClickListener mRightBtnListener;
	private String mLeftBtnText;
	private String mRightBtnText;
	private TextView mTitleTextView;
	private String mTitle;
	private boolean mShowTitle = true;
	private String mMessage;
	private TextView mMessageTextView;
	private Context mContext;
	private EditText mEditText;
	private EditTextContentListener mEditContentListener;

	public TwoButtonEditAlertDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public TwoButtonEditAlertDialog(Context context, int themeResId) {
		super(context, R.style.AlertActivity_AlertStyle);
		this.mContext = context;
		// Clearing the decor padding together with a MATCH_PARENT width lets the dialog span the
		// whole window width, while WRAP_CONTENT keeps its height to the content.
		getWindow().getDecorView().setPadding(0, 0, 0, 0);//消除边距
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_alert_two_edit);
		initView();
	}

	/**
	 * Called from onCreate; before that every view field is null, so bindUI has to wait until the
	 * dialog has been created.
	 */
	private void initView() {
		mLeftBtn = findViewById(R.id.btn_left);
		mRightBtn = findViewById(R.id.btn_right);
		mTitleTextView = findViewById(R.id.tv_title);
		mMessageTextView = findViewById(R.id.tv_message);
		mMessageTextView = findViewById(R.id.tv_message);
		mEditText = findViewById(R.id.edit_text);
	}

	public TwoButtonEditAlertDialog setOutClickClose(boolean isCanceledOnTouchOutside) {
		setCanceledOnTouchOutside(isCanceledOnTouchOutside);
		return this;
	}

	public void bindUI() {
		// A button whose listener was never set gets no click listener from this method, so this
		// code gives it no dismiss on tap.
		if (mLeftBtnListener != null) {
			mLeftBtn.setOnClickListener(new WrapOnclickListener(mLeftBtnListener, false));
		}
		if (mRightBtnListener != null) {
			mRightBtn.setOnClickListener(new WrapOnclickListener(mRightBtnListener, true));
		}
		// Null texts keep whatever the layout defines, whereas the message below is set even when
		// null, which TextView shows as empty text.
		if (mLeftBtnText != null) {
			mLeftBtn.setText(mLeftBtnText);
		}
		if (mRightBtnText != null) {
			mRightBtn.setText(mRightBtnText);
		}
		if (mTitle != null) {
			mTitleTextView.setText(mTitle);
		}
		if (mShowTitle) {
			mTitleTextView.setVisibility(View.VISIBLE);
		} else {
			mTitleTextView.setVisibility(View.GONE);
		}
		mMessageTextView.setText(mMessage);
	}

	@Override
	public void show() {
		super.show();
		bindUI();
	}

	public TwoButtonEditAlertDialog setEditContentListener(EditTextContentListener editContentListener) {
		this.mEditContentListener = editContentListener;
		return this;
	}

	public TwoButtonEditAlertDialog setLeftBtn(String message, View.OnClickListener listener) {
		mLeftBtnText = message;
		mLeftBtnListener = listener;
		return this;
	}

	public TwoButtonEditAlertDialog setLeftBtn(int message, View.OnClickListener listener) {
		// The resource id is turned into a string right away, so an unknown id throws at this call
		// rather than at show.
		mLeftBtnText = mContext.getResources().getString(message);
		mLeftBtnListener = listener;
		return this;
	}


	public TwoButtonEditAlertDialog setRightBtnText(String message, View.OnClickListener listener) {
		mRightBtnText = message;
		mRightBtnListener = listener;
		return this;
	}

	public TwoButtonEditAlertDialog setRightBtnText(int message, View.OnClickListener listener) {
		mRightBtnText = mContext.getResources().getString(message);
		mRightBtnListener = listener;
		return this;
	}


	public TwoButtonEditAlertDialog setTitle(String message) {
		mTitle = message;
		return this;
	}

	public TwoButtonEditAlertDialog setTitleByID(int resId) {
		mTitle = getContext().getResources().getString(resId);
		return this;
	}

	public TwoButtonEditAlertDialog setMessage(String message) {
		mMessage = message;
		return this;
	}

	public TwoButtonEditAlertDialog setMessage(int message) {
		mMessage = mContext.getResources().getString(message);
		return this;
	}

	public TwoButtonEditAlertDialog setShowTitle(boolean showTitle) {
		this.mShowTitle = showTitle;
		return this;
	}

	class WrapOnclickListener implements View.OnClickListener {

		public WrapOnclickListener(View.OnClickListener listener, boolean isRight) {
			mCick = listener;
			this.mIsRight = isRight;
		}

		private View.OnClickListener mCick;
		private boolean mIsRight;

		@Override
		public void onClick(View v) {
			// Dismissing first closes the dialog before the caller's code runs; the edit box still
			// holds its text afterwards, so the right button can read it last.
			dismiss();
			mCick.onClick(v);
			if (mIsRight) {
				// mIsRight is true only for the wrapper made for the right button in bindUI, so
				// only that button delivers the typed text, as an empty string if nothing was
				// typed.
				mEditContentListener.editContent(mEditText.getText().toString());
			}
		}
	}

	public interface EditTextContentListener {
		void editContent(String editContent);
	}

}
