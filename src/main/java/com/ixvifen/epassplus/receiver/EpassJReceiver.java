/*
 * Handles a tapped JPush notification. It first saves the notification as an unread message
 * stamped with the current local time. It then reads the JSON extras as a JpushEvent and opens the
 * screen that matches the auth value. The face, voice and gesture values check the stored global
 * config: when that method is set up they open its auth activity, otherwise they open
 * SafeInfoConfigActivity and show a hint. With no config at all they do nothing. The fr and finger
 * values both open MainActivity with Name set to fr_auth, without reading the config.
 */
package com.ixvifen.epassplus.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.ixvifen.epassplus.R;
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager;
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager;
import com.ixvifen.epassplus.db.table.GlobalConfig;
import com.ixvifen.epassplus.db.table.NotifyMessage;
import com.ixvifen.epassplus.event.JpushEvent;
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity;
import com.ixvifen.epassplus.mvp.ui.activity.GestureAuthActivity;
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.SafeInfoConfigActivity;
import com.ixvifen.epassplus.mvp.ui.activity.VoiceAuthActivity;
import com.jess.arms.utils.ArmsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class EpassJReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // The pushed message is kept for the message screen, unread.
        NotifyMessageDataManager.Companion.with().updateNotifyMessages(new NotifyMessage(null, notificationMessage.notificationTitle,
                notificationMessage.notificationContent, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()), "unread"));
        JpushEvent jpushEvent = JSON.parseObject(notificationMessage.notificationExtras, JpushEvent.class);
        // A push without extras or without auth is only a message. Unknown values do nothing.
        if (jpushEvent == null || jpushEvent.getAuth() == null) {
            return;
        }
        GlobalConfig globalConfig = GlobalConfigDataManager.Companion.with().getGlobalConfig();
        // The auth value is logged under the jpush_debug tag before dispatch, so values that match
        // no case still leave a trace.
        Timber.tag("jpush_debug").d("启动了！！！！！！！！！！！:" + jpushEvent.getAuth());
        switch (jpushEvent.getAuth()) {
            case "fr":
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("Name", "fr_auth");
                // Starting an activity from a non-Activity context, as a receiver has, needs
                // FLAG_ACTIVITY_NEW_TASK, which every start in this method sets.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
//                手势
            case "gesture":
                // A null config skips this branch entirely, so no screen opens and no hint is
                // shown.
                if (globalConfig != null) {
                    if (globalConfig.getIsSetGesture()) {
                        Intent gesturIntent = new Intent(context, GestureAuthActivity.class);
                        // The gesture screen gets Name=MainActivity, while the voice and face
                        // screens below get Intent_into=Intent_into_aux instead.
                        gesturIntent.putExtra("Name", "MainActivity");
                        gesturIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(gesturIntent);
                    } else {
                        // Without a gesture set up, the user is sent to the config screen, and the
                        // snackbar text says why. Voice and face follow the same pattern with
                        // their own hint strings.
                        context.startActivity(new Intent(context, SafeInfoConfigActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        ArmsUtils.snackbarText(context.getString(R.string.no_gesture_hint));
                    }
                }
                break;
//                指纹
            case "finger":
                // Fingerprint pushes take the same MainActivity route as fr, with the identical
                // fr_auth extra.
                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.putExtra("Name", "fr_auth");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
                break;
            case "voice":
                if (globalConfig != null) {
                    if (globalConfig.getIsSetVoice()) {
                        Intent voiceIntent = new Intent(context, VoiceAuthActivity.class);
                        voiceIntent.putExtra("Intent_into", "Intent_into_aux");
                        voiceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(voiceIntent);
                    } else {
                        context.startActivity(new Intent(context, SafeInfoConfigActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        ArmsUtils.snackbarText(context.getString(R.string.no_voice_data));
                    }
                }
                break;
//                人脸
            case "face":
                if (globalConfig != null) {
                    if (globalConfig.getIsSetFace()) {
                        Intent faceIntent = new Intent(context, FaceAuthActivity.class);
                        faceIntent.putExtra("Intent_into", "Intent_into_aux");
                        faceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(faceIntent);
                    } else {
                        context.startActivity(new Intent(context, SafeInfoConfigActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        ArmsUtils.snackbarText(context.getString(R.string.no_face_data));
                    }
                }
                break;
        }
    }
}
