package auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

/** fingerprint: the sensor is Robolectric's fingerprint manager and biometric prompt */
@RunWith(RobolectricTestRunner.class)
public class FingerprintAuthTest extends AuthServerTestBase {
    private Activity activity;
    private ShadowFingerprintManager sensor;

    @Before
    public void sensor() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    private void finger() {
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void auxNeedsADeviceOfTheUserWhereTheCompanyBindsDevices() {
        login();
        company.setDeviceBindRequired(true);
        sdk.auxFrAuth(activity, (AuxAuthCallBackByMessage) rec);
        finger();
        assertEquals("error dispatchcentre.authing.fr.error", last());
        company.bindDevice("alice", deviceId());
        sdk.auxFrAuth(activity, (AuxAuthCallBackByMessage) rec);
        finger();
        assertEquals("aux 成功", last());
    }

    @Test
    public void noEnrolledFingerprint() {
        sensor.setDefaultFingerprints(0);
        sdk.frSignalAuth(activity, (SingalAuthCallBack) rec);
        assertEquals("error NoFinger", last());
    }
}
