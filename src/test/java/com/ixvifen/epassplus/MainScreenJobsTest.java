/*
 * Exercises the main screen's tabs and the screens they open. Each test starts from
 * AppJobs.loginAlice, which activates the app by QR code against the company server and logs alice
 * in by password. Rx runs inline, and the AppJobs helpers idle or advance the main looper, so
 * every server answer has been handled before the next assertion. Tests check both what the
 * screens show and what the server recorded. Started intents sit in one queue, which drainStarted
 * empties before a test looks for the intent its next click causes. Sessions are ended from
 * outside the app by a direct HTTP call.
 */
package com.ixvifen.epassplus;

import static com.ixvifen.epassplus.AppJobs.USER;
import static com.ixvifen.epassplus.AppJobs.answerDialog;
import static com.ixvifen.epassplus.AppJobs.click;
import static com.ixvifen.epassplus.AppJobs.confirm;
import static com.ixvifen.epassplus.AppJobs.lookAtCamera;
import static com.ixvifen.epassplus.AppJobs.text;
import static com.ixvifen.epassplus.AppJobs.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epasswork.EpassWorkSDK;
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager;
import com.ixvifen.epassplus.mvp.model.entity.Jwt;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity;
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.ModifyLoginPasswordActivity;
import com.ixvifen.epassplus.mvp.ui.activity.NotifyMessageActivity;
import com.ixvifen.epassplus.mvp.ui.activity.NotifyMessageContentActivity;
import com.ixvifen.epassplus.mvp.ui.activity.OnlineDeviceActivity;
import com.ixvifen.epassplus.mvp.ui.activity.OtpShowActivity;
import com.ixvifen.epassplus.mvp.ui.activity.SafeInfoConfigActivity;
import com.ixvifen.epassplus.mvp.ui.activity.TrustDeviceActivity;
import com.ixvifen.epassplus.mvp.ui.activity.UserInfoActivity;
import com.ixvifen.epassplus.mvp.ui.activity.WebActivity;
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog;
import com.eidlink.aar.activity.AarReadCardActivity;
import com.orhanobut.hawk.Hawk;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Company;
import stubserver.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** 主界面各页的工作：在线令牌、扫码批准桌面登录、用户页、工作台、消息、推送、回到前台的会话检查 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // 一屏放得下工作台的全部应用分组
public class MainScreenJobsTest {

    /**
     * For each test the rule starts the company server on the activation port and makes Rx's io
     * and main schedulers trampolines; afterwards it shuts the server down and resets Rx.
     */
    @Rule
    public final AppJobs app = new AppJobs();

