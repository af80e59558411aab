package base;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.bean.BaseResponse;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.auth.V2SignUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    interface Api {
        @POST("api/test")
        Observable<BaseResponse<Object>> post(@Body Object body);
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final String[] outcome = new String[3];

    @Before
    public void setUp() throws Exception {
        server.start();
        EpassBaseSDK sdk = EpassBaseSDK.Builder().init(context);
        sdk.updateBaseUrl(server.url("/").toString());
        sdk.updateOperator("op1");
        sdk.updateAuthKey("auth-key");
        sdk.updateSign("sign-key");
        sdk.updateIsSign(true);
        sdk.updateAppId("app-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void call() {
        JSONObject body = new JSONObject();
        body.put("name", "u1");
        EpassBaseSDK.Builder().getAPi(context, Api.class).post(body).blockingSubscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object data, String message, String code) {
                outcome[0] = "success";
                outcome[1] = data.toString();
                outcome[2] = message;
            }

            @Override
            public void onCodeError(String code, String message, Object data) {
                outcome[0] = "error";
                outcome[1] = code;
                outcome[2] = message;
            }
        });
    }

    @Test
    public void signedRequestAndParsedReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"code\":\"0\",\"message\":\"ok\",\"data\":{\"id\":7}}"));
        call();
        RecordedRequest request = server.takeRequest();
        String body = request.getBody().readUtf8();
        assertEquals("op1", request.getHeader("operator"));
        assertEquals("app-1", request.getHeader("appId"));
        assertEquals(V2SignUtil.bodySign("sign-key", body), request.getHeader("sign"));
        assertEquals(V2SignUtil.encode("op1", "auth-key", Long.valueOf(request.getHeader("timestamp")),
                request.getHeader("randomstr")), request.getHeader("encode"));
        assertEquals("success", outcome[0]);
        assertEquals("{\"id\":7}", outcome[1]);
        assertEquals("ok", outcome[2]);
    }

    @Test
    public void serverErrorCodeClearsTheSession() {
        SPUtils.put(context, "bambooclound_request_ep_session", "s-1");
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"code\":\"error.session.time.out\",\"message\":\"timeout\"}"));
        call();
        assertEquals("error", outcome[0]);
        assertEquals("error.session.time.out", outcome[1]);
        assertEquals("", SPUtils.get(context, "bambooclound_request_ep_session", "x"));
    }
}
