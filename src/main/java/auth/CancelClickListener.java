/*
 * Cancel button of BiometricPromptDialog: calls onCancel on the dialog's listener when one is set,
 * then closes the dialog.
 */
package auth;

import android.view.View;

/**
 * 指纹弹框“取消”按钮：通知回调并关闭弹框
 */
public class CancelClickListener implements View.OnClickListener {
    public final BiometricPromptDialog dialog;

    public CancelClickListener(BiometricPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (BiometricPromptDialog.getCallback(dialog) != null) {
            BiometricPromptDialog.getCallback(dialog).onCancel();
        }
        // dismissAllowingStateLoss still closes the dialog after the Activity has saved its state,
        // where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
    }
}
