/*
 * Drives the sign-in screens end to end against the stub identity server that the AppJobs rule
 * provides. Each test configures the company or user on that server, acts on views by id, then
 * checks the toast, whether a new screen was started, and what the server or SharedPreferences
 * hold afterwards. Every test first submits a wrong value and confirms the user stays on the same
 * screen, then submits the right one there, so one activity instance goes through both the failure
 * and the success path. SMS codes are requested through the app and then read back from the
 * server.
 */
package com.ixvifen.epassplus;

import android.content.Context;

import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;
import com.ixvifen.epassplus.app.utils.SignUtil;
import com.ixvifen.epassplus.mvp.ui.activity.BindDeviceActivityActivity;
import com.ixvifen.epassplus.mvp.ui.activity.BindDeviceInputSmsActivity;
import com.ixvifen.epassplus.mvp.ui.activity.GestureAuthActivity;
import com.ixvifen.epassplus.mvp.ui.activity.GetPasswordActivity;
import com.ixvifen.epassplus.mvp.ui.activity.LoginByPasswordActivity;
import com.ixvifen.epassplus.mvp.ui.activity.LoginBySmsActivity;
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity;
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

import static com.ixvifen.epassplus.AppJobs.PASSWORD;
import static com.ixvifen.epassplus.AppJobs.PHONE;
import static com.ixvifen.epassplus.AppJobs.USER;
import static com.ixvifen.epassplus.AppJobs.click;
import static com.ixvifen.epassplus.AppJobs.confirm;
import static com.ixvifen.epassplus.AppJobs.draw;
import static com.ixvifen.epassplus.AppJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Login by password and by SMS, device binding, forgotten password and the factor chain. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Toast text for a rejected SMS code, shared by the SMS-login, device-binding and
     * password-reset tests.
     */
    private static final String WRONG_SMS = "短信验证码错误";

    /**
     * JUnit builds a new test object for each test method, so each test gets its own AppJobs rule
     * instance.
     */
    @Rule
    public final AppJobs app = new AppJobs();

    /**
     * Robolectric application context, through which SPUtils is read to see what the login stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void passwordLoginKeepsWhatLaterScreensRead() {
        LoginByPasswordActivity login = app.activated();
        app.loginByPassword(login, USER, "wrong");
        assertEquals("用户名或密码错误", app.toast());
        // A rejected password leaves the login screen in place with no activity started.
        assertTrue(app.nothingStarted());

        app.loginByPassword(login, USER, PASSWORD);
        app.next(MainActivity.class);

        // After success the JWT must be stored and reused as the authorization value, the session
        // key left empty, the user token equal to the usk of the first token the server holds for
        // the user, and the entity id equal to the company's client id.
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        assertFalse(jwt.isEmpty());
        assertEquals("", SPUtils.get(context, "bambooclound_request_ep_session", ""));
        assertEquals(jwt, SPUtils.get(context, "HEADER_AUTHORIZAITION", ""));
        assertEquals(app.server().company().tokens(USER).get(0).getUsk(), SPUtils.get(context, "USER_TOKEN", ""));
        assertEquals(app.server().company().getClientId(), SPUtils.get(context, "ENTITY_ID", ""));
    }

    /** A company that offers only SMS login opens the SMS screen after activation. */
    @Test
    public void smsLoginRefusesAWrongCode() {
        // Login methods are set as a pipe-separated list; without password login, activation leads
        // to the SMS screen.
        app.server().company().setLoginMethods("sms|face");
        app.activateByQr();
        LoginBySmsActivity sms = app.next(LoginBySmsActivity.class);
        type(sms, R.id.login_by_sms_username_edit, PHONE);
        click(sms.findViewById(R.id.login_by_sms_get_sms_btn));
        // The code can only be read from the stub server after the app has asked for it; null
        // would mean no SMS was sent.
        String code = app.server().lastSmsCode(PHONE);
        assertNotNull(code);

        type(sms, R.id.login_by_sms_edit, other(code));
        click(sms.findViewById(R.id.login_by_sms_login_btn));
        assertEquals(WRONG_SMS, app.toast());
        assertTrue(app.nothingStarted());

        type(sms, R.id.login_by_sms_edit, code);
        click(sms.findViewById(R.id.login_by_sms_login_btn));
        app.next(MainActivity.class);
    }

    @Test
    public void unboundDeviceIsBoundBySmsWithTheTrustChosen() {
        app.server().company().setDeviceBindRequired(true);
        app.loginByPassword(app.activated(), USER, PASSWORD);
        BindDeviceActivityActivity bind = app.next(BindDeviceActivityActivity.class);
        click(bind.findViewById(R.id.bind_device_login_btn));
        BindDeviceInputSmsActivity input = app.next(BindDeviceInputSmsActivity.class);
        click(input.findViewById(R.id.bind_device_get_sms_btn));
        String code = app.server().lastSmsCode(PHONE);
        assertNotNull(code);

        type(input, R.id.bind_device_sms_edit, other(code));
        click(input.findViewById(R.id.bind_device_login_btn));
        // Submitting the code opens a trust-type dialog, and the toast is asserted only after the
        // short-trust item is picked from it.
        click(AppJobs.dialogItem(context.getString(R.string.trust_type_short)));
        assertEquals(WRONG_SMS, app.toast());
        assertTrue(app.nothingStarted());

        type(input, R.id.bind_device_sms_edit, code);
        click(input.findViewById(R.id.bind_device_login_btn));
        click(AppJobs.dialogItem(context.getString(R.string.trust_type_short)));
        app.next(MainActivity.class);

        User alice = app.server().user(USER);
        assertTrue(alice.isBound(EpassBaseSDK.Builder().getDeviceID(context)));
        // The first bound device must carry the trust type that the short-trust choice maps to.
        assertEquals("2", alice.getDevices().get(0).getTrustType());
    }

    @Test
    public void forgottenPasswordIsResetBySmsThenLogsIn() {
        LoginByPasswordActivity login = app.activated();
        click(login.findViewById(R.id.login_by_password_forgot_password));
        GetPasswordActivity reset = app.next(GetPasswordActivity.class);
        type(reset, R.id.get_back_password_username_edit, PHONE);
        click(reset.findViewById(R.id.get_back_password_get_sms_btn));
        String code = app.server().lastSmsCode(PHONE);
        assertNotNull(code);
        type(reset, R.id.reset_password_username_edit, "N3wPassw0rd");
        type(reset, R.id.reset_password_sms_edit, "N3wPassw0rd");

        type(reset, R.id.get_back_password_sms_edit, other(code));
        click(reset.findViewById(R.id.get_back_password_login_btn));
        assertEquals(WRONG_SMS, app.toast());
        // The reset screen stays open after a wrong code and finishes only after a successful
        // reset, leaving the login activity from above to be reused.
        assertFalse(reset.isFinishing());

        type(reset, R.id.get_back_password_sms_edit, code);
        click(reset.findViewById(R.id.get_back_password_login_btn));
        assertTrue(ShadowToast.showedToast(context.getString(R.string.reset_success)));
        assertTrue(reset.isFinishing());

        // The old password must now fail and the new one must lead to the main screen.
        app.loginByPassword(login, USER, PASSWORD);
        assertEquals("用户名或密码错误", app.toast());
        app.loginByPassword(login, USER, "N3wPassw0rd");
        app.next(MainActivity.class);
    }

    /** The company asks for a gesture after the password: the dialog leads to the gesture screen. */
    @Test
    public void factorChainLeadsThroughTheGestureToMain() {
        app.server().company().setSecondFactors("gesture");
        // alice set her gesture through the 3x3 grid's points 0-1-2-4 (sent as "1235", digested)
        app.server().user(USER).setGesture(SignUtil.digest("1235"));
        app.loginByPassword(app.activated(), USER, PASSWORD);

        // With a second factor configured, a correct password shows a two-button dialog instead of
        // opening Main; confirm() accepts it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TwoButtonAlertDialog);
        confirm();
        GestureAuthActivity gesture = app.next(GestureAuthActivity.class);

        // Same first three points as the stored gesture but a different last point, so the digest
        // differs and the gesture is refused.
        draw(gesture, 0, 1, 2, 5);
        assertEquals("手势密码验证失败", app.toast());
        assertTrue(app.nothingStarted());

        draw(gesture, 0, 1, 2, 4);
        app.next(MainActivity.class);
    }

    /**
     * Returns a code certain to differ from the real one: "482913" gives "000000", while "000000"
     * itself gives "111111".
     */
    private static String other(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }
}