    /** 忘掉此前请求过的界面（权限请求等），之后 nothingStarted 只看新的 */
    private static void drainStarted() {
        // getNextStartedActivity both removes the head of the queue and tests it, so the empty
        // body loops until the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** 另一台设备上的同一用户注销了本机的会话：服务器不再认识它 */
    private void logOffThisSessionElsewhere(Activity activity) throws Exception {
        // Opens a second session for alice as the device desktop; its bearer token authorizes the
        // log-off.
        String other = app.server().company().issueJwt(USER, "desktop");
        // Names this phone's session by the USER_TOKEN the app saved at login.
        String body = "{\"session\":\"" + SPUtils.get(activity, "USER_TOKEN", "") + "\"}";
        // Sent with a plain OkHttp client rather than through the app, and the response is closed
        // unread.
        new OkHttpClient().newCall(new Request.Builder()
                .url(app.server().url() + "bam-epass-service/api/session/logOffSession")
                .header("Authorization", "Bearer " + other)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
    }

    /** 在线令牌页点“扫一扫”，相机看到这个二维码，结果交回主界面 */
    private void scanOnKeyTab(MainActivity main, String qrContent) {
        click(main.findViewById(R.id.online_key_qr_layout));
        // scan takes the QrActivity intent that the click queued, so the click must come first.
        app.scan(main, qrContent);
    }

    private static void changePassword(ModifyLoginPasswordActivity screen, String old, String changed) {
        // The new password goes into both the new field and the repeat field, so the two always
        // match here.
        AppJobs.type(screen, R.id.modify_password_old_edit, old);
        AppJobs.type(screen, R.id.modify_password_new_edit, changed);
        AppJobs.type(screen, R.id.modify_password_newonce_edit, changed);
        click(screen.findViewById(R.id.modify_password_login_btn));
    }

    /** 工作台上名为 name 的应用（其列表项，取第一个分组里的） */
    private static View appItem(MainActivity main, String name) {
        // Advances the main looper one second, so posted work such as filling the lists has run
        // before the views are searched.
        tick();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains name, ignoring case, so labels
        // other than app names can match too.
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // Keeps only app-name labels.
        found.removeIf(v -> v.getId() != R.id.item_work_app_name);
        View view = found.get(0);
        // Climbs to the child of the nearest RecyclerView ancestor, which is the whole list item
        // whose click opens the app.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> appGroups(MainActivity main) {
        tick();
        RecyclerView groups = main.findViewById(R.id.work_auth_type_list);
        List<String> names = new ArrayList<>();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so every
        // group must be on screen.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            names.add(text(groups.findViewHolderForAdapterPosition(i).itemView, R.id.item_work_group_name));
        }
        return names;
    }

    /** 推送服务通知应用：用户点开了这条通知 */
    private static void openNotification(String title, String content, String extras) {
        // The broadcast is addressed to this package only and carries the title, the alert text
        // and the extras JSON, which may be null.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushMessageReceiver.EXTRA_ALERT, content)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras));
        // Broadcasts are delivered on the main looper, so idling lets the receiver run.
        AppJobs.idle();
    }

    @Test
    public void onlineKeyTabShowsTheOtpTheSessionsAndTheLoginWaitingForIt() throws Exception {
        MainActivity main = app.loginAlice();
        // One tick lets the key tab show its first code.
        tick();
        String secret = app.server().user(USER).getOtpSecret();
        // assertOtp accepts the code of the current or the previous time step. For example, with a
        // 30-second step at 1 000 000 015 s since the epoch, it accepts counter 33 333 333 or 33
        // 333 332.
        AppJobs.assertOtp(secret, Hawk.get("OTP_STEP"), text(main, R.id.online_key_otp_code));
        // Only this phone's session exists so far.
        assertEquals("1", text(main, R.id.key_online_device_hint));

        // 桌面登录要求输入口令：在线令牌页提示，点击打开口令页，口令页倒计时显示同一口令
        app.server().requestDesktopApproval(USER, "otp");
        tick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.online_key_goto_auth_layout).getVisibility());
        click(main.findViewById(R.id.wait_auth_app_goto));
        OtpShowActivity otpPage = app.next(OtpShowActivity.class);
        tick();
        AppJobs.assertOtp(secret, Hawk.get("OTP_STEP"), text(otpPage, R.id.otp_show_code));
        // The countdown shows the seconds left in the step, from 0 up to OTP_STEP.
        int left = Integer.parseInt(text(otpPage, R.id.otp_show_count_down));
        assertTrue(left >= 0 && left <= (int) Hawk.get("OTP_STEP"));

