/*
 * Exposes self-service account operations through one shared facade. Each method forwards its
 * Context, arguments and listener to SelfServiceClient.getInstance(), and the class keeps no state
 * of its own. Every method returns void, so results come back only through the listener passed in.
 * Password and gesture changes and face or voice enrolment report through message-style listeners.
 * Gesture, face and voice removal and session logout use CommonResultListener. Deleting a trusted
 * device is the only call that adds data, reading the logged-in name from shared preferences
 * first.
 */
package com.garvotor.epassself.api;

import android.content.Context;

import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassself.callback.CommonResultByMessageListener;
import com.garvotor.epassself.callback.CommonResultListener;
import com.garvotor.epassself.callback.GetAuthTypeStatusListener;
import com.garvotor.epassself.callback.GetTrustDeviceListListener;
import com.garvotor.epassself.callback.GetUserInfoListener;
import com.garvotor.epassself.callback.GetViewTokenListener;

import java.util.List;

import self.SelfServiceClient;

/**
 * 自助服务SDK
 */
public class EpassSelfSDK {

    /**
     * Created eagerly when the class loads, and Builder returns this same object, so every caller
     * shares one facade.
     */
    public static final EpassSelfSDK instance = new EpassSelfSDK();

    public static EpassSelfSDK Builder() {
        return instance;
    }

    public void getAuthStatus(Context context, GetAuthTypeStatusListener listener) {
        SelfServiceClient.getInstance().getAuthTypeStatus(context, listener);
    }

    public void getViewTokens(Context context, GetViewTokenListener listener) {
        SelfServiceClient.getInstance().getViewToken(context, listener);
    }

    /**
     * userType is forwarded unchanged, with no range check here.
     */
    public void getUserInfo(Context context, int userType, GetUserInfoListener listener) {
        SelfServiceClient.getInstance().getUserInfo(context, userType, listener);
    }

    /**
     * The arguments are swapped on the way through: pageSize, pageNum here become pageNum,
     * pageSize for the client.
     */
    public void getTrustDevices(Context context, String pageSize, String pageNum, GetTrustDeviceListListener listener) {
        SelfServiceClient.getInstance().getTrustDeviceList(context, pageNum, pageSize, listener);
    }

    public void logoutSession(Context context, String session, CommonResultListener listener) {
        SelfServiceClient.getInstance().logOff(context, session, listener);
    }

    /**
     * The old password comes first here, whereas the ModifyPasswordData constructor takes the new
     * one first.
     */
    public void modifyPassword(Context context, String oldPassword, String newPassword, CommonResultByMessageListener listener) {
        SelfServiceClient.getInstance().modifyPasswordWithMessage(context, oldPassword, newPassword, listener);
    }

    public void sendVerCodeForForgotPWD(Context context, String phone, CommonResultByMessageListener listener) {
        SelfServiceClient.getInstance().sendVerCodeForgotPwdWithMessage(context, phone, listener);
    }

    /**
     * The arguments are reordered to phone, verCode, newPassword for the client, so callers must
     * follow this method's own order.
     */
    public void updatePwdByVerCode(Context context, String newPassword, String phone, String verCode, CommonResultByMessageListener listener) {
        SelfServiceClient.getInstance().updatePasswordByVerCodeWithMessage(context, phone, verCode, newPassword, listener);
    }

    public void modifyGesturePassword(Context context, String oldGesture, String newGesture, CommonResultByMessageListener listener) {
        SelfServiceClient.getInstance().updateGesturePasswordWithMessage(context, oldGesture, newGesture, listener);
    }

    public void saveGesturePassword(Context context, String gesture, CommonResultByMessageListener listener) {
        SelfServiceClient.getInstance().saveGesturePasswordWithMessage(context, gesture, listener);
    }

    public void deleteGesturePassword(Context context, String gesture, CommonResultListener listener) {
        SelfServiceClient.getInstance().removeGesturePassword(context, gesture, listener);
    }

    /**
     * The face samples are passed on as given, with no null or empty check here.
     */
    public void addFace(Context context, List<String> faceDatas, CommonResultByMessageListener listener) {
        SelfServiceClient.getInstance().saveFaceInfoWithMessage(context, faceDatas, listener);
    }

    public void deleteFace(Context context, CommonResultListener listener) {
        SelfServiceClient.getInstance().removeFaceInfo(context, listener);
    }

    /**
     * The read texts and voice samples travel as two separate lists, and nothing here checks that
     * they have the same length.
     */
    public void addVoice(Context context, List<String> readContents, List<String> voiceDatas, CommonResultByMessageListener listener) {
        SelfServiceClient.getInstance().saveVoiceInfoWithMessage(context, readContents, voiceDatas, listener);
    }

    public void deleteVoice(Context context, CommonResultListener listener) {
        SelfServiceClient.getInstance().removeVoiceInfo(context, listener);
    }

    /**
     * 删除信任设备，用户名取当前登录用户
     */
    public void deleteTrustDevice(Context context, String deviceId, CommonResultByMessageListener listener) {
        // Reads the name saved under H5_LOGIN_NAME, falling back to an empty string when none is
        // saved. The cast requires the stored value to be a String.
        String userName = (String) SPUtils.get(context, "H5_LOGIN_NAME", "");
        SelfServiceClient.getInstance().deleteTrustDeviceWithMessage(context, userName, deviceId, listener);
    }

    public void modifyTrustDeviceRemark(Context context, String deviceId, String remark, CommonResultByMessageListener listener) {
        SelfServiceClient.getInstance().modifyDeviceRemarkWithMessage(context, deviceId, remark, listener);
    }
}
