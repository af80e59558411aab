/*
 * "Use password" button of BiometricPromptDialog: calls onUsePassword on the dialog's listener
 * when one is set, then closes the dialog.
 */
package auth;

import android.view.View;

/**
 * 指纹弹框“使用密码”按钮：通知回调并关闭弹框
 */
public class UsePasswordClickListener implements View.OnClickListener {
    public final BiometricPromptDialog dialog;

    public UsePasswordClickListener(BiometricPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (BiometricPromptDialog.getCallback(dialog) != null) {
            BiometricPromptDialog.getCallback(dialog).onUsePassword();
        }
        // The dialog closes even with no listener set, and dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after the state is saved.
        dialog.dismissAllowingStateLoss();
    }
}
