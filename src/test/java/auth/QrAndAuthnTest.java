/*
 * Tests desktop-login QR handling and the authn calls against the server. Before each test, the
 * company's QR decrypt prefix and key are written to preferences. The type test shows how
 * encrypted, plain and unrelated text are told apart. The approval test shows that approving needs
 * a logged-in SDK and updates the server's desktop login.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvotor.eaccount3.call.EpassAuthSDK;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.eaccount3.callback.QrTypeResultCallback;
import com.garvotor.epassbase.sp.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Company;

/** desktop-login QR codes (type and approval) and the authn calls (auth methods, auxiliary auth) */
@RunWith(RobolectricTestRunner.class)
public class QrAndAuthnTest extends AuthServerTestBase {

    @Before
    public void qrKeys() {
        // Written before each test so that the encrypted codes below are read with the company's
        // own values.
        SPUtils.put(context, "bambooclound_qr_decrypt_prefix", company.getQrDecryptPrefix());
        SPUtils.put(context, "bambooclound_qr_decrypt_key", company.getQrDecryptKey());
    }

    @Test
    public void typeOfAScannedCode() {
        Company.DesktopLogin login = server.newDesktopLoginQr();
        sdk.getQrType(context, server.desktopLoginQrEncrypted(login), (QrTypeResultCallback) rec);
        // An encrypted code is typed AUTH with an empty app id and tag, hence the two trailing
        // spaces.
        assertEquals("qr AUTH  ", last());
        sdk.getQrType(context, server.desktopLoginQr(login), (QrTypeResultCallback) rec);
        // A plain code carries the client id and the login's tag.
        assertEquals("qr ELOGIN " + company.getClientId() + " " + login.getTag(), last());
        sdk.getQrType(context, "hello", (QrTypeResultCallback) rec);
        assertEquals("qr NONE  ", last());
    }

    @Test
    public void approvalOfAScannedCode() {
        Company.DesktopLogin encrypted = server.newDesktopLoginQr();
        sdk.authQR(context, server.desktopLoginQrEncrypted(encrypted), (AuthCallBackByMessage) rec);
        // No login has happened yet, so approval fails with NoJwt.
        assertEquals("error NoJwt", last());
        login();
        sdk.authQR(context, server.desktopLoginQrEncrypted(encrypted), (AuthCallBackByMessage) rec);
        assertEquals("success qr/qr 成功", last());
        // Approval also changes the server's record for that login, not only the callback.
        assertEquals("approved", encrypted.getStatus());
        Company.DesktopLogin plain = server.newDesktopLoginQr();
        // The AuthCallBack overload reports no message, so the line ends after the two lists.
        sdk.authQR(context, server.desktopLoginQr(plain), (AuthCallBack) rec);
        assertEquals("success qr/qr", last());
        assertEquals(alice, plain.getUser());
    }

    @Test
    public void authMethodsOfTheApp() {
        sdk.queryAuthMethods(context, (CommonCallBack) rec);
        // The raw response JSON must list the gesture chain code that the aux test uses.
        assertTrue(last(), last().contains("\"authChainCode\":\"chain_appGesture\""));
    }

    @Test
    public void auxAuthIsSignedWithTheOneTimeCode() {
        alice.setGesture("1235");
        login();
        sdk.auxAuth(context, "chain_appGesture", "appGesture", EpassAuthSDK.AUTH_TYPE_GESTURE, "1111", (CommonCallBack) rec);
        assertEquals("error dispatchcentre.authing.gesture.error", last());
        // The wrong gesture gives the gesture error code, and the enrolled one returns an empty
        // JSON object.
        sdk.auxAuth(context, "chain_appGesture", "appGesture", EpassAuthSDK.AUTH_TYPE_GESTURE, "1235", (CommonCallBack) rec);
        assertEquals("ok {}", last());
    }
}
