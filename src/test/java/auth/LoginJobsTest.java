package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.eaccount3.callback.GetAuthTypeCallBack;
import com.garvotor.epassbase.api.EpassBaseSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** password, SMS and device binding logins, and the calls around them */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AuthServerTestBase {

    @Test
    public void passwordLogin() {
        sdk.linkPasswordAuth(context, "alice", "nope", (AuthCallByBindBack) rec);
        assertEquals("error dispatchcentre.authing.pwd.error", last());
        assertEquals("", sp("bambooclound_jwt"));
        sdk.linkPasswordAuth(context, "alice", "Passw0rd!", (AuthCallByBindBack) rec);
        assertEquals("success pwd/pwd", last());
        assertNotEquals("", sp("bambooclound_jwt"));
        assertEquals(1, company.tokens("alice").size());
    }

    @Test
    public void smsSendThenLogin() {
        sdk.sendSms(context, PHONE, (CommonCallBack) rec);
        assertEquals("ok 验证码已发送", last());
        sdk.linkSmsAuth(context, PHONE, "000000", (AuthCallBackByMessage) rec);
        assertEquals("error sms.code.error", last());
        assertEquals("", sp("bambooclound_jwt"));
        sdk.linkSmsAuth(context, PHONE, server.lastSmsCode(PHONE), (AuthCallBack) rec);
        assertEquals("success sms/sms", last());
        assertNotEquals("", sp("bambooclound_jwt"));
    }

    @Test
    public void deviceBindingBySms() {
        company.setDeviceBindRequired(true);
        sdk.linkPasswordAuth(context, "alice", "Passw0rd!", (AuthCallBack) rec);
        assertEquals("bind sms", last());
        assertNotEquals("", sp("bambooclound_request_ep_session"));
        sdk.sendSms(context, PHONE, (CommonCallBack) rec);
        sdk.bindDevice(context, "000000", "1", (AuthCallBack) rec);
        assertEquals("error sms.code.error", last());
        sdk.bindDevice(context, server.lastSmsCode(PHONE), "1", (AuthCallBack) rec);
        assertEquals("success pwd/pwd", last());
        assertTrue(alice.isBound(deviceId()));
        assertNotEquals("", sp("bambooclound_jwt"));
    }

    @Test
    public void initAppStoresTheOtpStep() {
        EpassBaseSDK.Builder().setOtpStep(60);
        sdk.updateOtpStep(context);
        assertEquals(30, EpassBaseSDK.Builder().getOtpStep());
    }

    @Test
    public void sdkLoginThenOtpKey() {
        login();
        assertEquals(alice.getId(), sp("H5_USER_ID"));
        sdk.otpKeyGet(context, (CommonCallBack) rec);
        assertEquals("ok " + alice.getOtpSecret(), last());
    }

    @Test
    public void authTypesOfTheApp() {
        sdk.getAuthType(context, company.getClientId(), (GetAuthTypeCallBack) rec);
        assertEquals("ok {\"authList\":\"pwd,sms|face,voice\"}", last());
        sdk.getAuthType(context, "no-app", (GetAuthTypeCallBack) rec);
        assertEquals("error apiSecurity.sessionControl.appId.notExist", last());
    }
}
