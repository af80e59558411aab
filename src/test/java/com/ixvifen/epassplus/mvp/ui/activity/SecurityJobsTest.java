/*
 * Drives the security features end to end under Robolectric. Each test logs in through the AppJobs
 * harness, taps its way to a screen, and checks the UI together with the user record on the test
 * server and the local GlobalConfig row. Screens opened for a result are created with app.next,
 * and their outcome is handed back by hand with returnTo, because Robolectric does not deliver
 * activity results between activities on its own. Time moves either by idling the main looper or
 * by backdating stored timestamps. Going to the background and back is done by calling lifecycle
 * methods on the activities directly.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import static com.ixvifen.epassplus.AppJobs.click;
import static com.ixvifen.epassplus.AppJobs.confirm;
import static com.ixvifen.epassplus.AppJobs.draw;
import static com.ixvifen.epassplus.AppJobs.enrollFinger;
import static com.ixvifen.epassplus.AppJobs.finger;
import static com.ixvifen.epassplus.AppJobs.grant;
import static com.ixvifen.epassplus.AppJobs.idle;
import static com.ixvifen.epassplus.AppJobs.lookAtCamera;
import static com.ixvifen.epassplus.AppJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.ixvifen.epassplus.AppJobs;
import com.ixvifen.epassplus.R;
import com.ixvifen.epassplus.app.ActivityLifecycleCallbacksImpl;
import com.ixvifen.epassplus.app.utils.SignUtil;
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager;
import com.ixvifen.epassplus.db.table.GlobalConfig;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Base64;

import stubserver.User;

/** 手势、人脸、声纹、指纹、安全设置与后台返回解锁：从应用到达它们的页面起，经 presenter、SDK 与公司服务替身完成 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {
    /**
     * JUnit creates a new test object for every test method, so each test gets its own AppJobs
     * instance.
     */
    @Rule
    public final AppJobs app = new AppJobs();

    /**
     * Reads the user's record as the test server holds it now, so assertions see what the app sent
     * and not the app's local state.
     */
    private User alice() {
        return app.server().user(AppJobs.USER);
    }

    /**
     * Called anew in each assertion and never kept, so it reflects writes made by the screens
     * since the last call.
     */
    private static GlobalConfig config() {
        return GlobalConfigDataManager.Companion.with().getGlobalConfig();
    }

    /** 登录后从用户页打开安全设置 */
    private ActivityController<SafeInfoConfigActivity> safeInfo() {
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_user));
        click(main.findViewById(R.id.user_config_safe_layout));
        // Returns the controller and not just the activity, so tests can pause and resume the
        // settings screen to make it reload.
        return app.nextController(SafeInfoConfigActivity.class);
    }

    /** 把结束的页面的结果交回打开它的页面 */
    private static void returnTo(Activity caller, Activity finished) {
        // Only a finishing activity has a final result; checking this first catches a screen that
        // did not close.
        assertTrue(finished.isFinishing());
        // Uses the request the caller actually issued, so onActivityResult receives the same
        // request code the caller chose.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Lets work that the caller posts from onActivityResult run before the test asserts.
        idle();
    }

    /** 按住录音键这么久再松开（替身麦克风录下这段时长的静音） */
    private static void record(Activity voice, long millis) {
        View button = voice.findViewById(R.id.voice_auth_record_bg);
        // MotionEvent.obtain takes times on the uptime clock, which is why
        // SystemClock.uptimeMillis is read and not wall time.
        long time = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling the looper for millis moves the clock forward by that span and runs whatever the
        // screen schedules while the button is held. The voice tests rely on telling a 2000 ms
        // press from a 1000 ms one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        time = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** 另一张脸：另一种轮廓的照片 */
    private static String anotherFace() {
        // Builds a plain white 320x320 image, encoded as base64 JPEG at quality 100; the face test
        // relies on a check against it failing.
        Bitmap face = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }

    /** 应用退到后台：所有可见的页面暂停并停止 */
    private static void toBackground() {
        // Every RESUMED activity is paused before any is stopped, so lifecycle callbacks see
        // onPause for all of them first, as when the system backgrounds the app.
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        for (Activity resumed : monitor.getActivitiesInStage(Stage.RESUMED)) {
            system.callActivityOnPause(resumed);
        }
        // The stage lists are read after the pauses, so the activities just paused are found under
        // PAUSED. STARTED covers those that were visible without being resumed.
        for (Stage stage : new Stage[]{Stage.PAUSED, Stage.STARTED}) {
            for (Activity visible : monitor.getActivitiesInStage(stage)) {
                system.callActivityOnStop(visible);
            }
        }
        idle();
    }

    /**
     * Brings one screen back through restart, start and resume in that order; the tests expect any
     * unlock request to have started once idle has run.
     */
    private static void backFromBackground(Activity screen) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnRestart(screen);
        system.callActivityOnStart(screen);
        system.callActivityOnResume(screen);
        idle();
    }

    @Test
    public void gestureAddModifyTraceAndDelete() {
        ActivityController<SafeInfoConfigActivity> safe = safeInfo();
        // With no gesture set yet, the row first shows an add dialog, which confirm accepts.
        click(safe.get().findViewById(R.id.gesture_layout));
        confirm();
        GestureAuthActivity add = app.next(GestureAuthActivity.class);
        // The pattern is passed to draw as point indices. Drawing 0,1,2,5 and then 0,1,2,4 is a
        // confirmation that does not match.
        draw(add, 0, 1, 2, 5);
        draw(add, 0, 1, 2, 4);
        assertNull("a different confirmation saves nothing", alice().getGesture());
        // After the failed pair, a matching pair is still needed; the second draw of it saves the
        // gesture and closes the screen.
        draw(add, 0, 1, 2, 5);
        draw(add, 0, 1, 2, 5);
        assertTrue(add.isFinishing());
        String first = alice().getGesture();
        assertNotNull(first);

        // 回到安全设置：已设置手势，进入手势设置
        safe.pause().resume();
        idle();
        assertEquals(View.VISIBLE, safe.get().findViewById(R.id.gesture_layout_arrow).getVisibility());
        click(safe.get().findViewById(R.id.gesture_layout));
        GestureInfoConfigActivity settings = app.next(GestureInfoConfigActivity.class);
        // Right after adding, the description still shows the no_set text; only a modify fills in
        // a time.
        assertEquals(settings.getString(R.string.no_set), text(settings, R.id.user_config_unlock_desc));

        // 修改：先验旧手势，再两次输入新手势
        click(settings.findViewById(R.id.modify_layout));
        GestureAuthActivity modify = app.next(GestureAuthActivity.class);
        // First one draw of the current pattern to verify it, then the new pattern twice.
        draw(modify, 0, 1, 2, 5);
        draw(modify, 0, 4, 8, 7);
        draw(modify, 0, 4, 8, 7);
        returnTo(settings, modify);
        assertNotNull(alice().getGesture());
        assertFalse(first.equals(alice().getGesture()));
        String changed = config().getGestureLastModifyTime();
        // The description formats the stored modify time into its string, so the expected text is
        // built from the value read from config.
        assertEquals(settings.getString(R.string.modify_gesture_title_desc, changed), text(settings, R.id.user_config_unlock_desc));

        // 轨迹：关闭后手势页不再显示轨迹
        click(settings.findViewById(R.id.key_vpn_switch));
        assertTrue(config().getIsNoTrace());

        // 删除：先验当前手势
        click(settings.findViewById(R.id.gesture_config_btn));
        confirm();
        GestureAuthActivity delete = app.next(GestureAuthActivity.class);
        // With isNoTrace set, the gesture screen shows the goto_resture_close text on its trace
        // link.
        assertEquals(delete.getString(R.string.goto_resture_close), text(delete, R.id.goto_gesture_trace));
        draw(delete, 0, 4, 8, 7);
        returnTo(settings, delete);
        assertNull(alice().getGesture());
        // A passed delete check also closes the settings screen and clears the stored modify time.
        assertTrue(settings.isFinishing());
        assertNull(config().getGestureLastModifyTime());
    }

    @Test
    public void wrongGesturesLockTheCheckForAMinute() {
        ActivityController<SafeInfoConfigActivity> safe = safeInfo();
        // This gesture is set on the server and never drawn, so every attempt with 0,1,2,5 is
        // wrong.
        alice().setGesture("set-elsewhere");
        safe.pause().resume();
        idle();
        click(safe.get().findViewById(R.id.gesture_layout));
        GestureInfoConfigActivity settings = app.next(GestureInfoConfigActivity.class);
        click(settings.findViewById(R.id.modify_layout));
        GestureAuthActivity modify = app.next(GestureAuthActivity.class);
        // Each of the first three misses shows the count from 5 - i, giving 4, then 3, then 2, and
        // leaves the screen open.
        for (int i = 1; i <= 3; i++) {
            draw(modify, 0, 1, 2, 5);
            assertEquals(modify.getString(R.string.gesture_error_hint, 5 - i), app.toast());
            assertFalse(modify.isFinishing());
            // In Robolectric, SystemClock.sleep advances the clock by 1200 ms instead of blocking;
            // idle then runs what has become due.
            SystemClock.sleep(1200);
            idle();
        }
        draw(modify, 0, 1, 2, 5);
        // The fourth miss shows the locking hint formatted with 4 and 60, and closes the screen
        // without changing the gesture.
        assertEquals(modify.getString(R.string.gesture_locking_hint, 4, 60), app.toast());
        assertTrue(modify.isFinishing());
        assertEquals("set-elsewhere", alice().getGesture());

        // 锁定期间再进入即关闭；一分钟后可再试
        click(settings.findViewById(R.id.modify_layout));
        assertTrue(app.next(GestureAuthActivity.class).isFinishing());
        // Backdating the lock time by 61 000 ms puts it past the minute, so the next open stays
        // open and the error count reads 0.
        GlobalConfigDataManager.Companion.with().updateGestureLockTime(String.valueOf(System.currentTimeMillis() - 61_000));
        click(settings.findViewById(R.id.modify_layout));
        assertFalse(app.next(GestureAuthActivity.class).isFinishing());
        assertEquals(0, config().getGestureErrorTimes());
    }

    @Test
    public void faceAddCheckAndDelete() {
        ActivityController<SafeInfoConfigActivity> safe = safeInfo();
        click(safe.get().findViewById(R.id.face_layout));
        confirm();
        FaceAuthActivity add = app.next(FaceAuthActivity.class);
        // lookAtCamera supplies a camera frame; on the add screen that frame enrolls the face and
        // closes the screen.
        lookAtCamera();
        assertTrue(add.isFinishing());
        String enrolled = alice().getFace();
        assertNotNull(enrolled);

        safe.pause().resume();
        idle();
        click(safe.get().findViewById(R.id.face_layout));
        FaceConfigActivity settings = app.next(FaceConfigActivity.class);
        assertEquals(settings.getString(R.string.modify_gesture_title_desc, config().getFaceLastModifyTime()),
                text(settings, R.id.face_config_unlock_desc));
        // 认证不过（服务端登记的是另一张脸）：不删除
        alice().setFace(anotherFace());
        click(settings.findViewById(R.id.face_config_btn));
        confirm();
        FaceAuthActivity check = app.next(FaceAuthActivity.class);
        lookAtCamera();
        returnTo(settings, check);
        assertNotNull(alice().getFace());
        assertFalse(settings.isFinishing());
        // 本人的脸：认证通过后删除
        alice().setFace(enrolled);
        click(settings.findViewById(R.id.face_config_btn));
        confirm();
        check = app.next(FaceAuthActivity.class);
        lookAtCamera();
        returnTo(settings, check);
        assertNull(alice().getFace());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void voiceAddCheckAndDeleteOnlyAfterAPassedCheck() {
        ActivityController<SafeInfoConfigActivity> safe = safeInfo();
        // Permission is granted before the voice screen opens, since recording needs RECORD_AUDIO.
        grant(Manifest.permission.RECORD_AUDIO);
        click(safe.get().findViewById(R.id.voice_layout));
        confirm();
        VoiceAuthActivity add = app.next(VoiceAuthActivity.class);
        // Enrolment takes three 2000 ms recordings; the loop checks that nothing reaches the
        // server before the third.
        for (int i = 0; i < 3; i++) {
            assertNull(alice().getVoice());
            record(add, 2000);
        }
        assertTrue(add.isFinishing());
        String enrolled = alice().getVoice();
        assertNotNull(enrolled);

        safe.pause().resume();
        idle();
        click(safe.get().findViewById(R.id.voice_layout));
        VoiceConfigActivity settings = app.next(VoiceConfigActivity.class);
        // 另一段声音：认证失败，不删除
        click(settings.findViewById(R.id.voice_config_btn));
        confirm();
        VoiceAuthActivity check = app.next(VoiceAuthActivity.class);
        // A 1000 ms recording differs from the 2000 ms ones enrolled, so the check fails and the
        // voice stays.
        record(check, 1000);
        returnTo(settings, check);
        assertEquals(enrolled, alice().getVoice());
        assertFalse(settings.isFinishing());
        // 同一段声音：认证通过后删除
        click(settings.findViewById(R.id.voice_config_btn));
        confirm();
        check = app.next(VoiceAuthActivity.class);
        record(check, 2000);
        returnTo(settings, check);
        assertNull(alice().getVoice());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void securitySettingsShowEachFactorFromTheServerAndOpenItsScreen() {
        // Set on the server before login, so the first load of the settings screen must take these
        // values from the server.
        alice().setGesture("g");
        alice().setFace("f");
        ActivityController<SafeInfoConfigActivity> safe = safeInfo();
        grant(Manifest.permission.RECORD_AUDIO);
        SafeInfoConfigActivity screen = safe.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gesture_layout_arrow).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.face_layout_arrow).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.voice_layout_arrow).getVisibility());
        // The screen also copies the state from the server into the local flags: gesture and face
        // set, voice not.
        assertTrue(config().getIsSetGesture() && config().getIsSetFace() && !config().getIsSetVoice());

        click(screen.findViewById(R.id.gesture_layout));
        // app.started checks the intent of the next started activity and returns it, without
        // creating that activity.
        app.started(GestureInfoConfigActivity.class);
        click(screen.findViewById(R.id.face_layout));
        app.started(FaceConfigActivity.class);
        click(screen.findViewById(R.id.voice_layout));
        assertTrue("not set: the add dialog first", app.nothingStarted());
        confirm();
        app.started(VoiceAuthActivity.class);
        click(screen.findViewById(R.id.login_password_layout));
        app.started(ModifyLoginPasswordActivity.class);
        // No fingerprint is enrolled in this test; after confirm, the finger row leads to the
        // system Settings screen.
        click(screen.findViewById(R.id.finger_layout));
        confirm();
        idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // 服务端的状态变了：回到本页即刷新；查询失败时各项按未设置显示
        alice().setVoice("v");
        safe.pause().resume();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.voice_layout_arrow).getVisibility());
        // With the server down the refresh fails, and each arrow falls back to GONE as if not set.
        app.server().shutdown();
        safe.pause().resume();
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.gesture_layout_arrow).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.voice_layout_arrow).getVisibility());
    }

    @Test
    public void fingerprintAsTheSecondStepOnTheLoginScreens() {
        // A fingerprint is enrolled on the device, and the company's second factors are set to
        // "fr", so both login paths ask for it after the password or SMS step.
        enrollFinger();
        app.server().company().setSecondFactors("fr");
        LoginByPasswordActivity login = app.activated();

        // 短信登录后按错手指：停在登录页
        click(login.findViewById(R.id.login_by_password_sms_code_btn));
        LoginBySmsActivity sms = app.next(LoginBySmsActivity.class);
        AppJobs.type(sms, R.id.login_by_sms_username_edit, AppJobs.PHONE);
        click(sms.findViewById(R.id.login_by_sms_get_sms_btn));
        AppJobs.type(sms, R.id.login_by_sms_edit, app.server().lastSmsCode(AppJobs.PHONE));
        click(sms.findViewById(R.id.login_by_sms_login_btn));
        confirm();
        // finger(false) reports a finger that does not match; login goes nowhere.
        finger(false);
        assertTrue(app.nothingStarted());

        // 密码登录后按对手指：进入主页
        app.loginByPassword(login, AppJobs.USER, AppJobs.PASSWORD);
        confirm();
        finger(true);
        app.next(MainActivity.class);
    }

    @Test
    public void unlockTypeAndTimeSetAfterACheckThenAskedForAfterTheBackground() {
        MainActivity main = app.loginAlice();
        // The server holds the digest of "1236", so 0,1,2,5 is the right pattern here (each index
        // plus one) and 0,1,2,4 is wrong.
        alice().setGesture(SignUtil.digest("1236"));
        click(main.findViewById(R.id.main_bottom_user));
        click(main.findViewById(R.id.user_config_unlock_layout));
        UnlockConfigActivity unlock = app.next(UnlockConfigActivity.class);

        // 手势不对：不保存
        click(unlock.findViewById(R.id.unlock_type_gesture));
        GestureAuthActivity check = app.next(GestureAuthActivity.class);
        draw(check, 0, 1, 2, 4);
        returnTo(unlock, check);
        // A failed check leaves the unlock disabled; nothing is saved.
        assertFalse(config().getUnlockEnable());
        // 手势对：方式改为手势，再改时间也要先验手势
        click(unlock.findViewById(R.id.unlock_type_gesture));
        check = app.next(GestureAuthActivity.class);
        draw(check, 0, 1, 2, 5);
        returnTo(unlock, check);
        click(unlock.findViewById(R.id.unlock_time_1));
        check = app.next(GestureAuthActivity.class);
        draw(check, 0, 1, 2, 5);
        returnTo(unlock, check);
        assertTrue(config().getUnlockEnable());
        assertEquals("gesture", config().getUnlockAuthType());
        assertEquals("1", config().getUnlockTimeValue());
        // The server receives both settings as one string: the enabled flag, the type and the
        // chosen time value, in "1,gesture,1".
        assertEquals("1,gesture,1", alice().getAppAwakeType());
        assertEquals(unlock.getString(R.string.unlock_config_current, unlock.getString(R.string.unlock_type_gesture), "1"),
                text(unlock, R.id.unlock_config_current));

        // 离开不到一分钟：回来不用解锁
        toBackground();
        backFromBackground(main);
        assertTrue(app.nothingStarted());
        // 离开超过一分钟：回来先验手势
        toBackground();
        // Written after toBackground, so it replaces any time point stored while going to the
        // background. Backdating it by 61 s makes the absence longer than the one-minute setting.
        GlobalConfigDataManager.Companion.with().updateUnlockTimePoint(String.valueOf(System.currentTimeMillis() - 61_000));
        backFromBackground(main);
        Intent asked = app.started(GestureAuthActivity.class);
        assertEquals(GestureAuthActivity.INTENT_INTO_SIGNAL_FOR_AWAKE, asked.getStringExtra("Name"));
        // The started intent is built into an activity by hand, because app.started only checks
        // it.
        GestureAuthActivity awake = Robolectric.buildActivity(GestureAuthActivity.class, asked).setup().get();
        idle();
        draw(awake, 0, 1, 2, 5);
        assertTrue(awake.isFinishing());
        // isTriggerAuth, a static flag on the lifecycle callbacks, is cleared once the unlock
        // check passes.
        assertFalse(ActivityLifecycleCallbacksImpl.isTriggerAuth);

        // 忘记手势：清除本地账号，只回到激活页一次
        toBackground();
        GlobalConfigDataManager.Companion.with().updateUnlockTimePoint(String.valueOf(System.currentTimeMillis() - 61_000));
        backFromBackground(main);
        awake = Robolectric.buildActivity(GestureAuthActivity.class, app.started(GestureAuthActivity.class)).setup().get();
        click(awake.findViewById(R.id.goto_gesture_forgot));
        app.started(ActiveMainActivity.class);
        // An empty queue after the activation screen shows it was started only once.
        assertTrue(app.nothingStarted());
    }

    @Test
    public void unlockByFingerprintPassesOnlyOnAMatch() {
        enrollFinger();
        MainActivity main = app.loginAlice();
        click(main.findViewById(R.id.main_bottom_user));
        click(main.findViewById(R.id.user_config_unlock_layout));
        UnlockConfigActivity unlock = app.next(UnlockConfigActivity.class);
        click(unlock.findViewById(R.id.unlock_type_fr));
        finger(false);
        // A finger that does not match keeps the unlock off; the next matching finger sets the
        // type to "fr".
        assertFalse(config().getUnlockEnable());
        finger(true);
        assertEquals("fr", config().getUnlockAuthType());

        toBackground();
        // Going back 16 minutes (960 000 ms) exceeds the default unlock time value "15" that this
        // test never changes.
        GlobalConfigDataManager.Companion.with().updateUnlockTimePoint(String.valueOf(System.currentTimeMillis() - 16 * 60_000));
        backFromBackground(main);
        assertTrue(ActivityLifecycleCallbacksImpl.isTriggerAuth);
        finger(false);
        // A wrong finger leaves isTriggerAuth set, so the app stays locked until a match clears
        // it.
        assertTrue("a wrong finger does not unlock", ActivityLifecycleCallbacksImpl.isTriggerAuth);
        finger(true);
        assertFalse(ActivityLifecycleCallbacksImpl.isTriggerAuth);
    }
}
