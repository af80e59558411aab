/*
 * Uses the system BiometricPrompt, which draws its own dialog, and maps its outcomes onto
 * FingerprintAuthCallback. Success and mismatch pass straight through. The negative button and
 * both cancel codes become onCancel, and any other error becomes onAuthError with the platform
 * code and text.
 */
package auth;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import com.garvotor.epassbase.R;

import java.util.concurrent.Executor;

/**
 * Android 9 及以上：使用系统 BiometricPrompt 进行指纹识别
 */
public class PieFingerprintHelper implements FingerprintAuthenticator {
    public final Activity activity;

    public PieFingerprintHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void authenticate(CancellationSignal cancellationSignal, final FingerprintHelper.FingerprintAuthCallback callback) {
        // The main executor runs the button listener and every authentication callback on the main
        // thread.
        Executor executor = activity.getMainExecutor();
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle(activity.getString(R.string.biometric_dialog_state_normal))
                .setNegativeButton(activity.getString(R.string.biometric_dialog_cancel_auth), executor,
                        (dialog, which) -> callback.onCancel())
                .build();
        // The caller's CancellationSignal can stop this prompt from outside.
        prompt.authenticate(cancellationSignal, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.onAuthSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                // A mismatch does not end the prompt, so this may run more than once per attempt.
                callback.onAuthFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // 用户取消或识别被取消按取消处理，其余为识别错误
                if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
                        || errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onAuthError(errorCode, String.valueOf(errString));
                }
            }
        });
    }
}
