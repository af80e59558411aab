/*
 * Exercises offline mode from the launcher's offline button. Tokens are built here as an issuer
 * would build them: JSON encrypted with KEY by V2SignUtil, with the secret encrypted again inside
 * it. They are added once by scanning and once by pasted "label:token" text. The offline page
 * lists one code per token, which assertOtp compares with a TOTP made from the secret with a
 * 30-second step. Renaming goes through a dialog that answerDialog fills in. A second test checks
 * that the offline user tab stores its fingerprint switch in Hawk.
 */
package com.ixvifen.epassplus.mvp.ui.fragment;

import static com.ixvifen.epassplus.AppJobs.answerDialog;
import static com.ixvifen.epassplus.AppJobs.click;
import static com.ixvifen.epassplus.AppJobs.grant;
import static com.ixvifen.epassplus.AppJobs.text;
import static com.ixvifen.epassplus.AppJobs.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvotor.epassbase.util.auth.V2SignUtil;
import com.ixvifen.epassplus.AppJobs;
import com.ixvifen.epassplus.R;
import com.ixvifen.epassplus.db.manager.MultOtpDataManager;
import com.ixvifen.epassplus.mvp.ui.activity.AddOtpInputActivity;
import com.ixvifen.epassplus.mvp.ui.activity.AddOtpTypeActivity;
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 离线模式：离线令牌按类型（扫码）和按输入添加，SM4 加密的令牌数据，口令显示与改名，离线用户页 */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeTest {

    @Rule
    public final AppJobs app = new AppJobs();

    /** 令牌发放方（企业）与应用共用的 SM4 密钥 */
    private static final String KEY = "SM4_KEY_16_BYTES";

    /**
     * The secret is encrypted into code, then the whole JSON is encrypted again with the same KEY.
     * tokenExpire is always a day ahead (86 400 000 ms); the caller picks activeExpire to test
     * expiry.
     */
    private static String token(String secret, long activeExpire) {
        JSONObject data = new JSONObject();
        data.put("code", V2SignUtil.encrypt(secret, KEY));
        data.put("activeExpire", activeExpire);
        data.put("delayEnable", 0L);
        data.put("tokenExpire", System.currentTimeMillis() + 86_400_000L);
        // timeStep 30 must equal the step given to assertOtp, or the codes shown and expected
        // differ.
        data.put("timeStep", 30);
        data.put("otpLength", 6);
        return V2SignUtil.encrypt(data.toJSONString(), KEY);
    }

    /** 启动页点“离线模式”：离线的主界面 */
    private ActivityController<MainActivity> offlineMain() {
        click(app.launch().findViewById(R.id.active_main_offline_btn));
        ActivityController<MainActivity> offline = app.nextController(MainActivity.class);
        // Only the intoType extra "offline" marks this MainActivity as the offline one in this
        // test.
        assertEquals("offline", offline.getIntent().getStringExtra("intoType"));
        return offline;
    }

    @Test
    public void tokensAddedByQrAndByInputShowTheirCodesAndAreRenamed() throws Exception {
        // Camera permission is granted first, because the QR path opens the scanner.
        grant(Manifest.permission.CAMERA);
        ActivityController<MainActivity> mainScreen = offlineMain();
        MainActivity main = mainScreen.get();
        // A day ahead, so tokens built with it can still be activated.
        long later = System.currentTimeMillis() + 86_400_000L;

        // 按类型：扫描令牌二维码
        click(main.findViewById(R.id.key_top_right_icon));
        AddOtpTypeActivity type = app.next(AddOtpTypeActivity.class);
        click(type.findViewById(R.id.add_otp_qr_btn));
        // scan delivers the token string to the type screen as a scan result; answerDialog then
        // gives the new token its name.
        app.scan(type, token("alpha-secret", later));
        answerDialog("VPN");
        assertTrue(type.isFinishing());

        // 按输入：粘贴“标签:令牌”文本；激活期已过的令牌被拒绝
        click(main.findViewById(R.id.key_top_right_icon));
        type = app.next(AddOtpTypeActivity.class);
        click(type.findViewById(R.id.add_otp_input_btn));
        AddOtpInputActivity input = app.next(AddOtpInputActivity.class);
        EditText edit = input.findViewById(R.id.otp_input_edit);
        // activeExpire one second in the past must be rejected with the expiry toast, and nothing
        // is stored.
        edit.setText("old:" + token("old-secret", System.currentTimeMillis() - 1000));
        click(input.findViewById(R.id.otp_input_ok));
        assertEquals("该OTP条目已过期，不能被激活", app.toast());
        edit.setText("mail:" + token("beta-secret", later));
        click(input.findViewById(R.id.otp_input_ok));
        answerDialog("Mail");
        // Two tokens, not three: the expired one was never stored.
        assertEquals(2, MultOtpDataManager.Companion.with().getOfflineOtps().size());

        // 回到离线令牌页：列表刷新，每秒显示各令牌的口令
        mainScreen.pause().resume();
        tick();
        RecyclerView list = main.findViewById(R.id.otp_list);
        // Rows keep the order the tokens were added in: the scanned "VPN" first, the pasted one
        // second.
        assertEquals("VPN", label(list, 0));
        AppJobs.assertOtp("alpha-secret", 30, code(list, 0));
        AppJobs.assertOtp("beta-secret", 30, code(list, 1));

        // 点击条目改名
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_otp_left_layout));
        answerDialog("Mail 2");
        tick();
        assertEquals("Mail 2", label(list, 1));
    }

    /** 离线用户页：指纹解锁开关存入设置 */
    @Test
    public void offlineUserTabSwitchesTheFingerprintUnlock() {
        MainActivity main = offlineMain().get();
        click(main.findViewById(R.id.main_bottom_user));
        click(main.findViewById(R.id.offline_fr_unlock_switch));
        // The default false makes this assertion fail if the switch wrote nothing under
        // IS_OPEN_OFFLINE_FR_UNLOCK.
        assertTrue(Hawk.get("IS_OPEN_OFFLINE_FR_UNLOCK", false));
    }

    private static String label(RecyclerView list, int position) {
        // Both helpers need the row to be laid out, or findViewHolderForAdapterPosition gives
        // null.
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.item_otp_left_label);
    }

    private static String code(RecyclerView list, int position) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.item_otp_code);
    }
}
