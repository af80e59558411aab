package com.garvotor.epassbase;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Company;
import stubserver.CompanyServer;

/**
 * The server stand-in for a test of the SDK: started on localhost with Rx run inline, the SDK set
 * from the company's activation data as activation sets it, and alice logged in on "phone-1".
 */
public class StandInServer extends ExternalResource {
    public final CompanyServer server = new CompanyServer();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final boolean loggedIn;

    public StandInServer() {
        this(true);
    }

    /** loggedIn false: the SDK is activated, nobody is logged in. */
    public StandInServer(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    protected void before() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server.start();
        activate();
        if (loggedIn) {
            logIn("alice", "phone-1");
        }
    }

    @Override
    protected void after() {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The SDK settings that activation takes from the company's QR code and company info. */
    public void activate() {
        JSONObject qr = JSON.parseObject(server.activationQr());
        JSONObject info = JSON.parseObject(server.companyInfoJson());
        JSONObject user = info.getJSONObject("authenticationUserInfo");
        EpassBaseSDK sdk = EpassBaseSDK.Builder().init(ctx);
        sdk.updateBaseUrl(info.getString("serviceURL"));
        sdk.updateLoginUrl(qr.getString("loginUrl"));
        sdk.updateAppId(qr.getString("clientId"));
        sdk.updateOperator(user.getString("name"));
        sdk.updateAuthKey(user.getString("authKey"));
        sdk.updateIsSign(user.getBooleanValue("needSign"));
        sdk.updateSign(user.getString("signKey"));
        sdk.updateIsEncrypt(user.getBooleanValue("needEncrypt"));
        sdk.updateEncryptKey(user.getString("encryptKey"));
        sdk.updateIsCheckSession(user.getBooleanValue("needSessionMge"));
    }

    /** A login of the user on the device, stored as the SDK's login stores it (LoginResultObserver). */
    public void logIn(String loginName, String deviceId) {
        String jwt = server.company().issueJwt(loginName, deviceId);
        List<Company.Token> tokens = server.company().tokens(loginName);
        Company.Token token = tokens.get(tokens.size() - 1);
        SPUtils.put(ctx, "bambooclound_jwt", jwt);
        SPUtils.put(ctx, "H5_LOGIN_USK", token.getUsk());
        SPUtils.put(ctx, "H5_LOGIN_NAME", loginName);
        SPUtils.put(ctx, "H5_USER_ID", token.getUser().getId());
    }
}
