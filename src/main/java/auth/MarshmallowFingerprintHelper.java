/*
 * Runs fingerprint recognition with FingerprintManager while BiometricPromptDialog shows its
 * progress. The caller's CancellationSignal links the two: each dialog action (use password,
 * cancel or dismissal) cancels the sensor. The CANCELED error that the sensor then reports is not
 * forwarded. Other sensor results update the dialog state and are passed to the
 * FingerprintAuthCallback.
 */
package auth;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Android 6 到 8：使用 FingerprintManager 识别指纹，并以 BiometricPromptDialog 显示识别状态
 */
public class MarshmallowFingerprintHelper implements FingerprintAuthenticator {
    public final Activity activity;
    public final FingerprintManager manager;

    public MarshmallowFingerprintHelper(Activity activity) {
        this.activity = activity;
        // getSystemService can return null, and the two checks below treat that as no hardware and
        // no enrolled fingers.
        this.manager = activity.getSystemService(FingerprintManager.class);
    }

    public boolean isHardwareDetected() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    @Override
    public void authenticate(final CancellationSignal cancellationSignal, final FingerprintHelper.FingerprintAuthCallback callback) {
        final BiometricPromptDialog dialog = BiometricPromptDialog.newInstance();
        dialog.setCallback(new BiometricPromptDialog.BiometricDialogListener() {
            @Override
            public void onUsePassword() {
                // The sensor is stopped before the caller is told, so it no longer listens while
                // the caller switches to a password.
                cancellationSignal.cancel();
                callback.onUsePasswordRequested();
            }

            @Override
            public void onDismissed() {
                // A dismissal only stops the sensor; the caller is not notified from here.
                cancellationSignal.cancel();
            }

            @Override
            public void onCancel() {
                cancellationSignal.cancel();
                callback.onCancel();
            }
        });
        // The dialog is shown before recognition starts, so it exists to take state updates from
        // the first result on.
        dialog.show(activity.getFragmentManager(), "BiometricPromptDialog");
        // No crypto object, flags 0 and a null handler: plain recognition with no key bound to the
        // result.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.updateState(4);
                callback.onAuthSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                dialog.updateState(2);
                // A non-matching finger leaves the sensor listening, so this can fire several
                // times in one session.
                callback.onAuthFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // 取消由弹框发起，已回调过 onCancel
                if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    dialog.updateState(3);
                    callback.onAuthError(errorCode, String.valueOf(errString));
                }
            }
        }, null);
    }
}
