/*
 * Runs fingerprint checks through the SDK, which here takes a real Activity built by Robolectric,
 * and calls AppJobs after each request. The results cover a company that requires device binding
 * and a sensor with no enrolled fingerprint.
 */
package auth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.ixvifen.epassplus.AppJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** fingerprint: the sensor is Robolectric's fingerprint manager and biometric prompt */
@RunWith(RobolectricTestRunner.class)
public class FingerprintAuthTest extends AuthServerTestBase {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void auxNeedsADeviceOfTheUserWhereTheCompanyBindsDevices() {
        AppJobs.enrollFinger();
        login();
        company.setDeviceBindRequired(true);
        sdk.auxFrAuth(activity, (AuxAuthCallBackByMessage) rec);
        AppJobs.finger(true);
        // With device binding required and this device not yet bound to the user, the fingerprint
        // call fails with the fingerprint error code.
        assertEquals("error dispatchcentre.authing.fr.error", last());
        // Binding the SDK's own device id to the user makes the same call succeed.
        company.bindDevice("alice", deviceId());
        sdk.auxFrAuth(activity, (AuxAuthCallBackByMessage) rec);
        AppJobs.finger(true);
        assertEquals("aux 成功", last());
    }

    @Test
    public void noEnrolledFingerprint() {
        // A sensor is set up but no fingerprint is enrolled, so the single check ends with
        // NoFinger.
        AppJobs.fingerprintSensor();
        sdk.frSignalAuth(activity, (SingalAuthCallBack) rec);
        assertEquals("error NoFinger", last());
    }
}
