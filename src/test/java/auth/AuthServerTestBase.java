package auth;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.garvotor.eaccount3.callback.GetAuthTypeCallBack;
import com.garvotor.eaccount3.callback.LoginAuthCallBack;
import com.garvotor.eaccount3.callback.QrTypeResultCallback;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs EpassAuthSDK against a MockWebServer that answers the auth endpoints in the shapes the SDK
 * parses. Rx runs on the calling thread. Every callback lands in {@link #events} as one line.
 */
public abstract class AuthServerTestBase {
    static final String JWT = "eyJhbGciOiJIUzI1NiJ9."
            + Base64.encodeToString("{\"userid\":\"u-1\",\"appid\":\"app-1\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
            + ".sig";
    static final String SESSION = "ep:alice:1";

    final Context context = RuntimeEnvironment.getApplication();
    final EpassAuthSDK sdk = EpassAuthSDK.Builder();
    final MockWebServer server = new MockWebServer();
    final List<String> events = new ArrayList<>();
    /** path and JSON body of each request, in order */
    final List<String[]> requests = new ArrayList<>();
    final Recorder rec = new Recorder();

    @Before
    public void startServer() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                requests.add(new String[]{request.getPath(), body});
                return answer(request.getPath(), body.isEmpty() ? new JSONObject() : JSON.parseObject(body));
            }
        });
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.start();
        EpassBaseSDK base = EpassBaseSDK.Builder().init(context);
        base.updateBaseUrl(server.url("/").toString());
        base.updateLoginUrl(server.url("/login/").toString());
        base.updateAppId("app-1");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    String last() {
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    JSONObject lastBody() {
        return JSON.parseObject(requests.get(requests.size() - 1)[1]);
    }

    String sp(String key) {
        return (String) SPUtils.get(context, key, "");
    }

    /** first factor of a login: leaves the session that the link auths go on with */
    void passwordStep() {
        sdk.linkPasswordAuth(context, "alice", "secret", (AuthCallBack) rec);
        events.clear();
    }

    /** logs in through the SDK's own login (authCenterSdk/authExecute), which stores jwt and user */
    void login() {
        LoginAuthReq.AuthParaBean para = new LoginAuthReq.AuthParaBean();
        para.setLoginName("alice");
        para.setPassword("secret");
        sdk.loginAuth(context, "chain-1", EpassAuthSDK.LOGIN_TYPE_PASSWORD, para, "lck", "", "app-1", rec);
        events.clear();
    }

    static MockResponse ok(Object data) {
        JSONObject o = new JSONObject();
        o.put("success", true);
        o.put("code", "0");
        o.put("message", "ok");
        o.put("data", data);
        return new MockResponse().setBody(o.toJSONString());
    }

    static MockResponse fail(String code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("success", false);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return new MockResponse().setBody(o.toJSONString());
    }

    /** a finished login: jwt, nothing more to do */
    static JSONObject done() {
        JSONObject d = new JSONObject();
        d.put("jwt", JWT);
        d.put("authList", "pwd");
        d.put("authedList", "pwd");
        d.put("nextAuthType", "none");
        return d;
    }

    MockResponse answer(String path, JSONObject req) {
        JSONObject para = req.getJSONObject("authPara");
        if (path.equals("/api/auth/doauth")) {
            switch (req.getString("authModuleCode")) {
                case "pwd":
                    if (!"secret".equals(para.getString("password"))) {
                        return fail("dispatchcentre.password.error", "用户名或密码错误", null);
                    }
                    JSONObject step = new JSONObject();
                    step.put("epsessionId", SESSION);
                    step.put("nextAuthType", "gesture");
                    step.put("authList", "pwd,gesture");
                    step.put("authedList", "pwd");
                    return ok(step);
                case "sms":
                    if ("123456".equals(para.getString("smsCode"))) {
                        return ok(done());
                    }
                    if ("3".equals(req.getString("wiresAuth"))) {
                        JSONObject check = new JSONObject();
                        check.put("devBindExpectAuthType", "sms");
                        check.put("epsessionId", SESSION);
                        return fail("not.common.device.need.check", "需绑定设备", check);
                    }
                    return fail("dispatchcentre.sms.code.error", "短信验证码错误", null);
                case "gesture":
                    return "1235".equals(para.getString("password")) ? ok(done()) : fail("dispatchcentre.gesture.error", "手势密码错误", null);
                default:
                    return ok(done());
            }
        }
        switch (path) {
            case "/api/auth/commonAuth":
                return "wrong".equals(req.getString("authData")) ? fail("dispatchcentre.auth.error", "认证失败", null) : ok(true);
            case "/api/auth/getAuthType":
                JSONObject type = new JSONObject();
                type.put("nextAuthType", "qr");
                return ok(type);
            case "/authn/authn/sendSmsMsg?lang=zh_CN&loginName=13800000000":
                return new MockResponse().setBody("验证码已发送");
            case "/authn/getOtpKey?userId=u-1&accessToken=xxx":
                JSONObject key = new JSONObject();
                key.put("otpKey", "K-1");
                return ok(key);
            case "/login/authCenter/initApp":
                JSONObject init = new JSONObject();
                init.put("otpGenerateTime", "60");
                return ok(init);
            case "/authn/authn/queryAuthMethods":
                JSONObject method = new JSONObject();
                method.put("authChainCode", "chain-1");
                method.put("moduleCode", "module-1");
                JSONArray methods = new JSONArray();
                methods.add(method);
                return ok(methods);
            case "/authn/authn/authExecute":
                return ok(true);
            case "/login/authCenterSdk/authExecute":
                JSONObject user = new JSONObject();
                user.put("headerAuthorization", JWT);
                user.put("usk", "usk-1");
                user.put("loginName", "alice");
                user.put("userId", "u-1");
                return ok(user);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** one recorder for every callback type; pass it cast to the type the overload wants */
    class Recorder implements AuthCallBack, AuthCallBackByMessage, AuthCallByBindBack, AuxAuthCallBack,
            AuxAuthCallBackByMessage, SingalAuthCallBack, SingalAuthCallBackByMessage, CommonCallBack,
            GetAuthTypeCallBack, LoginAuthCallBack, QrTypeResultCallback {
        public void doAuthSuccess(String authList, String authedList) {
            events.add("success " + authList + "/" + authedList);
        }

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
            events.add("login " + message);
        }

        public void success(QrType type, String appId, String epsessionTag) {
            events.add("qr " + type + " " + appId + " " + epsessionTag);
        }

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
