package com.ixvifen.epassplus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvotor.epassbase.util.SignUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvifen.epassplus.app.utils.EncryptUtils;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.LoginByPasswordActivity;
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.QrActivity;
import com.king.zxing.CaptureHelper;

import org.junit.rules.ExternalResource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.CompanyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app from its start the way a user does, against the company stand-in on localhost.
 * As a rule ({@code @Rule public final AppJobs app = new AppJobs();}) it starts the server and
 * runs Rx on the test thread for each test. {@link #loginAlice()} activates the app by the
 * company's QR code and logs the seeded user alice in by password, returning the main screen.
 */
public class AppJobs extends ExternalResource {

    public static final String USER = "alice";
    public static final String PASSWORD = "Passw0rd!";
    public static final String PHONE = "13800138000";

    private CompanyServer server;

    @Override
    protected void before() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = standIn();
        server.company().setDefaultAuthKey(EncryptUtils.geDefaultAuthKey(RuntimeEnvironment.getApplication()));
        server.start();
    }

    @Override
    protected void after() {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A company stand-in on the port the app's activation setting (epass.activation.domain) names. */
    public static CompanyServer standIn() {
        return new CompanyServer(java.net.URI.create(System.getProperty("epass.activation.domain")).getPort());
    }

    /** The company stand-in of this test. */
    public CompanyServer server() {
        return server;
    }

    /** The launcher activity from the manifest, started; on a first start it shows the privacy agreement. */
    public static ActiveMainActivity launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher in the manifest", intent);
        assertEquals(ActiveMainActivity.class.getName(), intent.getComponent().getClassName());
        ActiveMainActivity launcher = Robolectric.buildActivity(ActiveMainActivity.class, intent).setup().get();
        idle();
        return launcher;
    }

    /** The launcher activity from the manifest, started, with the privacy agreement accepted. */
    public ActiveMainActivity launch() {
        ActiveMainActivity launcher = launcher();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            click(agreement.findViewById(R.id.agree_agree));
        }
        return launcher;
    }

    /**
     * Scans the company's activation QR code on the launcher and hands the result back to it; the
     * app then asks for the login screen its company's login methods choose (take it with next).
     */
    public ActiveMainActivity activateByQr() {
        return activateByQr(server.activationQr());
    }

    /** Scans a QR code of this content on the launcher and hands the result back to it. */
    public ActiveMainActivity activateByQr(String qrContent) {
        ActiveMainActivity launcher = launch();
        grant(Manifest.permission.CAMERA);
        click(launcher.findViewById(R.id.active_main_scan_btn));
        scan(launcher, qrContent);
        return launcher;
    }

    /** The scanner the caller started sees this QR code; its result goes back to the caller. */
    public void scan(Activity caller, String qrContent) {
        Intent scan = started(QrActivity.class);
        QrActivity qr = Robolectric.buildActivity(QrActivity.class, scan).setup().get();
        assertTrue("the scanner read no QR code", CaptureHelper.scanPicture(qrPicture(qrContent)));
        idle();
        assertTrue(qr.isFinishing());
        shadowOf(caller).receiveResult(scan, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        idle();
    }

    /** Logs in on the password screen; the server's answer decides what comes next. */
    public void loginByPassword(LoginByPasswordActivity login, String user, String password) {
        type(login, R.id.login_by_password_username_edit, user);
        type(login, R.id.login_by_password_edit, password);
        click(login.findViewById(R.id.login_by_password_login_btn));
    }

    /** Activates the app by the company's QR code: the password login screen it opens. */
    public LoginByPasswordActivity activated() {
        activateByQr();
        return next(LoginByPasswordActivity.class);
    }

    /** Activates the app by QR code and logs alice in by password: the main screen. */
    public MainActivity loginAlice() {
        loginByPassword(activated(), USER, PASSWORD);
        return next(MainActivity.class);
    }

    /** Starts the activity the app asked for next, which must be of this class. */
    public <A extends Activity> A next(Class<A> expected) {
        return nextController(expected).get();
    }

    /** Starts the activity the app asked for next, which must be of this class: its controller. */
    public <A extends Activity> ActivityController<A> nextController(Class<A> expected) {
        ActivityController<A> controller = Robolectric.buildActivity(expected, started(expected)).setup();
        idle();
        return controller;
    }

    /** The intent of the activity the app asked for next, which must be of this class. */
    public Intent started(Class<? extends Activity> expected) {
        Intent intent = peekStarted();
        assertNotNull("no activity was started, expected " + expected.getSimpleName() + "; last message: " + toast(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** True when the app asked for no activity since the last one started. */
    public boolean nothingStarted() {
        return peekStarted() == null;
    }

    /** The next activity asked for; the system's permission requests (never answered here) are passed over. */
    private Intent peekStarted() {
        idle();
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = shadow.peekNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            shadow.getNextStartedActivity();
            intent = shadow.peekNextStartedActivity();
        }
        return intent;
    }

    /** The text of the last message shown to the user, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clears the field and types the text into it key by key. */
    public static void type(Activity activity, int editId, String text) {
        EditText edit = activity.findViewById(editId);
        edit.setText("");
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 时钟走一秒：倒计时刷新口令等每秒的工作随之运行 */
    public static void tick() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** 替身相机看到人脸并完成动作 */
    public static void lookAtCamera() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    public static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** 点击当前对话框的确认按钮 */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.btn_right));
    }

    /** 在最上面的输入对话框里填入内容并确定 */
    public static void answerDialog(String text) {
        idle();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.edit_text).setText(text);
        confirm();
    }

    /** The view with this text in the dialog shown last, e.g. an item of an action sheet. */
    public static View dialogItem(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** Draws through these points (0..8, row by row) of the gesture grid on this screen. */
    public static void draw(Activity gesture, int... points) {
        View grid = gesture.findViewById(R.id.view_gesture);
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        assertTrue("the gesture grid is not laid out", cell > 0);
        float left = (grid.getWidth() - cell * 3) / 2;
        float top = (grid.getHeight() - cell * 3) / 2;
        long time = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < points.length; i++) {
            x = left + cell * (points[i] % 3 + 0.5f);
            y = top + cell * (points[i] / 3 + 0.5f);
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The device has a fingerprint sensor (with no finger enrolled unless the caller enrolls one). */
    public static ShadowFingerprintManager fingerprintSensor() {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        return sensor;
    }

    /** The device has a fingerprint sensor with one finger enrolled. */
    public static void enrollFinger() {
        fingerprintSensor().setDefaultFingerprints(1);
    }

    /** The enrolled finger (or another one) touches the sensor the app is asking for. */
    public static void finger(boolean match) {
        if (match) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
            ShadowBiometricPrompt.failCurrentSessionOnce();
        }
        idle();
    }

    /** 口令是该密钥在当前（或刚过去的）时间步的口令 */
    public static void assertOtp(String secret, int step, String shown) {
        long counter = System.currentTimeMillis() / 1000 / step;
        byte[] key = secret.getBytes(StandardCharsets.UTF_8);
        assertTrue(shown, shown.equals(SignUtil.generateTOTP(key, counter, 6))
                || shown.equals(SignUtil.generateTOTP(key, counter - 1, 6)));
    }

    /** The QR code a camera would see: the content rendered black on white. */
    public static Bitmap qrPicture(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
