package com.garvotor.epassself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.StandInServer;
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
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CompanyServer;
import stubserver.User;

/** The self-service jobs through EpassSelfSDK against the server stand-in, alice logged in. */
@RunWith(RobolectricTestRunner.class)
public class EpassSelfSDKTest {

    @Rule
    public final StandInServer standIn = new StandInServer();
    private final CompanyServer server = standIn.server;
    private final User alice = server.user("alice");
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final EpassSelfSDK sdk = EpassSelfSDK.Builder();

    @Test
    public void gestureFaceAndVoiceShowInAuthStatus() {
        assertEquals("成功", call(p -> sdk.saveGesturePassword(ctx, "g1", p)));
        assertEquals("成功", call(p -> sdk.modifyGesturePassword(ctx, "g1", "g2", p)));
        assertEquals("成功", call(p -> sdk.addFace(ctx, Arrays.asList("face-b64"), p)));
        assertEquals("成功", call(p -> sdk.addVoice(ctx, Arrays.asList("1234"), Arrays.asList("voice-b64"), p)));
        assertEquals(Arrays.asList(true, true, true, false), call(p -> sdk.getAuthStatus(ctx, p)));
        assertEquals(Arrays.asList("g2", "face-b64", "voice-b64"), Arrays.asList(alice.getGesture(), alice.getFace(), alice.getVoice()));

        assertEquals("ok", call(p -> sdk.deleteGesturePassword(ctx, "g2", p)));
        assertEquals("ok", call(p -> sdk.deleteFace(ctx, p)));
        assertEquals("ok", call(p -> sdk.deleteVoice(ctx, p)));
        assertEquals(Arrays.asList(false, false, false, false), call(p -> sdk.getAuthStatus(ctx, p)));
    }

    @Test
    public void sessionsUserInfoAndTrustedDevices() {
        server.company().issueJwt("alice", "tablet-1");
        List<ViewTokenResponse> sessions = (List<ViewTokenResponse>) call(p -> sdk.getViewTokens(ctx, p));
        assertEquals("tablet-1", sessions.get(1).getDevice());
        assertEquals("ok", call(p -> sdk.logoutSession(ctx, sessions.get(1).getUsk(), p)));
        assertEquals(1, server.company().tokens("alice").size());

        assertEquals("13800138000", JSON.parseObject((String) call(p -> sdk.getUserInfo(ctx, 1, p))).getString("phone"));

        server.company().bindDevice("alice", "phone-1");
        List<GetTrustDeviceResponse.RowsBean> rows = (List<GetTrustDeviceResponse.RowsBean>) call(p -> sdk.getTrustDevices(ctx, "1000", "1", p));
        assertEquals("phone-1", rows.get(0).getDeviceFingerprint());
        String id = String.valueOf(rows.get(0).getId());
        assertEquals("成功", call(p -> sdk.modifyTrustDeviceRemark(ctx, id, "tablet", p)));
        assertEquals("tablet", alice.getDevices().get(0).getRemarks());
        assertEquals("成功", call(p -> sdk.deleteTrustDevice(ctx, id, p)));
        assertTrue(alice.getDevices().isEmpty());
    }

    @Test
    public void passwordChangeAndResetByCode() {
        assertEquals("成功", call(p -> sdk.modifyPassword(ctx, "Passw0rd!", "New-pw-1", p)));
        assertEquals("New-pw-1", alice.getPassword());

        assertEquals("成功", call(p -> sdk.sendVerCodeForForgotPWD(ctx, "13800138000", p)));
        assertEquals("sms.code.error 短信验证码错误", call(p -> sdk.updatePwdByVerCode(ctx, "New-pw-2", "13800138000", "wrong", p)));
        String code = server.lastSmsCode("13800138000");
        assertEquals("成功", call(p -> sdk.updatePwdByVerCode(ctx, "New-pw-2", "13800138000", code, p)));
        assertEquals("New-pw-2", alice.getPassword());
    }

    @Test
    public void notLoggedInSendsNothing() {
        alice.setFace("face-b64");
        SPUtils.clearUserInfo(ctx);
        assertEquals("NoJwt 当前内部无JWT数据，未登录，需要登录后才能调用此接口", call(p -> sdk.deleteFace(ctx, p)));
        assertEquals("face-b64", alice.getFace());
    }

    private interface Job {
        void run(Probe probe);
    }

    /** Runs one facade call (Rx runs inline) and gives what reached the listener. */
    private static Object call(Job job) {
        Probe probe = new Probe();
        job.run(probe);
        return probe.result;
    }

    /** One listener for every facade form: the result is "ok", the message, the data, or "code msg" on error. */
    private static class Probe implements CommonResultListener, CommonResultByMessageListener, GetUserInfoListener,
            GetTrustDeviceListListener, GetViewTokenListener, GetAuthTypeStatusListener {
        Object result;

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