        // 会话已被注销：服务器答 401，只能退出登录
        logOffThisSessionElsewhere(main);
        // Earlier intents are dropped, so nothingStarted below sees only what this click starts.
        drainStarted();
        click(main.findViewById(R.id.wait_auth_app_goto));
        assertTrue(app.nothingStarted());
        // The latest dialog must be the one-button alert; the cast fails otherwise.
        OneButtonAlertDialog dialog = (OneButtonAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout_exit_title), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // 退出登录：只回到激活页一次
        click(dialog.findViewById(R.id.btn_left));
        // started takes the activation screen's intent, and nothingStarted then proves no second
        // one was queued.
        app.started(ActiveMainActivity.class);
        assertTrue(app.nothingStarted());
    }

    @Test
    public void desktopLoginApprovedByQrScannedOnTheKeyTab() {
        MainActivity main = app.loginAlice();
        // Creates a new desktop login on the server, which stays in status waiting until a phone
        // approves it.
        Company.DesktopLogin login = app.server().newDesktopLoginQr();
        scanOnKeyTab(main, app.server().desktopLoginQr(login));
        assertEquals("approved", login.getStatus());
        assertEquals("Elogin认证成功", app.toast());

        // The same kind of login, given as the URL form of the QR code, is approved too.
        Company.DesktopLogin byUrl = app.server().newDesktopLoginQr();
        scanOnKeyTab(main, app.server().desktopLoginQrUrl(byUrl));
        assertEquals("approved", byUrl.getStatus());

        // 服务器不认识的二维码：被拒绝，什么也没有批准
        scanOnKeyTab(main, app.server().loginUrl() + "qr/unknown");
        assertEquals("接口发生错误，请检查后台", app.toast());
        Company.DesktopLogin waiting = app.server().newDesktopLoginQr();
        // A real desktop-login QR code with its tag replaced; the login it came from must stay
        // waiting.
        scanOnKeyTab(main, app.server().desktopLoginQr(waiting).replace(waiting.getTag(), "unknown"));
        assertNotEquals("Elogin认证成功", app.toast());
        assertEquals("waiting", waiting.getStatus());
    }

    @Test
    public void userTabShowsTheProfileAndTheUserInfo() {
        MainActivity main = app.loginAlice();
        // Opens the user tab, which is filled from alice's profile on the server.
        click(main.findViewById(R.id.main_bottom_user));
        assertEquals("Alice", text(main, R.id.user_info_name));
        assertEquals("研发部", text(main, R.id.user_level_department));
        click(main.findViewById(R.id.user_info_edit));
        UserInfoActivity info = app.next(UserInfoActivity.class);
        // The info screen shows the login name, not the display name.
        assertEquals(USER, text(info, R.id.userName_name_text));
        assertEquals("示例科技有限公司", text(info, R.id.company_name_text));
    }

    /** 可信设备：动作表的“重命名”改备注，“删除”解除绑定 */
    @Test
    public void trustedDeviceRenamedAndDeletedFromTheActionSheet() {
        // Bound before login, so the trusted-device list loads with it.
        User.Device desktop = app.server().company().bindDevice(USER, "desktop-pc");
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_user));
        click(main.findViewById(R.id.user_config_trust_layout));
        TrustDeviceActivity trusted = app.next(TrustDeviceActivity.class);
        RecyclerView devices = trusted.findViewById(R.id.trust_device_list);
        // Finds the row by the name it shows; if several rows match, the last one wins.
        int row = -1;
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            if (text(devices.findViewHolderForAdapterPosition(i).itemView, R.id.item_trust_device_name).equals("desktop-pc")) {
                row = i;
            }
        }
        click(devices.findViewHolderForAdapterPosition(row).itemView);
        // dialogItem requires exactly one view with this text in the latest dialog.
        click(AppJobs.dialogItem(trusted.getString(R.string.rename)));
        // Types the new remark into the input dialog and confirms it.
        answerDialog("办公室电脑");
        // The server's copy of the device, found by its id, holds the new remark.
        assertEquals("办公室电脑", app.server().user(USER).getDevices().stream()
                .filter(d -> d.getId() == desktop.getId()).findFirst().get().getRemarks());
        // The row keeps its position after the rename, so the same holder opens the sheet again.
        click(devices.findViewHolderForAdapterPosition(row).itemView);
        click(AppJobs.dialogItem(trusted.getString(R.string.delete)));
        // The delete asks for confirmation first.
        confirm();
        assertFalse(app.server().user(USER).isBound("desktop-pc"));
    }

    /** 在线设备：名称与地址各在其栏，注销另一台设备的会话 */
    @Test
    public void onlineDevicesListTheSessionsAndLogAnotherOff() {
        MainActivity main = app.loginAlice();
        // Issued after login and before the online-device screen loads, so the list shows both
        // sessions.
        app.server().company().issueJwt(USER, "desktop-pc"); // 这台电脑上也登录着
        click(main.findViewById(R.id.key_online_layout));
        OnlineDeviceActivity online = app.next(OnlineDeviceActivity.class);
        RecyclerView sessions = online.findViewById(R.id.online_device_list);
        // Two rows: this phone and the desktop session.
        assertEquals(2, sessions.getAdapter().getItemCount());
        View other = null;
        for (int i = 0; i < 2; i++) {
            View item = sessions.findViewHolderForAdapterPosition(i).itemView;
            // Both sessions come from the local server address.
            assertEquals("127.0.0.1", text(item, R.id.item_online_device_ip));
            // The status view is visible on one row only; that row is taken as the other device,
            // the one that can be logged off.
            if (item.findViewById(R.id.item_online_device_status).getVisibility() == View.VISIBLE) {
                other = item;
            }
        }
        assertEquals("stand-in", text(other, R.id.item_online_device_name));
        click(other.findViewById(R.id.item_online_device_status));
        confirm();
        // After confirming, the server keeps only this phone's token and the list shrinks to one
        // row.
        assertEquals(1, app.server().company().tokens(USER).size());
        assertEquals(1, sessions.getAdapter().getItemCount());
    }

    /** 修改登录密码：原密码错误被拒绝，正确时服务器改为新密码 */
    @Test
    public void loginPasswordChangedOnlyWithTheRightOldOne() {
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_user));
        click(main.findViewById(R.id.user_config_safe_layout));
        click(app.next(SafeInfoConfigActivity.class).findViewById(R.id.login_password_layout));
        ModifyLoginPasswordActivity password = app.next(ModifyLoginPasswordActivity.class);
        // A wrong old password is refused with a toast, and the server keeps the old password.
        changePassword(password, "wrong-password", "N3wPassw0rd");
        assertEquals("原密码错误", app.toast());
        assertEquals(AppJobs.PASSWORD, app.server().user(USER).getPassword());
        // With the right old password the server stores the new one and the screen closes.
        changePassword(password, AppJobs.PASSWORD, "N3wPassw0rd");
        assertEquals("N3wPassw0rd", app.server().user(USER).getPassword());
        assertTrue(password.isFinishing());
    }

    /** 退出登录：回到激活页，登录信息清除 */
    @Test
    public void logoutReturnsToTheActivationScreen() {
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_user));
        // Drops earlier intents, so started below finds the one the logout starts.
        drainStarted();
        click(main.findViewById(R.id.user_logout_btn));
        confirm();
        app.started(ActiveMainActivity.class);
        // The stored authorization header reads empty after logout.
        assertEquals("", SPUtils.get(main, "HEADER_AUTHORIZAITION", ""));
    }

    /** 用户页的实名认证：读身份证，再刷脸，服务器记下实名，用户页显示已认证 */
    @Test
    public void realNameCheckReadsTheIdCardThenTheFace() {
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_user));
        // The real-name entry shows for a user who has not passed the check.
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_config_real_layout).getVisibility());
        assertEquals("未实名认证", text(main, R.id.user_config_real_status));
        click(main.findViewById(R.id.user_config_real_layout));
        // The click starts the ID-card reader.
        Intent read = app.started(AarReadCardActivity.class);
        // The reader is started and its result, whatever it set, is handed back to the main
        // screen, which then starts the face check.
        AarReadCardActivity reader = Robolectric.buildActivity(AarReadCardActivity.class, read).setup().get();
        shadowOf(main).receiveResult(read, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        FaceAuthActivity face = app.next(FaceAuthActivity.class);
        // The face screen is told that it follows an ID-card read.
        assertEquals(FaceAuthActivity.INTENT_INTO_ID_CARD_REG, face.getIntent().getStringExtra("Intent_into"));
        // Advances the main looper two seconds, by which time the face screen has finished.
        lookAtCamera();
        assertTrue(face.isFinishing());

        // Leaving the user tab and coming back reloads its status.
        click(main.findViewById(R.id.main_bottom_key));
        click(main.findViewById(R.id.main_bottom_user));
        assertEquals("已实名认证", text(main, R.id.user_config_real_status));
    }

    @Test
    public void workTabListsAppGroupsAndOpensNativeAndH5Apps() throws Exception {
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_work));
        // Shows the groups in server order, before any app has been opened.
        assertEquals(Arrays.asList("办公", "人事"), appGroups(main));

        // 原生应用：服务器检查后，带登录码按应用协议打开
        drainStarted();
        click(appItem(main, "OA 办公"));
        // The native app opens by its own scheme, oa, and the query carries state android and a
        // login code from the server.
        Uri oa = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("oa", oa.getScheme());
        assertEquals("android", oa.getQueryParameter("state"));
        assertTrue(oa.getQueryParameter("code").startsWith("code-"));

        // 打开过的应用进入“常用应用”
        click(main.findViewById(R.id.main_bottom_key));
        click(main.findViewById(R.id.main_bottom_work));
        assertEquals(Arrays.asList("常用应用", "办公", "人事"), appGroups(main));

        // H5 应用：在 WebActivity 打开服务器的应用页
        click(appItem(main, "邮件"));
        WebActivity web = app.next(WebActivity.class);
        // The H5 page URL is the login address, then the fixed path, then this session's
        // USER_TOKEN, then the app id mail.
        assertEquals(Hawk.get("login") + "authCenterApp/workbench/openAppH5/android/" + SPUtils.get(main, "USER_TOKEN", "") + "/mail",
                shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());

        // 会话已被注销：检查答 401，退出登录回到激活页
        click(web.findViewById(R.id.tv_finish));
        logOffThisSessionElsewhere(main);
        // After the session has been ended elsewhere, opening 人事 ends on the activation screen.
        click(appItem(main, "人事"));
        app.started(ActiveMainActivity.class);
    }

    /** 链接 epassplus://app/authlogin?clientID=…：未激活时落在激活页；登录后在工作台为该应用做第三方登录 */
    @Test
    public void authLoginLinkOpensTheAppAndOnAFreshInstallTheActivationScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("epassplus://app/authlogin?clientID=oa"));
        // The manifest routes the link to MainActivity.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // Before activation the main screen sends the user to the activation screen.
        Robolectric.buildActivity(MainActivity.class, link).setup();
        app.started(ActiveMainActivity.class);

        app.loginAlice();
        drainStarted();
        // After login the same link opens the oa app by its scheme, with state thirdAppLogin
        // instead of the workbench's android.
        Robolectric.buildActivity(MainActivity.class, link).setup();
        tick();
        Uri oa = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("oa", oa.getScheme());
        assertEquals("thirdAppLogin", oa.getQueryParameter("state"));
    }

    /** 企业只开放网页登录：激活后打开网页登录页 */
    private WebActivity h5LoginPage() {
        // With these login methods the app opens the web login after activation, instead of the
        // password screen.
        app.server().company().setLoginMethods("face|face,voice");
        app.activateByQr();
        WebActivity login = app.next(WebActivity.class);
        // The type extra login marks the web page as the login page.
        assertEquals("login", login.getIntent().getStringExtra("type"));
        return login;
    }

    private static WebActivity.JsInteration bridge(WebActivity login) {
        // The object that the page reaches under the name android; the test calls it directly in
        // place of the page's script.
        return (WebActivity.JsInteration) shadowOf((WebView) login.findViewById(R.id.wb)).getJavascriptInterface("android");
    }

    /** 应用打开的登录页提交 alice 的用户名和密码：页面交给 JS 桥的结果 */
    private static String submitLoginPage(WebActivity login) throws Exception {
        // Fetches the login form that the web view was given, outside the web view.
        String form = new OkHttpClient().newCall(new Request.Builder()
                .url(shadowOf((WebView) login.findViewById(R.id.wb)).getLastLoadedUrl()).build()).execute().body().string();
        // Adding 8 skips the characters of action=" to reach the start of the URL, and the URL
        // ends at the next quote.
        int action = form.indexOf("action=\"") + 8;
        // Posts alice's name and password as the form would, with the device number phone.
        String page = new OkHttpClient().newCall(new Request.Builder().url(form.substring(action, form.indexOf('"', action)))
                .post(new FormBody.Builder().add("loginName", USER).add("password", AppJobs.PASSWORD).add("deviceNo", "phone").build())
                .build()).execute().body().string();
        // Adding 15 skips jsCallBackApp(' to reach the start of the argument, which ends before
        // ');.
        return page.substring(page.indexOf("jsCallBackApp('") + 15, page.indexOf("');"));
    }

    /** 网页登录：登录页的 JS 回调把会话交给应用，进入主界面 */
    @Test
    public void h5LoginHandsTheSessionOverTheJsBridge() throws Exception {
        WebActivity login = h5LoginPage();

        // 服务器不认识的 usk：报错，留在登录页
        String unknown = "{\"userToken\":\"unknown\",\"userName\":\"alice\",\"uid\":\"10001\"}";
        // A token shaped like a JWT: x and y fill the header and signature, and only the middle
        // payload matters here.
        bridge(login).jsCallBackApp("{\"access_token\":\"unknown\",\"refresh_token\":\"\",\"scope\":\"openid\",\"expires_in\":\"7200\","
                + "\"id_token\":\"x." + Base64.getEncoder().encodeToString(unknown.getBytes(StandardCharsets.UTF_8)) + ".y\"}");
        assertEquals("请求发生错误：usk 无效", app.toast());
        // Rejected, so the app stays on the login page.
        assertTrue(app.nothingStarted());
        // JWT 的负载按 base64url 编码：中文用户名编出 - 或 _ 也能读出
        String chinese = "{\"userToken\":\"unknown\",\"userName\":\"冯伟\",\"uid\":\"10001\"}";
        bridge(login).jsCallBackApp("{\"access_token\":\"unknown\",\"refresh_token\":\"\",\"scope\":\"openid\",\"expires_in\":\"7200\","
                + "\"id_token\":\"x." + Base64.getUrlEncoder().encodeToString(chinese.getBytes(StandardCharsets.UTF_8)) + ".y\"}");
        // Gives the same result as the standard-base64 case above.
        assertEquals("请求发生错误：usk 无效", app.toast());

        String result = submitLoginPage(login);
        // The page's real result goes through the bridge and opens the main screen.
        bridge(login).jsCallBackApp(result);
        MainActivity main = app.next(MainActivity.class);
        // 应用按 usk 向服务器换来的 JWT（服务器签发的新令牌）交给 SDK，负载的 usk 即页面交来的 access_token
        String usk = JSON.parseObject(result).getString("access_token");
        String jwt = (String) SPUtils.get(main, "HEADER_AUTHORIZAITION", "");
        // Jwt.decode reads the payload of the token stored as the header.
        assertEquals(usk, Jwt.decode(jwt).getUserToken());
        assertEquals(jwt, EpassWorkSDK.Builder().getJwtString(main));
        assertEquals(usk, SPUtils.get(main, "USER_TOKEN", ""));
    }

    /** 网页登录后退出登录：回到网页登录页 */
    @Test
    public void logoutAfterAnH5LoginReturnsToTheH5Login() throws Exception {
        WebActivity login = h5LoginPage();
        bridge(login).jsCallBackApp(submitLoginPage(login));
        MainActivity main = app.next(MainActivity.class);
        click(main.findViewById(R.id.main_bottom_user));
        click(main.findViewById(R.id.user_logout_btn));
        confirm();
        // Logout sends the user back to the web login page, not the activation screen.
        assertEquals("login", app.started(WebActivity.class).getStringExtra("type"));
    }

    @Test
    public void pushedMessagesAreListedAndReadInTheMessageScreen() {
        MainActivity main = app.loginAlice();
        drainStarted();
        // One notification with empty extras and one with none.
        openNotification("维护通知", "今晚 22 点系统维护", "{}");
        openNotification("账号通知", "密码将于 7 天后过期", null);
        // Without an auth entry in the extras, opening a notification starts no screen.
        assertTrue(app.nothingStarted());
        NotifyMessageDataManager messages = NotifyMessageDataManager.Companion.with();
        assertEquals(1, messages.isAlreadyExistedUnReaddyMessage());

        click(main.findViewById(R.id.main_bottom_user));
        click(main.findViewById(R.id.user_message_layout));
        // Kept as a controller, so the screen can be paused and resumed below.
        ActivityController<NotifyMessageActivity> listScreen = app.nextController(NotifyMessageActivity.class);
        tick();
        RecyclerView list = listScreen.get().findViewById(R.id.notify_message_list);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        // The message opened last is listed first and carries its unread mark.
        assertEquals("账号通知", text(item, R.id.item_user_message_title));
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_user_message_status).getVisibility());

        click(item);
        NotifyMessageContentActivity detail = app.next(NotifyMessageContentActivity.class);
        assertEquals("账号通知", text(detail, R.id.notify_message_details_title));
        assertEquals("密码将于 7 天后过期", text(detail, R.id.notify_message_details_content));
        // Opening the detail marks the message as read in the database.
        assertEquals(0, messages.isAlreadyExistedUnReaddyMessage());
        // Pausing and resuming makes the list reload, and the row is looked up again because its
        // view may have been rebound.
        listScreen.pause().resume();
        tick();
        item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, item.findViewById(R.id.item_user_message_status).getVisibility());
    }

    @Test
    public void pushRegistersThePushIdAndOpenedNotificationsOpenTheScreenTheirAuthNames() {
        MainActivity main = app.loginAlice();
        // The push registration id is non-empty, and after login the server holds it as alice's
        // push alias.
        String pushId = JPushInterface.getRegistrationID(main);
        assertFalse(pushId.isEmpty());
        assertEquals(pushId, app.server().user(USER).getPushAliasId());

        // 桌面登录要求指纹：通知打开正在运行的主界面（单任务）做指纹认证
        drainStarted();
        openNotification("登录确认", "请用指纹确认桌面登录", "{\"auth\":\"fr\"}");
        // The intent asks for MainActivity with FLAG_ACTIVITY_NEW_TASK and with FR_AUTH under the
        // extra Name.
        Intent toMain = app.started(MainActivity.class);
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(MainActivity.FR_AUTH, toMain.getStringExtra("Name"));

        // 要求手势而用户未设手势（用户页已取回认证方式的设置状态）：打开安全设置并提示
        click(main.findViewById(R.id.main_bottom_user));
        openNotification("登录确认", "请用手势确认桌面登录", "{\"auth\":\"gesture\"}");
        // With no gesture set, the safety settings screen opens in a new task and a toast explains
        // why.
        assertTrue((app.started(SafeInfoConfigActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(main.getString(R.string.no_gesture_hint), app.toast());
    }

    @Test
    public void resumingWithASessionTheServerNoLongerKnowsLogsOut() throws Exception {
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_user));
        logOffThisSessionElsewhere(main);
        // Starting the info screen makes the app check the session; the server no longer knows it,
        // so the one-button logout dialog shows.
        click(main.findViewById(R.id.user_info_edit));
        app.next(UserInfoActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OneButtonAlertDialog && dialog.isShowing());
        drainStarted();
        // Its left button logs out to the activation screen and clears the SDK's JWT.
        click(dialog.findViewById(R.id.btn_left));
        app.started(ActiveMainActivity.class);
        assertEquals("", EpassWorkSDK.Builder().getJwtString(main));
    }

    @Test
    public void resumingWhileTheServerIsUnreachableKeepsTheLogin() {
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_user));
        // With the server down, the same check gets no answer at all.
        app.server().shutdown();
        click(main.findViewById(R.id.user_info_edit));
        app.next(UserInfoActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A failed connection is not treated as a lost session: no logout dialog shows, and the
        // JWT stays.
        assertFalse(dialog instanceof OneButtonAlertDialog && dialog.isShowing());
        assertNotEquals("", EpassWorkSDK.Builder().getJwtString(main));
    }
}
