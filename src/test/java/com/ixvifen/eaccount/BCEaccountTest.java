/*
 * Checks BCEaccount's URI commands under Robolectric. A wake-up call starts an activity whose data
 * URI carries an encrypted record, and the matching getter parses that URI back into a BCResult
 * delivered through a Probe listener. A record is the JSON, an '@', then a millisecond timestamp,
 * encrypted with BCAesUtil. The getters refuse a record that is too old, and refuse user info read
 * under a different appId.
 */
package com.ixvifen.eaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.ixvifen.eaccount.app.BCConstant;
import com.ixvifen.eaccount.app.BCEaccount;
import com.ixvifen.eaccount.entiy.BCUserInfo;
import com.ixvifen.eaccount.listener.BCCmdListener;
import com.ixvifen.eaccount.reulst.BCCode;
import com.ixvifen.eaccount.reulst.BCResult;
import com.ixvifen.eaccount.utils.BCAesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** BCEaccount's commands between a calling app and the account app. */
@RunWith(RobolectricTestRunner.class)
public class BCEaccountTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps the last result of each callback; whichever field is left null shows the callback that
     * did not run.
     */
    private static class Probe implements BCCmdListener {
        BCResult ok;
        BCResult failed;

        public void onSuccess(BCResult result) { ok = result; }
        public void onFailed(BCResult result) { failed = result; }
    }

    @Test
    public void wakeCarriesAppInfoThatParsesBack() {
        Probe wake = new Probe();
        BCEaccount.wakeUpEaccout(app, "partner-app", wake);
        assertEquals(BCCode.SUCCESS, wake.ok.getCode());
        // getNextStartedActivity returns the command's intent and also removes it from the queue
        // of started activities.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(started.getData().toString().startsWith(BCConstant.EACCOUNT_SCHEME));

        Probe info = new Probe();
        BCEaccount.getAppInfo(started.getData(), info);
        assertEquals("partner-app", info.ok.getAppId());
    }

    @Test
    public void userInfoWithAtSignReachesPartner() {
        BCUserInfo user = new BCUserInfo();
        // The uid contains '@', the same sign that joins a record's JSON to its timestamp, and it
        // must still come back whole.
        user.setUid("alice@corp.example");
        user.setCn("Alice");
        Probe wake = new Probe();
        BCEaccount.wakeUpOtherApp(app, "partner-app", "partner://auth", user, wake);
        Uri uri = shadowOf(app).getNextStartedActivity().getData();

        Probe info = new Probe();
        BCEaccount.getUserInfo("partner-app", uri, info);
        assertEquals("alice@corp.example", info.ok.getUserId());
        assertEquals("Alice", info.ok.getUserName());

        Probe wrongKey = new Probe();
        BCEaccount.getUserInfo("other-app", uri, wrongKey);
        // Read as other-app, the same URI fails to decrypt, so the appId passed to getUserInfo
        // takes part in decryption.
        assertEquals(BCCode.DECRYPTION_ERROR, wrongKey.failed.getCode());
    }

    @Test
    public void staleCommandIsRefused() {
        // Built by hand in the record format: the JSON, an '@', then a time 12 000 ms in the past.
        String old = "{\"appId\":\"partner-app\"}@" + (System.currentTimeMillis() - 12_000);
        Probe stale = new Probe();
        BCEaccount.getAppInfo(Uri.parse(BCConstant.EACCOUNT_SCHEME + BCAesUtil.encrypt(BCConstant.ENCRYPT_KEY, old)), stale);
        // A record 12 s old is refused while the one below, 2 s old, is accepted, so the age limit
        // lies between the two.
        assertEquals(BCCode.DATA_EXPIRED, stale.failed.getCode());

        String fresh = "{\"appId\":\"partner-app\"}@" + (System.currentTimeMillis() - 2_000);
        Probe ok = new Probe();
        BCEaccount.getAppInfo(Uri.parse(BCConstant.EACCOUNT_SCHEME + BCAesUtil.encrypt(BCConstant.ENCRYPT_KEY, fresh)), ok);
        assertEquals("partner-app", ok.ok.getAppId());
    }
}
