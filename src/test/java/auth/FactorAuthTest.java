package auth;

import static org.junit.Assert.assertEquals;

import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** gesture, face and voice: link (next factor of a login), single and auxiliary auth */
@RunWith(RobolectricTestRunner.class)
public class FactorAuthTest extends AuthServerTestBase {

    @Test
    public void gestureLinkFinishesTheLogin() {
        passwordStep();
        sdk.linkGestureAuth(context, "1235", (AuthCallByBindBack) rec);
        assertEquals("success pwd/pwd", last());
        assertEquals(SESSION, lastBody().getString("authChainCode"));
        assertEquals("alice", lastBody().getJSONObject("authPara").getString("userName"));
        assertEquals(JWT, sp("bambooclound_jwt"));
        assertEquals("", sp("bambooclound_request_ep_session"));
    }

    @Test
    public void gestureLinkWithoutSessionIsRefused() {
        sdk.linkGestureAuth(context, "1235", (AuthCallByBindBack) rec);
        assertEquals("error NoSession", last());
        assertEquals(0, requests.size());
    }

    @Test
    public void gestureSingle() {
        login();
        sdk.signalGestureAuth(context, "1235", (SingalAuthCallBack) rec);
        assertEquals("signal true", last());
        assertEquals("gesture", lastBody().getString("authModuleCode"));
        sdk.signalGestureAuth(context, "wrong", (SingalAuthCallBack) rec);
        assertEquals("error dispatchcentre.auth.error", last());
    }

    @Test
    public void gestureAux() {
        login();
        sdk.auxGestureAuth(context, "1235", (AuxAuthCallBackByMessage) rec);
        assertEquals("aux ok", last());
        assertEquals("u-1", lastBody().getJSONObject("authPara").getJSONObject("userInfo").getString("userId"));
    }

    @Test
    public void faceFirst() {
        sdk.faceAuth(context, "face-data", (AuthCallBackByMessage) rec);
        assertEquals("success pwd/pwd ok", last());
        assertEquals("face-data", lastBody().getJSONObject("authPara").getString("faceData"));
    }

    @Test
    public void faceLink() {
        passwordStep();
        sdk.linkFaceAuth(context, "face-data", (AuthCallByBindBack) rec);
        assertEquals("success pwd/pwd", last());
        assertEquals(SESSION, lastBody().getString("authChainCode"));
    }

    @Test
    public void faceSingle() {
        login();
        sdk.faceSignalAuth(context, "face-data", (SingalAuthCallBack) rec);
        assertEquals("signal true", last());
    }

    @Test
    public void faceAux() {
        login();
        sdk.faceAuxAuth(context, "face-data", (AuxAuthCallBackByMessage) rec);
        assertEquals("aux ok", last());
    }

    @Test
    public void voiceLink() {
        passwordStep();
        sdk.voiceLinkAuth(context, "voice-data", "1234", (AuthCallByBindBack) rec);
        assertEquals("success pwd/pwd", last());
        assertEquals("voice", lastBody().getString("authModuleCode"));
        assertEquals("1234", lastBody().getJSONObject("authPara").getString("content"));
    }

    @Test
    public void voiceSingle() {
        login();
        sdk.voiceSignalAuth(context, "voice-data", "1234", (SingalAuthCallBack) rec);
        assertEquals("signal true", last());
        assertEquals("voice-data", lastBody().getString("authData"));
    }

    @Test
    public void voiceAux() {
        login();
        sdk.voiceAuxAuth(context, "voice-data", "1234", (AuxAuthCallBackByMessage) rec);
        assertEquals("aux ok", last());
    }
}
