/*
 * Checks gesture, face and voice in each way a factor can be used: as the first factor, as the
 * next step after a password, as a single check once logged in, and as an auxiliary check. Each
 * test sets the user's enrolled value and reaches the needed state with passwordStep or login. It
 * then compares the recorded line after a right and a wrong value.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** gesture, face and voice: first factor, link (next factor of a login), single and auxiliary auth */
@RunWith(RobolectricTestRunner.class)
public class FactorAuthTest extends AuthServerTestBase {

    @Test
    public void gestureLinkWithoutASession() {
        // No password step has run, so there is no login session to continue and the SDK reports
        // NoSession.
        sdk.linkGestureAuth(context, "1235", (AuthCallByBindBack) rec);
        assertEquals("error NoSession", last());
    }

    /** the server ends the login session at its error limit (five): the SDK drops its stored session too */
    @Test
    public void errorLimitEndsTheLoginSession() {
        alice.setGesture("1235");
        passwordStep("gesture");
        // Four wrong gestures, one fewer than the limit of five, leave the stored session in
        // place.
        for (int i = 1; i < 5; i++) {
            sdk.linkGestureAuth(context, "1111", (AuthCallByBindBack) rec);
        }
        assertNotEquals("", sp("bambooclound_request_ep_session"));
        // The fifth wrong try reaches the limit. The SDK then removes its stored session key,
        // which reads back as empty.
        sdk.linkGestureAuth(context, "1111", (AuthCallByBindBack) rec);
        assertEquals("error dispatchcentre.authing.error.count.limit", last());
        assertEquals("", sp("bambooclound_request_ep_session"));
    }

    @Test
    public void gestureSingleAndAux() {
        alice.setGesture("1235");
        login();
        // Single checks rely on the logged-in state from login(), not on a login session.
        sdk.signalGestureAuth(context, "1235", (SingalAuthCallBack) rec);
        assertEquals("signal true", last());
        sdk.signalGestureAuth(context, "1111", (SingalAuthCallBack) rec);
        assertEquals("error dispatchcentre.authing.gesture.error", last());
        sdk.auxGestureAuth(context, "1235", (AuxAuthCallBackByMessage) rec);
        assertEquals("aux 成功", last());
    }

    @Test
    public void faceFirst() {
        alice.setFace("face-1");
        // Face as the first factor: a wrong value fails with the face error code, while the
        // enrolled one succeeds and stores a jwt.
        sdk.faceAuth(context, "face-2", (AuthCallBackByMessage) rec);
        assertEquals("error dispatchcentre.authing.face.error", last());
        sdk.faceAuth(context, "face-1", (AuthCallBackByMessage) rec);
        assertEquals("success face/face 成功", last());
        assertNotEquals("", sp("bambooclound_jwt"));
    }

    @Test
    public void faceLinkSingleAndAux() {
        alice.setFace("face-1");
        passwordStep("face");
        sdk.linkFaceAuth(context, "face-1", (AuthCallByBindBack) rec);
        // After the link step, the authed list holds both factors, so the login is complete.
        assertEquals("success pwd,face/pwd,face", last());
        sdk.faceSignalAuth(context, "face-1", (SingalAuthCallBack) rec);
        assertEquals("signal true", last());
        sdk.faceSignalAuth(context, "face-2", (SingalAuthCallBack) rec);
        assertEquals("error dispatchcentre.authing.face.error", last());
        sdk.faceAuxAuth(context, "face-1", (AuxAuthCallBackByMessage) rec);
        assertEquals("aux 成功", last());
    }

    @Test
    public void voiceLinkSingleAndAux() {
        alice.setVoice("voice-1");
        passwordStep("voice");
        // Each voice call takes an extra argument after the voice value, the same one in all three
        // calls.
        sdk.voiceLinkAuth(context, "voice-1", "1234", (AuthCallByBindBack) rec);
        assertEquals("success pwd,voice/pwd,voice", last());
        sdk.voiceSignalAuth(context, "voice-1", "1234", (SingalAuthCallBack) rec);
        assertEquals("signal true", last());
        sdk.voiceSignalAuth(context, "voice-2", "1234", (SingalAuthCallBack) rec);
        assertEquals("error dispatchcentre.authing.voice.error", last());
        sdk.voiceAuxAuth(context, "voice-1", "1234", (AuxAuthCallBackByMessage) rec);
        assertEquals("aux 成功", last());
    }
}
