/*
 * Handles fingerprint dialog events. Only a successful local match goes on to a server check, via
 * AuthManager2.doAuth with auth type "fr", whose reply FingerAuthCallbackAdapter passes back to
 * callback. Each other event ends the flow with an error on callback.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.bean.FingerAuthPara;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;
import com.garvotor.epassbase.R;

import da.FingerDialogCallback;

public class FingerAuthDialogCallback implements FingerDialogCallback {
    public final Context context;
    public final AuxAuthCallBack callback;
    public final FingerAuthPara authPara;
    public final AuthHost host;

    public FingerAuthDialogCallback(AuthHost host, AuxAuthCallBack callback, Context context, FingerAuthPara authPara) {
        this.host = host;
        this.callback = callback;
        this.context = context;
        this.authPara = authPara;
    }

    @Override
    public void onUsePasswordRequested() {
        // This handler has no null check, so callback must be non-null when the user asks to use a
        // password.
        callback.error("UsePassword", context.getString(R.string.user_password_hint));
    }

    @Override
    public void onAuthSucceeded() {
        // authPara is sent unchanged with an empty session string; the adapter reads callback from
        // this object when the reply arrives.
        AuthManager2.getInstance().doAuth(
                context,
                authPara,
                "",
                "fr",
                false,
                new FingerAuthCallbackAdapter(this)
        );
    }

    @Override
    public void onAuthFailed() {
        if (callback != null) {
            // Failed match and cancel both report code "-1" and differ only in their localized
            // message.
            callback.error("-1", context.getString(R.string.biometric_dialog_state_error));
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.error("-1", context.getString(R.string.biometric_dialog_cancel_auth));
        }
    }

    @Override
    public void onAuthError(int errorCode, String errorMessage) {
        if (callback != null) {
            // The dialog's int code is sent as its decimal string, e.g. 7 becomes "7".
            callback.error(errorCode + "", errorMessage);
        }
    }
}
