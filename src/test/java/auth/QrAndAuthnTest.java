package auth;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.garvotor.eaccount3.call.EpassAuthSDK;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.eaccount3.callback.QrTypeResultCallback;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.SignUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** QR codes (type and approval) and the authn calls (auth methods, auxiliary auth) */
@RunWith(RobolectricTestRunner.class)
public class QrAndAuthnTest extends AuthServerTestBase {
    private static final String ELOGIN = "{\"data\":{\"appId\":\"app-2\",\"epsessionTag\":\"tag-1\"}}";

    @Test
    public void typeOfAScannedCode() {
        SPUtils.put(context, "bambooclound_qr_decrypt_prefix", "epass:");
        sdk.getQrType(context, "epass:abc", (QrTypeResultCallback) rec);
        assertEquals("qr AUTH  ", last());
        sdk.getQrType(context, ELOGIN, (QrTypeResultCallback) rec);
        assertEquals("qr ELOGIN app-2 tag-1", last());
        sdk.getQrType(context, "hello", (QrTypeResultCallback) rec);
        assertEquals("qr NONE  ", last());
    }

    @Test
    public void approvalOfAScannedCode() {
        login();
        sdk.authQR(context, "qr-content", (AuthCallBackByMessage) rec);
        assertEquals("success pwd/pwd ok", last());
        assertEquals("qr", lastBody().getString("authModuleCode"));
        assertEquals("qr-content", lastBody().getString("authChainCode"));
        sdk.authQR(context, ELOGIN, (AuthCallBack) rec);
        assertEquals("success pwd/pwd", last());
        assertEquals("app-2", lastBody().getString("appId"));
        assertEquals("tag-1", lastBody().getString("authChainCode"));
    }

    @Test
    public void approvalNeedsALogin() {
        sdk.authQR(context, "qr-content", (AuthCallBackByMessage) rec);
        assertEquals("error NoJwt", last());
        assertEquals(0, requests.size());
    }

    @Test
    public void authMethodsOfTheApp() {
        sdk.queryAuthMethods(context, (CommonCallBack) rec);
        assertEquals("ok [{\"authChainCode\":\"chain-1\",\"moduleCode\":\"module-1\"}]", last());
        assertEquals("app-1", lastBody().getString("entityId"));
    }

    @Test
    public void auxAuthIsSignedWithTheOneTimeCode() {
        login();
        sdk.auxAuth(context, "chain-1", "module-1", EpassAuthSDK.AUTH_TYPE_GESTURE, "1235", (CommonCallBack) rec);
        assertEquals("ok true", last());
        JSONObject para = lastBody().getJSONObject("authPara");
        assertEquals("1235", para.getString("gestureKey"));
        assertEquals(SignUtil.generateMyTOTP("module-1chain-1app-1alice"), para.getString("signCode"));
    }
}
