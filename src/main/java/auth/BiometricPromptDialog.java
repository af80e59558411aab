/*
 * Shows a full-screen, untitled fingerprint prompt as a framework DialogFragment whose status text
 * is driven from outside through updateState. onCreateView looks up the views that updateState
 * later writes to, and onAttach records the host Activity used for colours and strings. Window
 * styling is applied in onActivityCreated, once the dialog window exists. Dismissal is reported
 * through onDismiss to the registered BiometricDialogListener, if one is set.
 */
package auth;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvotor.epassbase.R;

import java.lang.reflect.Field;

public class BiometricPromptDialog extends DialogFragment {
    public TextView stateText;
    public TextView usePasswordButton;
    public TextView cancelButton;
    public Activity activity;
    public BiometricDialogListener callback;

    public BiometricPromptDialog() {
    }

    public static BiometricPromptDialog newInstance() {
        return new BiometricPromptDialog();
    }

 /**
  * Host-side events: choosing the password option, the dialog closing, and cancelling.
  */
 public static abstract interface BiometricDialogListener {
     public abstract void onUsePassword();

     public abstract void onDismissed();// 弹框被关闭

     public abstract void onCancel();

    }
    public void setCallback(BiometricDialogListener callback) {
        this.callback = callback;
    }

    /**
     * Static accessor for the listener, which returns null until setCallback has run.
     */
    public static BiometricDialogListener getCallback(BiometricPromptDialog dialog) {
        return dialog.callback;
    }
    public final void applyWindowStyle(Window window) {
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // center
            params.gravity = Gravity.CENTER;
            // dim
            params.dimAmount = 0;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.bg_biometric_prompt_dialog);
            // full width and height
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is called here because the dialog has already been created by
        // onCreateDialog, and applyWindowStyle ignores a null window.
        applyWindowStyle(getDialog().getWindow());
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
    }

    /**
     * Accepts 1 for normal, 2 for failed, 3 for close and 4 for succeeded, and any other value
     * leaves the dialog unchanged. States 1, 2 and 4 write to stateText and cancelButton, so
     * onCreateView must have run first.
     */
    public void updateState(int state) {
        switch (state) {
            case 1: // 正常状态
                stateText.setTextColor(
                        ContextCompat.getColor(activity, R.color.text_quaternary)
                );
                stateText.setText(
                        activity.getString(R.string.biometric_dialog_state_normal)
                );
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case 2: // 识别失败
                stateText.setTextColor(
                        ContextCompat.getColor(activity, R.color.text_red)
                );
                stateText.setText(
                        activity.getString(R.string.biometric_dialog_state_failed)
                );
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case 3: // 直接关闭
                dismissAllowingStateLoss();
                break;
            case 4: // 识别成功
                stateText.setTextColor(
                        ContextCompat.getColor(activity, R.color.text_green)
                );
                stateText.setText(
                        activity.getString(R.string.biometric_dialog_state_succeeded)
                );
                cancelButton.setVisibility(View.VISIBLE);
                // For state 4 the success text is set first and the dialog is then dismissed
                // without a state check, so it can close even after the host has saved its state.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Records what DialogFragment.show records before adding itself, mDismissed false and
            // mShownByMe true, using reflection because the fields are private. The lookup uses
            // getClass().getSuperclass(), which is DialogFragment for this class. If a field is
            // absent or inaccessible, the trace is printed and the fragment is added anyway.
            Field dismissedField = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shownByMeField = getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissedField.setAccessible(true);
            shownByMeField.setAccessible(true);
            dismissedField.setBoolean(this, false);
            shownByMeField.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the show go ahead after the host has saved its state, where
        // commit would throw IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closes the fragment without the state check before notifying the listener, if one is
        // set.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 1. 先创建基础 Dialog
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 2. 移除系统默认的标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 3. 设置窗口背景
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.bg_biometric_prompt_dialog);
        }
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ids looked up below must exist in this layout, and stateText and cancelButton are
        // the fields updateState later uses.
        View view = inflater.inflate(R.layout.ixvifen_biometric_prompt_dialog, container);
        RelativeLayout rootView = view.findViewById(R.id.root_view);
        rootView.setClickable(false);
        stateText = view.findViewById(R.id.state_tv);
        usePasswordButton = view.findViewById(R.id.use_password_btn);
        cancelButton = view.findViewById(R.id.cancel_btn);
        // The password option starts hidden, and each button's listener is given this dialog.
        usePasswordButton.setVisibility(View.GONE);
        usePasswordButton.setOnClickListener(new UsePasswordClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        return view;
    }
}
