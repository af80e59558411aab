/*
 * Picks a fingerprint implementation by Android version and exposes capability checks and
 * authentication through it. The constructor stores a PieFingerprintHelper on API 28 and later, a
 * MarshmallowFingerprintHelper on API 23 to 27, and nothing below 23. The two capability checks
 * query FingerprintManager directly on 28 and later, and delegate to the Marshmallow helper on 23
 * to 27.
 */
package auth;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

public class FingerprintHelper {
    public Activity activity;
    public FingerprintAuthenticator authenticator;

    public interface FingerprintAuthCallback {

        public abstract void onAuthSucceeded();// 验证成功


        public abstract void onAuthFailed();// 验证失败

        public abstract void onUsePasswordRequested();// 使用密码

        public abstract void onCancel();// 取消

        public abstract void onAuthError(int errorCode, String errString);
    }

    public static FingerprintHelper create(Activity activity) {
        return new FingerprintHelper(activity);
    }

    public FingerprintHelper(Activity activity) {

        this.activity = activity;

        // The newest version is checked first, because isMarshmallowOrLater is also true on Pie
        // and later.
        if (isPieOrLater())
            authenticator = new PieFingerprintHelper(activity);
        else if (isMarshmallowOrLater())
            authenticator = new MarshmallowFingerprintHelper(activity);
    }

    public final boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public final boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public boolean isFingerprintHardwareDetected() {
        if (isPieOrLater()) {
            FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
            return (manager != null) && manager.isHardwareDetected();
        }
        if (isMarshmallowOrLater()) {
            return ((MarshmallowFingerprintHelper) authenticator).isHardwareDetected();
        }

        // Below API 23 there is no fingerprint support here, so both checks report false.
        return false;
    }

    /**
     * Requires API 23 or later, because authenticator is null below that and this call would throw
     * NullPointerException. Each call creates its own CancellationSignal.
     */
    public void authenticate(FingerprintAuthCallback callback) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        authenticator.authenticate(cancellationSignal, callback);
    }

    public boolean hasEnrolledFingerprints() {
        if (isPieOrLater()) {
            FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
            return (manager != null) && manager.hasEnrolledFingerprints();
        }
        if (isMarshmallowOrLater()) {
            return ((MarshmallowFingerprintHelper) authenticator).hasEnrolledFingerprints();
        }
        return false;
    }
}
