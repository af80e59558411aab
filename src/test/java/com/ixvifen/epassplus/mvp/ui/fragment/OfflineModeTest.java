package com.ixvifen.epassplus.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvotor.epassbase.util.auth.V2SignUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvifen.epassplus.R;
import com.ixvifen.epassplus.app.utils.TOTPUtils;
import com.ixvifen.epassplus.db.manager.MultOtpDataManager;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.AddOtpInputActivity;
import com.ixvifen.epassplus.mvp.ui.activity.AddOtpTypeActivity;
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.QrActivity;
import com.king.zxing.CaptureHelper;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** 离线模式：离线令牌按类型（扫码）和按输入添加，SM4 加密的令牌数据，口令显示与改名，离线用户页 */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeTest {

    /** 令牌发放方（企业）与应用共用的 SM4 密钥 */
    private static final String KEY = "SM4_KEY_16_BYTES";

    private static String token(String secret, long activeExpire) {
        JSONObject data = new JSONObject();
        data.put("code", V2SignUtil.encrypt(secret, KEY));
        data.put("activeExpire", activeExpire);
        data.put("delayEnable", 0L);
        data.put("tokenExpire", System.currentTimeMillis() + 86_400_000L);
        data.put("timeStep", 30);
        data.put("otpLength", 6);
        return V2SignUtil.encrypt(data.toJSONString(), KEY);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 在最上面的输入对话框里填入内容并确定 */
    private static void answerDialog(String text) {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.edit_text).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    private static Bitmap qrPicture(String content) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        int[] pixels = new int[400 * 400];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 400, i / 400) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void tokensAddedByQrAndByInputShowTheirCodesAndAreRenamed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActiveMainActivity active = Robolectric.buildActivity(ActiveMainActivity.class).setup().get();
        active.findViewById(R.id.active_main_offline_btn).performClick();
        Intent offline = shadowOf(active).getNextStartedActivity();
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, offline).setup();
        MainActivity main = mainScreen.get();
        long later = System.currentTimeMillis() + 86_400_000L;

        // 按类型：扫描令牌二维码
        main.findViewById(R.id.key_top_right_icon).performClick();
        AddOtpTypeActivity type = next(main, AddOtpTypeActivity.class);
        type.findViewById(R.id.add_otp_qr_btn).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(type).getNextStartedActivityForResult();
        QrActivity qr = Robolectric.buildActivity(QrActivity.class, scan.intent).setup().get();
        assertTrue(CaptureHelper.scanPicture(qrPicture(token("alpha-secret", later))));
        shadowOf(type).receiveResult(scan.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        answerDialog("VPN");
        assertTrue(type.isFinishing());

        // 按输入：粘贴“标签:令牌”文本；激活期已过的令牌被拒绝
        main.findViewById(R.id.key_top_right_icon).performClick();
        type = next(main, AddOtpTypeActivity.class);
        type.findViewById(R.id.add_otp_input_btn).performClick();
        AddOtpInputActivity input = next(type, AddOtpInputActivity.class);
        EditText edit = input.findViewById(R.id.otp_input_edit);
        edit.setText("old:" + token("old-secret", System.currentTimeMillis() - 1000));
        input.findViewById(R.id.otp_input_ok).performClick();
        assertEquals("该OTP条目已过期，不能被激活", ShadowToast.getTextOfLatestToast());
        edit.setText("mail:" + token("beta-secret", later));
        input.findViewById(R.id.otp_input_ok).performClick();
        answerDialog("Mail");
        assertEquals(2, MultOtpDataManager.Companion.with().getOfflineOtps().size());

        // 回到离线令牌页：列表刷新，每秒显示各令牌的口令
        mainScreen.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = main.findViewById(R.id.otp_list);
        assertEquals("VPN", label(list, 0));
        assertEquals(TOTPUtils.generateMyTOTP("alpha-secret", 30, 6), code(list, 0));
        assertEquals(TOTPUtils.generateMyTOTP("beta-secret", 30, 6), code(list, 1));

        // 点击条目改名
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_otp_left_layout).performClick();
        answerDialog("Mail 2");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Mail 2", label(list, 1));

        // 离线用户页：指纹解锁开关存入设置
        main.findViewById(R.id.main_bottom_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.offline_fr_unlock_switch).performClick();
        assertTrue(Hawk.get("IS_OPEN_OFFLINE_FR_UNLOCK", false));
    }

    private static String label(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.<TextView>findViewById(R.id.item_otp_left_label)
                .getText().toString();
    }

    private static String code(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.<TextView>findViewById(R.id.item_otp_code)
                .getText().toString();
    }
}
