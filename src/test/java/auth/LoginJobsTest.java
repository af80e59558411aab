package auth;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.eaccount3.callback.GetAuthTypeCallBack;
import com.garvotor.epassbase.api.EpassBaseSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** password, SMS and device binding logins, and the calls around them */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AuthServerTestBase {

    @Test
    public void passwordLoginStoresTheSessionForTheNextFactor() {
        sdk.linkPasswordAuth(context, "alice", "secret", (AuthCallByBindBack) rec);
        assertEquals("success pwd,gesture/pwd", last());
        assertEquals("secret", lastBody().getJSONObject("authPara").getString("password"));
        assertEquals(SESSION, sp("bambooclound_request_ep_session"));
    }

    @Test
    public void wrongPasswordIsAnError() {
        sdk.linkPasswordAuth(context, "alice", "nope", (AuthCallByBindBack) rec);
        assertEquals("error dispatchcentre.password.error", last());
        assertEquals(1, events.size());
    }

    @Test
    public void smsSendThenLoginStoresTheJwt() {
        sdk.sendSms(context, "13800000000", (CommonCallBack) rec);
        assertEquals("ok 验证码已发送", last());
        sdk.linkSmsAuth(context, "13800000000", "123456", (AuthCallBack) rec);
        assertEquals("success pwd/pwd", last());
        assertEquals(JWT, sp("bambooclound_jwt"));
    }

    @Test
    public void wrongSmsCodeIsAnError() {
        sdk.linkSmsAuth(context, "13800000000", "000000", (AuthCallBackByMessage) rec);
        assertEquals("error dispatchcentre.sms.code.error", last());
        assertEquals("", sp("bambooclound_jwt"));
    }

    @Test
    public void bindingWithTheSmsCode() {
        sdk.bindDevice(context, "123456", "1", (AuthCallBack) rec);
        assertEquals("success pwd/pwd", last());
        assertEquals("3", lastBody().getString("wiresAuth"));
        assertEquals(EpassBaseSDK.Builder().getDeviceID(context), lastBody().getString("deviceId"));
    }

    @Test
    public void bindingWithAWrongCodeAsksToBindAgain() {
        sdk.bindDevice(context, "000000", "1", (AuthCallBack) rec);
        assertEquals("bind sms", last());
        assertEquals(SESSION, sp("bambooclound_request_ep_session"));
    }

    @Test
    public void riskLevelReplyGoesOnToTheNextFactorWithoutAnError() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                JSONObject data = new JSONObject();
                data.put("epsessionId", SESSION);
                data.put("nextAuthType", "sms");
                data.put("authList", "pwd,sms");
                data.put("authedList", "pwd");
                return fail("riskLevel.need.addtional.auth", "需要增强认证", data);
            }
        });
        sdk.linkPasswordAuth(context, "alice", "secret", (AuthCallBack) rec);
        assertEquals("[success pwd,sms/pwd]", events.toString());
        assertEquals(SESSION, sp("bambooclound_request_ep_session"));
    }

    @Test
    public void initAppStoresTheOtpStep() {
        sdk.updateOtpStep(context);
        assertEquals("/login/authCenter/initApp", requests.get(0)[0]);
        assertEquals(60, EpassBaseSDK.Builder().getOtpStep());
    }

    @Test
    public void otpKeyOfTheLoggedInUser() {
        login();
        assertEquals(JWT, sp("bambooclound_jwt"));
        sdk.otpKeyGet(context, (CommonCallBack) rec);
        assertEquals("ok {\"otpKey\":\"K-1\"}", last());
    }

    @Test
    public void authTypesOfAnApp() {
        sdk.getAuthType(context, "app-2", (GetAuthTypeCallBack) rec);
        assertEquals("ok {\"nextAuthType\":\"qr\"}", last());
        assertEquals("app-2", lastBody().getString("appID"));
    }
}
