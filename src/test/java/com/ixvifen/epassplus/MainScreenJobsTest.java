package com.ixvifen.epassplus;

import static com.ixvifen.epassplus.AppJobs.USER;
import static com.ixvifen.epassplus.AppJobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.SignUtil;
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.OtpShowActivity;
import com.ixvifen.epassplus.mvp.ui.activity.QrActivity;
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog;
import com.king.zxing.CaptureHelper;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Company;

/** 主界面各页的工作：在线令牌、扫码批准桌面登录、用户页、工作台、消息、推送、回到前台的会话检查 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Rule
    public final AppJobs app = new AppJobs();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 时钟走一秒：倒计时刷新口令并查询等待认证的应用 */
    private static void tick() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** 口令是该密钥在当前（或刚过去的）时间步的口令 */
    private static void assertOtp(String secret, String shown) {
        int step = Hawk.get("OTP_STEP");
        long counter = System.currentTimeMillis() / 1000 / step;
        byte[] key = secret.getBytes(StandardCharsets.UTF_8);
        assertTrue(shown, shown.equals(SignUtil.generateTOTP(key, counter, 6))
                || shown.equals(SignUtil.generateTOTP(key, counter - 1, 6)));
    }

    /** 忘掉此前请求过的界面（权限请求等），之后 nothingStarted 只看新的 */
    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** 另一台设备上的同一用户注销了本机的会话：服务器不再认识它 */
    private void logOffThisSessionElsewhere(Activity activity) throws Exception {
        String other = app.server().company().issueJwt(USER, "desktop");
        String body = "{\"session\":\"" + SPUtils.get(activity, "USER_TOKEN", "") + "\"}";
        new OkHttpClient().newCall(new Request.Builder()
                .url(app.server().url() + "bam-epass-service/api/session/logOffSession")
                .header("Authorization", "Bearer " + other)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
    }

    /** 在线令牌页点“扫一扫”，相机看到这个二维码，结果交回主界面 */
    private void scanOnKeyTab(MainActivity main, String qrContent) {
        click(main.findViewById(R.id.online_key_qr_layout));
        Intent scan = app.started(QrActivity.class);
        QrActivity qr = Robolectric.buildActivity(QrActivity.class, scan).setup().get();
        assertTrue(CaptureHelper.scanPicture(AppJobs.qrPicture(qrContent)));
        shadowOf(main).receiveResult(scan, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        AppJobs.idle();
    }

    @Test
    public void onlineKeyTabShowsTheOtpTheSessionsAndTheLoginWaitingForIt() throws Exception {
        MainActivity main = app.loginAlice();
        tick();
        String secret = app.server().user(USER).getOtpSecret();
        assertOtp(secret, text(main, R.id.online_key_otp_code));
        assertEquals("1", text(main, R.id.key_online_device_hint));

        // 桌面登录要求输入口令：在线令牌页提示，点击打开口令页，口令页倒计时显示同一口令
        app.server().requestDesktopApproval(USER, "otp");
        tick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.online_key_goto_auth_layout).getVisibility());
        click(main.findViewById(R.id.wait_auth_app_goto));
        OtpShowActivity otpPage = app.next(OtpShowActivity.class);
        tick();
        assertOtp(secret, text(otpPage, R.id.otp_show_code));
        int left = Integer.parseInt(text(otpPage, R.id.otp_show_count_down));
        assertTrue(left >= 0 && left <= (int) Hawk.get("OTP_STEP"));

        // 会话已被注销：服务器答 401，只能退出登录
        logOffThisSessionElsewhere(main);
        drainStarted();
        click(main.findViewById(R.id.wait_auth_app_goto));
        assertTrue(app.nothingStarted());
        OneButtonAlertDialog dialog = (OneButtonAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout_exit_title), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void desktopLoginApprovedByQrScannedOnTheKeyTab() {
        MainActivity main = app.loginAlice();
        Company.DesktopLogin login = app.server().newDesktopLoginQr();
        scanOnKeyTab(main, app.server().desktopLoginQr(login));
        assertEquals("approved", login.getStatus());
        assertEquals("Elogin认证成功", app.toast());

        Company.DesktopLogin byUrl = app.server().newDesktopLoginQr();
        scanOnKeyTab(main, app.server().desktopLoginQrUrl(byUrl));
        assertEquals("approved", byUrl.getStatus());

        // 服务器不认识的二维码：被拒绝，什么也没有批准
        scanOnKeyTab(main, app.server().loginUrl() + "qr/unknown");
        assertEquals("接口发生错误，请检查后台", app.toast());
        Company.DesktopLogin waiting = app.server().newDesktopLoginQr();
        scanOnKeyTab(main, app.server().desktopLoginQr(waiting).replace(waiting.getTag(), "unknown"));
        assertNotEquals("Elogin认证成功", app.toast());
        assertEquals("waiting", waiting.getStatus());
    }
}
