/*
 * Starts the app the way Robolectric builds it from the manifest. It checks that the Application
 * is a BaseApplication whose startup has already built Hawk. It then checks that the launcher
 * screen shows its three activation choices in Chinese, and that the agreement dialog is the
 * latest dialog shown.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.ixvifen.epassplus.AppJobs;
import com.ixvifen.epassplus.R;
import com.ixvifen.epassplus.mvp.ui.view.AgreeMentDialog;
import com.jess.arms.base.BaseApplication;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 启动：清单中的 Application 经 GlobalConfiguration 启动，启动器打开激活页 */
@RunWith(RobolectricTestRunner.class)
public class ActiveMainActivityTest {

    @Test
    public void launcherOpensActivationScreenOnTheManifestApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // Hawk being built before any activity runs shows the Application's own startup code ran
        // for this test.
        assertTrue(Hawk.isBuilt());

        // AppJobs.launcher hands back the launcher activity already created, so its views can be
        // read at once.
        ActiveMainActivity activity = AppJobs.launcher();
        assertEquals("扫码激活", ((TextView) activity.findViewById(R.id.active_main_scan_btn)).getText().toString());
        assertEquals("激活码激活", ((TextView) activity.findViewById(R.id.active_main_code_btn)).getText().toString());
        assertEquals("离线使用", ((TextView) activity.findViewById(R.id.active_main_offline_btn)).getText().toString());
        // 首次启动尚未同意隐私协议：弹出协议对话框
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreeMentDialog);
    }
}
