/*
 * Activates the app end to end through the AppJobs rule, which starts the company server and runs
 * Rx inline. There are three routes: the company's QR code on the launcher, an encrypted QR code
 * on the invitation-code screen, and a typed invitation code. Each successful route ends on the
 * password login screen, after which the tests read what activation stored in Hawk, SPUtils and
 * the company and auth-type managers. Refused input must leave a toast, start no screen and store
 * nothing.
 */
package com.ixvifen.epassplus;

import android.content.Context;
import android.widget.EditText;

import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.auth.V2SignUtil;
import com.ixvifen.epassplus.db.manager.AppAuthTypeDataManager;
import com.ixvifen.epassplus.db.manager.CompanyDataManager;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveByCodeActivity;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.LoginByPasswordActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixvifen.epassplus.AppJobs.click;
import static com.ixvifen.epassplus.AppJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Activation of the app for the company: by its QR code, and by invitation code. */
@RunWith(RobolectricTestRunner.class)
public class ActivationJobsTest {

    @Rule
    public final AppJobs app = new AppJobs();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void companyQrCodeActivatesAndOpensTheLoginScreen() {
        // Scans the server's activation QR code and starts the password login screen the app asks
        // for next.
        app.activated();

        // The API URL and the login URL come from the server, and the client id is stored under
        // bambooclound_app_id.
        assertEquals(app.server().url(), Hawk.get("apiUrl"));
        assertEquals(app.server().loginUrl(), Hawk.get("login"));
        assertEquals(app.server().company().getClientId(), SPUtils.get(context, "bambooclound_app_id", ""));
        assertEquals(app.server().url(), CompanyDataManager.Companion.with().getCompanyInfo().getServiceURL());
        // The OTP time step from the company, 30 seconds, is kept for the one-time-password
        // screens.
        assertEquals(30, (int) Hawk.get("OTP_STEP"));
        assertTrue(AppAuthTypeDataManager.Companion.with().getAppAuthType().getIsHaveSms());
    }

    @Test
    public void qrCodeOfNoCompanyIsRefused() {
        // A plain web URL that is not an activation QR code.
        app.activateByQr("https://example.com/not-a-company");

        assertEquals(context.getString(R.string.no_company), app.toast());
        assertTrue(app.nothingStarted());
        // The client id still reads as the default, so nothing was stored.
        assertEquals("", SPUtils.get(context, "bambooclound_app_id", ""));
    }

    /** The code screen scans the company's encrypted QR code ($SM4 record$) and activates like the code. */
    @Test
    public void encryptedCompanyQrCodeActivatesFromTheCodeScreen() {
        // Opens the invitation-code screen from the launcher; the next click opens its scanner.
        click(app.launch().findViewById(R.id.active_main_code_btn));
        ActiveByCodeActivity byCode = app.next(ActiveByCodeActivity.class);
        click(byCode.findViewById(R.id.active_code_qr_btn));
        // A $-wrapped record encrypted under a different key is refused the same way as a QR code
        // of no company.
        app.scan(byCode, "$" + V2SignUtil.encrypt(app.server().companyInfoJson(), "placeholder_key1") + "$");
        assertEquals(context.getString(R.string.no_company), app.toast());
        assertTrue(app.nothingStarted());

        click(byCode.findViewById(R.id.active_code_qr_btn));
        // The server's own encrypted activation QR code activates the app and opens the password
        // login.
        app.scan(byCode, app.server().encryptedActivationQr());
        app.next(LoginByPasswordActivity.class);
        assertEquals(app.server().url(), CompanyDataManager.Companion.with().getCompanyInfo().getServiceURL());
        assertEquals(app.server().company().getOperator(), SPUtils.get(context, "bambooclound_user_operator", ""));
    }

    /** The activation service (the app's activation setting) knows the company by its invitation code. */
    @Test
    public void invitationCodeActivatesLikeTheQrCode() {
        // Gives the company this invitation code on the server.
        app.server().company().setInvitationCode("886600");
        ActiveMainActivity launcher = app.launch();
        click(launcher.findViewById(R.id.active_main_code_btn));
        ActiveByCodeActivity byCode = app.next(ActiveByCodeActivity.class);

        // 整段粘贴的邀请码同样可以绑定
        ((EditText) byCode.findViewById(R.id.active_code_edit)).setText("123456");
        // Setting the whole text at once, as a paste does, already enables the bind button.
        assertTrue(byCode.findViewById(R.id.active_code_bind_btn).isEnabled());
        // type clears the field and enters the digits one by one; 123456 is not the company's
        // code.
        type(byCode, R.id.active_code_edit, "123456");
        click(byCode.findViewById(R.id.active_code_bind_btn));
        // A wrong code is refused with a toast, and no screen starts.
        assertEquals("邀请码无效", app.toast());
        assertTrue(app.nothingStarted());

        type(byCode, R.id.active_code_edit, "886600");
        assertTrue(byCode.findViewById(R.id.active_code_bind_btn).isEnabled());
        click(byCode.findViewById(R.id.active_code_bind_btn));
        app.next(LoginByPasswordActivity.class);

        assertEquals("示例科技有限公司", CompanyDataManager.Companion.with().getCompanyInfo().getCompanyName());
        assertEquals("886600", CompanyDataManager.Companion.with().getCompanyInfo().getActiveCode());
        assertEquals(app.server().url(), Hawk.get("apiUrl"));
        // On the invitation-code route the stored client id is epass_app.
        assertEquals("epass_app", SPUtils.get(context, "bambooclound_app_id", ""));
        assertEquals(app.server().company().getOperator(), SPUtils.get(context, "bambooclound_user_operator", ""));
        // A login URL was stored; only that it is non-empty is checked here.
        assertFalse(Hawk.<String>get("login", "").isEmpty());
    }
}
