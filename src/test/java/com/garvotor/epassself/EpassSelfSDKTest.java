package com.garvotor.epassself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassself.api.EpassSelfSDK;
import com.garvotor.epassself.bean.GetTrustDeviceResponse;
import com.garvotor.epassself.bean.ViewTokenResponse;
import com.garvotor.epassself.callback.CommonResultByMessageListener;
import com.garvotor.epassself.callback.CommonResultListener;
import com.garvotor.epassself.callback.GetAuthTypeStatusListener;
import com.garvotor.epassself.callback.GetTrustDeviceListListener;
import com.garvotor.epassself.callback.GetUserInfoListener;
import com.garvotor.epassself.callback.GetViewTokenListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The self-service jobs through EpassSelfSDK against a server answering the shapes SelfServiceClient parses. */
@RunWith(RobolectricTestRunner.class)
public class EpassSelfSDKTest {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();
    private Context ctx;
    private final EpassSelfSDK sdk = EpassSelfSDK.Builder();

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        replies.put("/api/user/authinfo/viewStatus", "{\"voice\":true,\"face\":false,\"gesture\":true,\"realUserAuth\":true}");
        replies.put("/api/session/viewTokenDetail", "[{\"deviceName\":\"Pixel\",\"usk\":\"usk-2\",\"lastActiveTime\":\"2024-01-02 03:04:05\",\"userId\":\"u1\",\"device\":\"android\",\"loginIp\":\"10.0.0.2\"}]");
        replies.put("/api/user/userInfo", "{\"loginName\":\"alice\",\"phone\":\"13800000000\"}");
        replies.put("/api/outDevice/list", "{\"total\":1,\"rows\":[{\"id\":7,\"deviceFingerprint\":\"fp-7\",\"bindTime\":\"2024-01-02 03:04:05\",\"fUser\":\"alice\",\"mac\":\"00:11\",\"remarks\":\"phone\"}]}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/api/user/userPwdUpdateByVerificationCode")
                        && !"123456".equals(JSON.parseObject(request.getBody().clone().readUtf8()).getString("verCode"))) {
                    return envelope(false, "error.vercode", "验证码错误", "null");
                }
                return envelope(true, "0", "done " + path, replies.getOrDefault(path, "null"));
            }
        });
        server.start();
        EpassBaseSDK.Builder().init(ctx);
        EpassBaseSDK.Builder().updateBaseUrl(server.url("/").toString());
        EpassBaseSDK.Builder().updateOperator("operator");
        EpassBaseSDK.Builder().updateAuthKey("auth-key");
        SPUtils.put(ctx, "H5_LOGIN_USK", "usk-1");
        SPUtils.put(ctx, "H5_LOGIN_NAME", "alice");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse envelope(boolean success, String code, String message, String data) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"success\":" + success + ",\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"data\":" + data + "}");
    }

    /** Waits for the listener, running the main looper the results are posted to. */
    private Probe await(Probe probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (probe.result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return probe;
    }

    private JSONObject sent(String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals(path, request.getPath());
        return JSON.parseObject(request.getBody().readUtf8());
    }

    @Test
    public void authStatusSessionsAndLogOff() throws Exception {
        assertEquals(Arrays.asList(true, false, true, true), await(sdkCall(p -> sdk.getAuthStatus(ctx, p))).result);
        sent("/api/user/authinfo/viewStatus");

        List<ViewTokenResponse> sessions = (List<ViewTokenResponse>) await(sdkCall(p -> sdk.getViewTokens(ctx, p))).result;
        assertEquals("usk-2", sessions.get(0).getUsk());
        assertEquals("Pixel", sessions.get(0).getDeviceName());
        sent("/api/session/viewTokenDetail");

        assertEquals("ok", await(sdkCall(p -> sdk.logoutSession(ctx, "usk-2", p))).result);
        assertEquals("usk-2", sent("/api/session/logOffSession").getString("session"));
    }

    @Test
    public void userInfoAndTrustedDevices() throws Exception {
        String info = (String) await(sdkCall(p -> sdk.getUserInfo(ctx, 1, p))).result;
        assertEquals("alice", JSON.parseObject(info).getString("loginName"));
        assertEquals(1, sent("/api/user/userInfo").getIntValue("userType"));

        List<GetTrustDeviceResponse.RowsBean> rows = (List<GetTrustDeviceResponse.RowsBean>) await(sdkCall(p -> sdk.getTrustDevices(ctx, "1000", "1", p))).result;
        assertEquals(7, rows.get(0).getId());
        assertEquals("alice", rows.get(0).getFUser());
        JSONObject list = sent("/api/outDevice/list");
        assertEquals("1", list.getString("pageNum"));
        assertEquals("1000", list.getString("pageSize"));

        assertEquals("done /api/outDevice/update", await(sdkCall(p -> sdk.modifyTrustDeviceRemark(ctx, "7", "tablet", p))).result);
        assertEquals("tablet", sent("/api/outDevice/update").getString("remark"));

        assertEquals("done /api/outDevice/delete", await(sdkCall(p -> sdk.deleteTrustDevice(ctx, "7", p))).result);
        JSONObject delete = sent("/api/outDevice/delete");
        assertEquals("alice", delete.getString("userName"));
        assertEquals("7", delete.getString("deviceId"));
    }

    @Test
    public void passwordChangeAndReset() throws Exception {
        assertEquals("done /api/user/userPwdUpdate", await(sdkCall(p -> sdk.modifyPassword(ctx, "old-pw", "new-pw", p))).result);
        JSONObject change = sent("/api/user/userPwdUpdate");
        assertEquals("old-pw", change.getString("oldPassword"));
        assertEquals("new-pw", change.getString("newPassword"));

        assertEquals("done /api/user/sendVerificationCode", await(sdkCall(p -> sdk.sendVerCodeForForgotPWD(ctx, "13800000000", p))).result);
        assertEquals("13800000000", sent("/api/user/sendVerificationCode").getString("phone"));

        assertEquals("done /api/user/userPwdUpdateByVerificationCode",
                await(sdkCall(p -> sdk.updatePwdByVerCode(ctx, "new-pw", "13800000000", "123456", p))).result);
        JSONObject reset = sent("/api/user/userPwdUpdateByVerificationCode");
        assertEquals("13800000000", reset.getString("userName"));
        assertEquals("new-pw", reset.getString("newPassword"));

        assertEquals("error.vercode 验证码错误", await(sdkCall(p -> sdk.updatePwdByVerCode(ctx, "new-pw", "13800000000", "000000", p))).result);
    }

    @Test
    public void gestureFaceAndVoice() throws Exception {
        assertEquals("done /api/user/authinfo/saveGesturePassword", await(sdkCall(p -> sdk.saveGesturePassword(ctx, "g1", p))).result);
        assertEquals("g1", sent("/api/user/authinfo/saveGesturePassword").getString("gesturePassword"));
        assertEquals("done /api/user/authinfo/updateGesturePassword", await(sdkCall(p -> sdk.modifyGesturePassword(ctx, "g1", "g2", p))).result);
        assertEquals("g2", sent("/api/user/authinfo/updateGesturePassword").getString("newGesturePassword"));
        assertEquals("ok", await(sdkCall(p -> sdk.deleteGesturePassword(ctx, "g2", p))).result);
        assertEquals("alice", sent("/api/user/authinfo/removeGesturePassword").getString("userName"));

        assertEquals("done /api/faceInfo/saveFaceInfo", await(sdkCall(p -> sdk.addFace(ctx, Arrays.asList("face-b64"), p))).result);
        assertEquals("face-b64", sent("/api/faceInfo/saveFaceInfo").getString("faceData"));
        assertEquals("ok", await(sdkCall(p -> sdk.deleteFace(ctx, p))).result);
        assertTrue(sent("/api/faceInfo/removeFaceInfo").containsKey("deviceId"));

        assertEquals("done /api/voiceInfo/saveVoiceInfo", await(sdkCall(p -> sdk.addVoice(ctx, Arrays.asList("1234"), Arrays.asList("voice-b64"), p))).result);
        assertEquals("voice-b64", sent("/api/voiceInfo/saveVoiceInfo").getString("voiceData"));
        assertEquals("ok", await(sdkCall(p -> sdk.deleteVoice(ctx, p))).result);
        sent("/api/voiceInfo/removeVoiceInfo");
    }

    @Test
    public void notLoggedInSendsNothing() throws Exception {
        SPUtils.put(ctx, "H5_LOGIN_USK", "");
        assertEquals("NoJwt 当前内部无JWT数据，未登录，需要登录后才能调用此接口", await(sdkCall(p -> sdk.deleteFace(ctx, p))).result);
        assertEquals(0, server.getRequestCount());
    }

    private interface Job {
        void run(Probe probe);
    }

    private static Probe sdkCall(Job job) {
        Probe probe = new Probe();
        job.run(probe);
        return probe;
    }

    /** One listener for every facade form: the result is "ok", the message, the data, or "code msg" on error. */
    private static class Probe implements CommonResultListener, CommonResultByMessageListener, GetUserInfoListener,
            GetTrustDeviceListListener, GetViewTokenListener, GetAuthTypeStatusListener {
        volatile Object result;

        public void success() { result = "ok"; }
        public void success(String message, String code) { result = message; }
        public void success(String json) { result = json; }
        public void success(List<GetTrustDeviceResponse.RowsBean> rows) { result = rows; }
        public void getSessions(List<ViewTokenResponse> sessions) { result = sessions; }
        public void success(boolean voice, boolean face, boolean gesture, boolean realUserAuth) {
            result = Arrays.asList(voice, face, gesture, realUserAuth);
        }
        public void error(String code, String msg) { result = code + " " + msg; }
    }
}
