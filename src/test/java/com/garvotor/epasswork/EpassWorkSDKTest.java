package com.garvotor.epasswork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.auth.V2SignUtil;
import com.garvotor.epasswork.callback.RequestListener;

import java.util.HashMap;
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

/** The workbench jobs through EpassWorkSDK against a server answering the shapes EpassWorkClient parses. */
@RunWith(RobolectricTestRunner.class)
public class EpassWorkSDKTest {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();
    private static final String KEY = "0123456789abcdef";
    private volatile String decryptedBody;
    private Context ctx;
    private final EpassWorkSDK sdk = EpassWorkSDK.Builder();

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        replies.put("/api/workbench/getApplicationList", "{\"办公\":[{\"appId\":\"app-1\",\"sortName\":\"Mail\"}]}");
        replies.put("/api/getChildUsersByApp", "{\"loginName\":\"alice\",\"subAccounts\":[\"alice01\",\"alice02\"]}");
        replies.put("/api/getEncryptedStringByApp", "{\"encryptedString\":\"cipher-1\"}");
        replies.put("/api/getAMToken", "\"am-token-1\"");
        replies.put("/api/session/authenticate", "{\"userId\":\"u1\",\"valid\":true}");
        replies.put("/api/jwt/verify", "true");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (request.getHeader("Authorization") == null || !request.getHeader("Authorization").contains("jwt-1")) {
                    return envelope(false, "error.dispatchercenter.jwt.additional.auth", "need more", "{\"epsessionid\":\"s-9\",\"nextAuthType\":\"face\"}");
                }
                MockResponse reply = envelope(true, "0", "done", replies.getOrDefault(path, "null"));
                if (SPUtils.isEncrytContent(ctx)) {
                    decryptedBody = V2SignUtil.decrypt(JSON.parseObject(request.getBody().clone().readUtf8()).getString("data"), KEY);
                    String cipher = EpassBaseSDK.Builder().encryt(reply.getBody().readUtf8(), KEY);
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"u\":\"" + cipher + "\"}");
                }
                return reply;
            }
        });
        server.start();
        EpassBaseSDK.Builder().init(ctx);
        EpassBaseSDK.Builder().updateBaseUrl(server.url("/").toString());
        EpassBaseSDK.Builder().updateOperator("operator");
        EpassBaseSDK.Builder().updateAuthKey("auth-key");
        SPUtils.put(ctx, "bambooclound_app_id", "epass-app");
        sdk.setJwtString(ctx, "jwt-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse envelope(boolean success, String code, String message, String data) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"success\":" + success + ",\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"data\":" + data + "}");
    }

    private Probe await(Probe probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (probe.result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return probe;
    }

    private RecordedRequest sent(String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals(path, request.getPath());
        return request;
    }

    private static JSONObject body(RecordedRequest request) {
        return JSON.parseObject(request.getBody().readUtf8());
    }

    @Test
    public void appListSubAccountsEncryptStringAndAmToken() throws Exception {
        Object apps = await(call(p -> sdk.getAuthAppList(ctx, p))).result;
        assertEquals("app-1", JSON.parseObject(apps.toString()).getJSONArray("办公").getJSONObject(0).getString("appId"));
        assertEquals("epass-app", sent("/api/workbench/getApplicationList").getHeader("appId"));

        Object subs = await(call(p -> sdk.querySubAccount(ctx, "app-1", p))).result;
        assertEquals("alice02", JSON.parseObject(subs.toString()).getJSONArray("subAccounts").getString(1));
        assertEquals("app-1", body(sent("/api/getChildUsersByApp")).getString("domainName"));

        assertEquals("cipher-1", await(call(p -> sdk.getEncryptString(ctx, "app-1", "alice01", p))).result);
        JSONObject encrypt = body(sent("/api/getEncryptedStringByApp"));
        assertEquals("app-1", encrypt.getString("plainStr"));
        assertEquals("alice01", encrypt.getString("propName"));
        assertEquals("jwt-1", encrypt.getString("jwt"));

        assertEquals("am-token-1", await(call(p -> sdk.getAmToken(ctx, "10.0.0.8", p))).result);
        assertEquals("10.0.0.8", body(sent("/api/getAMToken")).getString("domainName"));
    }

    @Test
    public void sessionCheckAndJwtVerify() throws Exception {
        Object session = await(call(p -> sdk.authenticate(ctx, p))).result;
        assertEquals("u1", JSON.parseObject(session.toString()).getString("userId"));
        assertEquals("GET", sent("/api/session/authenticate").getMethod());

        assertEquals(Boolean.TRUE, await(call(p -> sdk.verifyJwt(ctx, p))).result);
        JSONObject verify = body(sent("/api/jwt/verify"));
        assertEquals("epass-app", verify.getString("appId"));
        assertEquals("jwt-1", verify.getString("jwt"));
    }

    @Test
    public void additionalAuthGivesNextTypeAndNoJwtSendsNothing() throws Exception {
        sdk.setJwtString(ctx, "jwt-other");
        assertEquals("error.dispatchercenter.jwt.additional.auth face", await(call(p -> sdk.verifyJwt(ctx, p))).result);
        sent("/api/jwt/verify");

        sdk.setJwtString(ctx, null);
        assertEquals("NoJwt 当前内部无JWT数据，未登录，需要登录后才能调用此接口", await(call(p -> sdk.getAuthAppList(ctx, p))).result);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void encryptedRouteCarriesTheSameJob() throws Exception {
        EpassBaseSDK.Builder().updateEncryptKey(KEY);
        EpassBaseSDK.Builder().updateIsEncrypt(true);
        assertEquals("cipher-1", await(call(p -> sdk.getEncryptString(ctx, "app-1", "alice01", p))).result);
        sent("/api/getEncryptedStringByApp");
        assertEquals("alice01", JSON.parseObject(decryptedBody).getString("propName"));
    }

    private interface Job {
        void run(Probe probe);
    }

    private static Probe call(Job job) {
        Probe probe = new Probe();
        job.run(probe);
        return probe;
    }

    private static class Probe implements RequestListener {
        volatile Object result;

        public void onSuccess(Object data) { result = data; }
        public void onCodeError(String code, String msg) { result = code + " " + msg; }
    }
}
