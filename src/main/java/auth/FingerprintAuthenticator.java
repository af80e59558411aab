/*
 * Contract for a version-specific fingerprint check that takes a CancellationSignal and reports
 * results to a FingerprintAuthCallback.
 */
package auth;

import android.os.CancellationSignal;

public abstract interface FingerprintAuthenticator {
    public abstract void authenticate(CancellationSignal cancellationSignal, FingerprintHelper.FingerprintAuthCallback callback);
}
