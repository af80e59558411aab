/*
 * Shared setup for the auth SDK tests. Each test gets a freshly started server rule with an
 * activated SDK and no login, a company that requires signed requests, and one Recorder that turns
 * each callback into a line of text in events. Tests drive the SDK and compare last() with the
 * expected line. passwordStep and login first put the test user in the login-session or logged-in
 * state that later factor calls need.
 */
package auth;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvotor.eaccount3.bean.DoAuthResponse;
import com.garvotor.eaccount3.bean.LoginAuthReq;
import com.garvotor.eaccount3.call.EpassAuthSDK;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.eaccount3.callback.LoginAuthCallBack;
import com.garvotor.eaccount3.callback.QrTypeResultCallback;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.StandInServer;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Company;
import stubserver.CompanyServer;
import stubserver.User;

/**
 * Runs EpassAuthSDK against the company server stand-in, set up from its activation data the way
 * the app sets it. Rx runs on the calling thread. Every callback lands in {@link #events} as one line.
 */
public abstract class AuthServerTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    final EpassAuthSDK sdk = EpassAuthSDK.Builder();
    @Rule
    public final StandInServer standIn = new StandInServer(false);
    final CompanyServer server = standIn.server;
    final Company company = server.company();
    /**
     * The test user on whom tests set gesture, face and voice values and device bindings on the
     * server.
     */
    final User alice = server.user("alice");
    final List<String> events = new ArrayList<>();
    final Recorder rec = new Recorder();

    /** The company signs its requests; the rule activates the SDK with that setting. */
    AuthServerTestBase() {
        // Field initialisers have already run at this point, and the rule's before() runs later,
        // so activation reads this flag as true.
        company.setNeedSign(true);
    }

    String last() {
        // Returns null when no callback has fired yet, so a test expecting a line fails on the
        // equality check rather than on an index.
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    String sp(String key) {
        // A missing key reads as the empty string, which the tests use to check that a stored
        // value was removed.
        return (String) SPUtils.get(context, key, "");
    }

    String deviceId() {
        return EpassBaseSDK.Builder().getDeviceID(context);
    }

    /** first factor of a login that needs these further factors: leaves the session they go on with */
    void passwordStep(String factors) {
        company.setSecondFactors(factors);
        sdk.linkPasswordAuth(context, "alice", "Passw0rd!", (AuthCallBack) rec);
        // Only the password is done and the requested factors remain. For "face", the line is
        // "success pwd,face/pwd".
        assertEquals("success pwd," + factors + "/pwd", last());
    }

    /** the SDK's own login (authCenterSdk), which stores the jwt, usk and user */
    void login() {
        sdk.getAuthChainCode(context, (CommonCallBack) rec);
        // The chain code arrives through success(String) as "ok " followed by JSON, so the first
        // three characters are cut off before parsing.
        JSONObject chain = JSON.parseObject(last().substring(3));
        LoginAuthReq.AuthParaBean para = new LoginAuthReq.AuthParaBean();
        para.setLoginName("alice");
        para.setPassword("Passw0rd!");
        // Uses the chain code and lck from that response together with the company's client id.
        // Success is recorded as the single word "login".
        sdk.loginAuth(context, chain.getString("authChainCode"), EpassAuthSDK.LOGIN_TYPE_PASSWORD, para,
                chain.getString("lck"), "", company.getClientId(), rec);
        assertEquals("login", last());
        // Cleared so that a test's first assertion sees only the test's own calls.
        events.clear();
    }

    /** one recorder for every callback type; pass it cast to the type the overload wants */
    class Recorder implements AuthCallBack, AuthCallBackByMessage, AuthCallByBindBack, AuxAuthCallBack,
            AuxAuthCallBackByMessage, SingalAuthCallBack, SingalAuthCallBackByMessage, CommonCallBack,
            LoginAuthCallBack, QrTypeResultCallback {
        public void doAuthSuccess(String authList, String authedList) {
            events.add("success " + authList + "/" + authedList);
        }

        /**
         * The variants that carry a message append it, which is how tests check the success text.
         */
        public void doAuthSuccess(String authList, String authedList, String message, String code) {
            events.add("success " + authList + "/" + authedList + " " + message);
        }

        public void needBindDevice(String authType) {
            events.add("bind " + authType);
        }

        public void needBindDevice(String authType, String message, String code) {
            events.add("bind " + authType + " " + message);
        }

        public void needBindDevice(String authType, DoAuthResponse.AddtionalInfoBean info) {
            events.add("bind " + authType);
        }

        public void auxAuthSuccess() {
            events.add("aux");
        }

        public void auxAuthSuccess(String message, String code) {
            events.add("aux " + message);
        }

        public void signalAuthSuccess(boolean result) {
            events.add("signal " + result);
        }

        public void signalAuthSuccess(boolean result, String message, String code) {
            events.add("signal " + result);
        }

        public void success(String data) {
            events.add("ok " + data);
        }

        public void success(String body, String message) {
            events.add("login");
        }

        /**
         * Fields are joined with single spaces, so a result with empty app id and tag ends in two
         * spaces, as in "qr AUTH  ".
         */
        public void success(QrType type, String appId, String epsessionTag) {
            events.add("qr " + type + " " + appId + " " + epsessionTag);
        }

        /**
         * Every failure method records only the code, so tests match on codes and never on
         * messages.
         */
        public void fail(String code, String msg) {
            events.add("error " + code);
        }

        public void fail(String code, String message, String data) {
            events.add("error " + code);
        }

        public void error(String code, String msg) {
            events.add("error " + code);
        }
    }
}
