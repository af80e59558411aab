/*
 * Runs EpassSelfSDK under Robolectric against the server rule. The single test clears the stored
 * user info, asks the SDK to delete alice's face, and then checks two things: the listener's
 * answer and the face still held by the server.
 */
package com.garvotor.epassself;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garvotor.epassbase.StandInServer;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassself.api.EpassSelfSDK;
import com.garvotor.epassself.callback.CommonResultListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.User;

/** EpassSelfSDK against the server stand-in: a call without a login sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class EpassSelfSDKTest {

    @Rule
    public final StandInServer standIn = new StandInServer();
    /**
     * Field initializers run in declaration order, so standIn above is already built when its
     * server is asked for alice.
     */
    private final User alice = standIn.server.user("alice");
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void notLoggedInSendsNothing() {
        // The face is set first, so an unchanged face afterwards shows that no delete request
        // reached the server.
        alice.setFace("face-b64");
        SPUtils.clearUserInfo(ctx);
        // A one-element array lets the anonymous listener store its answer, because a captured
        // local must be effectively final; errors are stored as code, a space, then the message.
        String[] result = new String[1];
        EpassSelfSDK.Builder().deleteFace(ctx, new CommonResultListener() {
            public void success() { result[0] = "ok"; }
            public void error(String code, String msg) { result[0] = code + " " + msg; }
        });
        assertEquals("NoJwt 当前内部无JWT数据，未登录，需要登录后才能调用此接口", result[0]);
        assertEquals("face-b64", alice.getFace());
    }
}
