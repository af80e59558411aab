/*
 * Turns fingerprint results into the outcome of a login. A successful scan runs AuthManager2's
 * executeAuth with the chain, module, type and key captured at construction, and each of the other
 * four events ends in CommonCallBack.fail with a fixed code.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.call.EpassAuthSDK;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.epassbase.R;

public class FingerprintLoginCallback implements FingerprintHelper.FingerprintAuthCallback{
    public final String authType;
    public final Context context;
    public final String authChainCode;
    public final String authModuleCode;
    public final String authKey;
    public final CommonCallBack callback;
    public final EpassAuthSDK sdk;

    public FingerprintLoginCallback(EpassAuthSDK sdk,CommonCallBack callback,Context context,String authChainCode,String authModuleCode,String authType,String authKey){
        this.sdk = sdk;
        this.callback = callback;
        this.context = context;
        this.authChainCode = authChainCode;
        this.authModuleCode = authModuleCode;
        this.authType = authType;
        this.authKey = authKey;
    }
    @Override
    public void onUsePasswordRequested() {
        // The codes passed to fail are UsePassword here, onFailed for a rejected scan, and -1 for
        // both cancel and system errors, so -1 alone does not tell those two apart.
        callback.fail("UsePassword",context.getString(R.string.user_password_hint));
    }

    @Override
    public void onAuthSucceeded() {
        AuthManager2.getInstance().executeAuth(context, authChainCode, authModuleCode, authType, authKey, callback);
    }

    @Override
    public void onAuthFailed() {
        callback.fail("onFailed",context.getString(R.string.biometric_dialog_state_error));
    }

    @Override
    public void onCancel() {
        callback.fail("-1",context.getString(R.string.biometric_dialog_cancel_auth));
    }

    @Override
    public void onAuthError(int errorCode, String errString) {
        // The platform's error string is forwarded, but errorCode is not passed on.
        callback.fail("-1",errString);
    }
}
