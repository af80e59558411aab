/*
 * Hooks activity lifecycle events to set up a shared toolbar once per activity, to re-check the
 * stored JWT with the server on every resume, and to ask for re-authentication when the app
 * returns to the foreground after the configured lock interval. A started-activity counter detects
 * the foreground transition. Each activity stop records the current time as the unlock time point
 * in GlobalConfig, and isAppBackground compares that point with the configured minutes. The static
 * isTriggerAuth flag keeps to one authentication flow at a time and pauses time-point updates
 * while one is running. A failed JWT check shows a dialog whose only button logs out and clears
 * local data.
 */
package com.ixvifen.epassplus.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvotor.eaccount3.call.EpassAuthSDK;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.epassbase.api.EpassUtils;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epasswork.EpassWorkSDK;
import com.garvotor.epasswork.callback.RequestListener;
import com.ixvifen.epassplus.R;
import com.ixvifen.epassplus.app.utils.WebViewHelper;
import com.ixvifen.epassplus.db.manager.AuthAppDataManager;
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager;
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager;
import com.ixvifen.epassplus.db.manager.SessionDataManager;
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager;
import com.ixvifen.epassplus.db.manager.UserDataManager;
import com.ixvifen.epassplus.db.table.AuthApp;
import com.ixvifen.epassplus.db.table.GlobalConfig;
import com.ixvifen.epassplus.db.table.NotifyMessage;
import com.ixvifen.epassplus.db.table.SessionInfo;
import com.ixvifen.epassplus.db.table.TrustDeviceInfo;
import com.ixvifen.epassplus.db.table.UserInfo;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity;
import com.ixvifen.epassplus.mvp.ui.activity.GestureAuthActivity;
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import timber.log.Timber;

