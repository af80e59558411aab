/*
 * Message-returning twin of FingerAuthDialogCallback. A successful local fingerprint match
 * triggers AuthManager2.doAuthWithMessage with type "fr", and FingerAuthMessageAdapter hands the
 * server's message and code to messageCallback. Every other dialog event ends the flow with an
 * error on messageCallback.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.bean.FingerAuthPara;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.epassbase.R;

import da.FingerDialogCallback;

public class FingerAuthMessageDialogCallback implements FingerDialogCallback {
    public final Context context;
    public final AuxAuthCallBackByMessage messageCallback;
    public final FingerAuthPara authPara;
    public final AuthHost host;

    public FingerAuthMessageDialogCallback(AuthHost host, AuxAuthCallBackByMessage messageCallback, Context context, FingerAuthPara authPara) {
        this.host = host;
        this.messageCallback = messageCallback;
        this.context = context;
        this.authPara = authPara;
    }

    @Override
    public void onUsePasswordRequested() {
        // There is no null check here, unlike the other handlers, so messageCallback must be
        // non-null when the password option is chosen.
        messageCallback.error("UsePassword", context.getString(R.string.user_password_hint));
    }

    @Override
    public void onAuthSucceeded() {
        // The adapter keeps a reference to this object and reads messageCallback only when the
        // server replies.
        AuthManager2.getInstance().doAuthWithMessage(
                context,
                authPara,
                "",
                "fr",
                false,
                new FingerAuthMessageAdapter(this)
        );
    }

    @Override
    public void onAuthFailed() {
        if (messageCallback != null) {
            // Code "-1" is shared with onCancel; only the localized text tells the two apart.
            messageCallback.error("-1", context.getString(R.string.biometric_dialog_state_error));
        }
    }

    @Override
    public void onCancel() {
        if (messageCallback != null) {
            messageCallback.error("-1", context.getString(R.string.biometric_dialog_cancel_auth));
        }
    }

    @Override
    public void onAuthError(int errorCode, String errorMessage) {
        if (messageCallback != null) {
            // The int code becomes its decimal string, e.g. 7 becomes "7".
            messageCallback.error(errorCode + "", errorMessage);
        }
    }
}