/**
 * ================================================
 * {@link Application.ActivityLifecycleCallbacks} 默认实现
 * ================================================
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started but not yet stopped; it is 0 when none is started, so the step
     * from 0 to 1 marks a return to the foreground.
     */
    private int startCount;
    /**
     * Set when an unlock authentication is launched; while it is true, later foreground checks
     * launch nothing and onActivityStopped leaves the time point alone. In this class only the
     * frSignalAuth callbacks clear it.
     */
    public  static boolean isTriggerAuth = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The intent extra marks the toolbar as set up, so later onActivityStarted calls for the
        // same activity, e.g. after coming back from another screen, skip this block;
        // onActivityDestroyed removes the extra.
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            activity.getIntent().putExtra("isInitToolbar", true);
            if (activity.findViewById(R.id.toolbar) != null) {
                if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity) activity).setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                    Objects.requireNonNull(((AppCompatActivity) activity).getSupportActionBar()).setDisplayShowTitleEnabled(false);
                } else {
                    activity.setActionBar((android.widget.Toolbar) activity.findViewById(R.id.toolbar));
                    Objects.requireNonNull(activity.getActionBar()).setDisplayShowTitleEnabled(false);
                }
            }
            if (activity.findViewById(R.id.toolbar_title) != null) {
                ((TextView) activity.findViewById(R.id.toolbar_title)).setText(activity.getTitle());
            }
            if (activity.findViewById(R.id.toolbar_back) != null) {
                activity.findViewById(R.id.toolbar_back).setOnClickListener(v -> activity.onBackPressed());
            }
        }

        // The counter is checked before the increment, so only the first start after all
        // activities stopped runs the unlock check.
        if (startCount==0){
            Timber.tag("isAppBackground").e("切换到前台");
            isAppBackground(activity);
        }
        startCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a non-empty stored JWT is checked, so once logout blanks it, this resume hook stops
        // calling the server.
        if (!"".equals(EpassWorkSDK.Builder().getJwtString(activity))){
            checkJwt(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Each stop refreshes the time point, so the interval is measured from the last moment any
        // activity stopped; while an authentication is pending, the old point is kept.
        if (!isTriggerAuth) {
            updateUnlockTimePoint();
        }
        startCount--;
        if (startCount == 0) {
            Timber.tag("isAppBackground").e("切换到后台");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getIntent().removeExtra("isInitToolbar");
    }

    //检测是否在线认证
    private void checkJwt(Activity context){
        EpassWorkSDK.Builder().authenticate(context, new RequestListener() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onCodeError(String code, String msg) {
                // A code containing the connection-failure text is ignored, so having no network
                // does not prompt a logout; every other error shows the dialog.
                if (!code.contains("Failed to connect to")) {
                    showDeleteDialog(context);
                } 
            }
        });
    }

    private void showDeleteDialog(Activity activity) {
        // Outside taps do not close the dialog, so its single button is the only way out, and that
        // button always logs out.
        OneButtonAlertDialog dialog = new OneButtonAlertDialog(activity,R.style.AlertActivity_AlertStyle);
        dialog.setLeftBtn(activity.getString(R.string.user_logout_btn_text), view -> logout(activity))
                .setTitle(activity.getString(R.string.logout_exit_title))
                .setMessage(activity.getString(R.string.logout_exit_hint))
                .setOutClickClose(false)
                .show();
    }

    /**
     * Logout wipes the six local tables, blanks the stored JWT, and clears the SDK's user info and
     * the header token. It then opens either the login activity or the web login page stored under
     * Hawk key h5Login, and finally closes the activities AppManager tracks.
     */
    private void logout(Activity activity) {
        AuthAppDataManager.Companion.with().deleteAll(AuthApp.class);
        SessionDataManager.Companion.with().deleteAll(SessionInfo.class);
        TrustDeviceDataManager.Companion.with().deleteAll(TrustDeviceInfo.class);
        UserDataManager.Companion.with().deleteAll(UserInfo.class);
        GlobalConfigDataManager.Companion.with().deleteAll(GlobalConfig.class);
        NotifyMessageDataManager.Companion.with().deleteAll(NotifyMessage.class);

        EpassWorkSDK.Builder().setJwtString(activity,"");
        EpassUtils.get().clearUserInfo(activity);

        SPUtils.remove(activity,EventBusTags.HEADER_AUTHORIZAITION);

        String h5Url =  Hawk.get("h5Login","");

        if (h5Url.equals("")){
            activity.startActivity(new Intent(activity, ActiveMainActivity.class));
        }else {
            WebViewHelper.toComWebActivityLogin(activity,h5Url);
        }
        AppManager.getAppManager().killAll();
    }

    /**
     * app从后台切换到前台时，按解锁设置判断是否需要重新认证
     */

    public void isAppBackground(Activity activity) {
        long currentTimePoint = System.currentTimeMillis();
        GlobalConfig globalConfig = GlobalConfigDataManager.Companion.with().getGlobalConfig();
        if (null != globalConfig){
            if (globalConfig.getUnlockEnable()){
                if (!globalConfig.getUnlockTimePoint().isEmpty()){
                    String getUnlockTimePoint = globalConfig.getUnlockTimePoint();
                    String getUnlockTimeValue = globalConfig.getUnlockTimeValue();
                    // Both stored strings must parse as numbers, or NumberFormatException is
                    // thrown; the time point is epoch milliseconds written by
                    // updateUnlockTimePoint.
                    long open = currentTimePoint - Long.valueOf(getUnlockTimePoint);
                    // Example: a stored value of 5 gives closeTime 300 s; if the last stop was
                    // 301000 ms ago, time is 301, and the check below triggers.
                    int closeTime = Integer.valueOf(getUnlockTimeValue) * 60;//设置的秒的时间
                    // Integer division truncates, so 299900 ms counts as 299 s.
                    int time = (int) (open / 1000);//他们的秒
                    Timber.tag("isAppBackground").d("他们的差值：" + time + "秒");
                    Timber.tag("isAppBackground").d("设置的差值大小：" + closeTime + "秒");
                    if(time >= closeTime){
                        String authType = globalConfig.getUnlockAuthType();
                        Timber.tag("isAppBackground").d("isTriggerAuth：%s",isTriggerAuth);
                        Timber.tag("isAppBackground").d("authType：%s",authType);
                        // A null authType would make this switch throw NullPointerException;
                        // unknown types fall through to default and require nothing.
                        switch (authType){
                            case "fr":
                                // The flag is set before launching, so another foreground
                                // transition before the flow ends does not start a second one.
                                if(!isTriggerAuth){
                                    isTriggerAuth = true;
                                    frSignalAuth(activity);
                                }
                                break;
                            case "face":
                                //人脸认证
                                if(!isTriggerAuth) {
                                    isTriggerAuth = true;
                                    Intent intent = new Intent(activity, FaceAuthActivity.class);
                                    // The face and gesture screens receive the same value under
                                    // different extra keys, Intent_into and Name.
                                    intent.putExtra("Intent_into", "INTENT_INTO_SIGNAL_FOR_AWAKE");
                                    activity.startActivity(intent);
                                }
                                break;
                            case "gesture":
                                if(!isTriggerAuth){
                                    isTriggerAuth = true;
                                    Intent intent = new Intent(activity, GestureAuthActivity.class);
                                    intent.putExtra("Name", "INTENT_INTO_SIGNAL_FOR_AWAKE");
                                    activity.startActivity(intent);
                                }
                                break;
                            default:
                        }
                    }
                }else {
                    Timber.tag("isAppBackground").d("getUnlockTimePoint：为空");
                }
            }else {
                Timber.tag("isAppBackground").d("未开启解锁设置");
            }
        }else{
            Timber.tag("isAppBackground").d("GlobalConfig：为空");
        }
    }

    /**
     * On success the flag is cleared and the time point refreshed, so the next check measures from
     * now.
     */
    private void frSignalAuth(Activity activity) {
        EpassAuthSDK.Builder().frSignalAuth(activity, new SingalAuthCallBack() {
            @Override
            public void signalAuthSuccess(boolean success) {
                if (success) {
                    isTriggerAuth = false;
                    updateUnlockTimePoint();
                }
            }

            @Override
            public void error(String errorCode, String message) {
                ArmsUtils.snackbarText(message);
                Timber.tag("isAppBackground").d("frSignalAuth message:%s,code:%s", message,errorCode);
                Timber.tag("isAppBackground").d("activity error:%s", activity.getLocalClassName());
                // Closes every tracked activity, then clears the flag one second later; during
                // that second the stops caused by closing do not update the time point, and no new
                // prompt can start.
                AppManager.getAppManager().killAll();
                new Handler().postDelayed(() -> isTriggerAuth = false,1000);
            }
        });
    }

    //更新时间点
    private void updateUnlockTimePoint(){
        // Stored as a decimal string of epoch milliseconds, the format that isAppBackground parses
        // back with Long.valueOf.
        long nowTime = System.currentTimeMillis();
        Timber.tag("isAppBackground").d("更新解锁设置判定时间");
        GlobalConfigDataManager.Companion.with().updateUnlockTimePoint(String.valueOf(nowTime));
    }
}
