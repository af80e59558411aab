/*
 * Exposes account self-service operations (device remarks, sessions, passwords, gesture passwords,
 * voice and face data, trusted devices, user lookup) as asynchronous calls that report through
 * listener callbacks. A public method either builds a request bean and passes it with a URL path
 * and a callback adapter to sendRequest, or, for gesture passwords when the stored auth type is
 * offline, reads and writes the gesture in shared preferences and answers the listener directly.
 * Many methods first require a non-empty login USK in preferences and otherwise fail with code
 * NoJwt before any network work. Most operations come in a plain form and a WithMessage form that
 * differ only in listener and adapter type, which selects one of the two sendRequest overloads.
 * All state lives in preferences reached through the passed Context: login USK and name, app id,
 * auth type, offline user name and the per-user gesture.
 */
package self;

import android.content.Context;

import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.bean.BaseResponse;
import com.garvotor.epassbase.log.LogUtil;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassself.bean.AddFaceData;
import com.garvotor.epassself.bean.AddVoiceData;
import com.garvotor.epassself.bean.DeleteFaceData;
import com.garvotor.epassself.bean.DeleteGesturePasswordData;
import com.garvotor.epassself.bean.DeleteTrushDeviceData;
import com.garvotor.epassself.bean.DeleteVoiceData;
import com.garvotor.epassself.bean.GetTrustDeviceList;
import com.garvotor.epassself.bean.GetUserInfoData;
import com.garvotor.epassself.bean.GetUserNameByEncryptData;
import com.garvotor.epassself.bean.LogoutSessionData;
import com.garvotor.epassself.bean.ModifyDeviceRemarkData;
import com.garvotor.epassself.bean.ModifyGestureData;
import com.garvotor.epassself.bean.ModifyPasswordData;
import com.garvotor.epassself.bean.SaveGesturePasswordData;
import com.garvotor.epassself.bean.SendVerCodeByForgotPwdData;
import com.garvotor.epassself.bean.UpdatePwdByVerCodeData;
import com.garvotor.epassself.callback.CommonResultByMessageListener;
import com.garvotor.epassself.callback.CommonResultListener;
import com.garvotor.epassself.callback.GetAuthTypeStatusListener;
import com.garvotor.epassself.callback.GetTrustDeviceListByMessageListener;
import com.garvotor.epassself.callback.GetTrustDeviceListListener;
import com.garvotor.epassself.callback.GetUserInfoByMessageListener;
import com.garvotor.epassself.callback.GetUserInfoListener;
import com.garvotor.epassself.callback.GetViewTokenByMessageListener;
import com.garvotor.epassself.callback.GetViewTokenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Has no instance fields; everything a call needs is read from preferences through the Context
 * argument, so calls do not depend on one another and can be made in any order once login data has
 * been stored.
 */
public class SelfServiceClient {

    /**
     * Built eagerly when the class loads; because the class keeps no state of its own, every
     * caller sharing this object sees the same behaviour.
     */
    public static final SelfServiceClient instance = new SelfServiceClient();

    public static SelfServiceClient getInstance() {
        return instance;
    }

    /**
     * Requires a stored login USK: when the preference reads as empty, the listener gets code
     * NoJwt and nothing is sent. Otherwise deviceId and remark go to api/outDevice/update and the
     * outcome reaches the listener through CommonResultAdapter.
     */
    public void modifyDeviceRemark(Context mContext, String deviceId, String remark, final CommonResultListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            // This check runs on the caller's thread, so the NoJwt error is delivered before the
            // method returns, whereas server results arrive later on the main thread.
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        ModifyDeviceRemarkData modifyDeviceRemarkData = new ModifyDeviceRemarkData(deviceId, remark);

        sendRequest(mContext, modifyDeviceRemarkData, "api/outDevice/update", true, new CommonResultAdapter(this, listener));
    }

    /**
     * Same USK guard as the other session calls; on success the server's answer is handed to
     * ViewTokenCallback rather than the common result adapter, so the listener receives token data
     * instead of a bare success.
     */
    public void getViewToken(Context mContext, final GetViewTokenListener listener) {

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        // A plain new Object() is the request body, so no fields from this client are sent; only
        // the app id added by sendRequest accompanies the URL.
        sendRequest(mContext, new Object(), "api/session/viewTokenDetail", true, new ViewTokenCallback(this, listener));
    }

    /**
     * Has no local USK check: the session string is posted as given, and any failure comes back
     * from the server through the adapter, not as NoJwt.
     */
    public void logOff(Context mContext, String session, final CommonResultListener listener){

        LogoutSessionData logoutSessionData = new LogoutSessionData(session);

        sendRequest(mContext, logoutSessionData, "api/session/logOffSession", true, new CommonResultAdapter(this, listener));
    }

    public void modifyPassword(Context mContext, String olderPassword, String newPassword, final CommonResultListener listener){

        // Arguments go to the bean new password first and old password second, the reverse of this
        // method's parameter order; keep that order when changing either side.
        ModifyPasswordData modifyPasswordData = new ModifyPasswordData(newPassword, olderPassword);
        sendRequest(mContext, modifyPasswordData, "api/user/userPwdUpdate", true, new CommonResultAdapter(this, listener));
    }

    /**
     * Sends the same request as logOff; only the listener type differs, and
     * CommonResultByMessageAdapter routes the result through the message-carrying sendRequest
     * overload.
     */
    public void logOffWithMessage(Context mContext, String session, final CommonResultByMessageListener listener){

        LogoutSessionData logoutSessionData = new LogoutSessionData(session);

        sendRequest(mContext, logoutSessionData, "api/session/logOffSession", true, new CommonResultByMessageAdapter(this, listener));
    }

    public void sendVerCodeForgotPwd(Context mContext, String phone, final CommonResultListener listener) {
        // The SMS template key is fixed here, so both forgot-password variants request the same
        // message template; the phone number is sent unchecked and without a USK guard.
        SendVerCodeByForgotPwdData sendVerCodeByForgotPwdData = new SendVerCodeByForgotPwdData(phone, "sms.send.resetpwd.template");

        sendRequest(mContext, sendVerCodeByForgotPwdData, "api/user/sendVerificationCode", true, new CommonResultAdapter(this, listener));
    }

    public void modifyPasswordWithMessage(Context mContext, String olderPassword, String newPassword, final CommonResultByMessageListener listener){

        ModifyPasswordData modifyPasswordData = new ModifyPasswordData(newPassword, olderPassword);
        sendRequest(mContext, modifyPasswordData, "api/user/userPwdUpdate", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Chooses between server and local storage from the stored auth type: an empty value or
     * global_auth_type_online takes the online branch, and any other stored value takes the
     * offline branch that never touches the network.
     */
    public void updateGesturePassword(Context mContext, String olderGesture, String newGesture, final CommonResultListener listener){

        String authType = (String) SPUtils.get(mContext, "bambooclound_global_auth_type", "");

        // Empty counts as online, so a device where no auth type was ever stored still talks to
        // the server.
        if ("".equals(authType) || "global_auth_type_online".equals(authType)){
            String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

            if ("".equals(usk)){
                listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }

            // Old and new gestures go to the server, which decides whether the old one matches;
            // the client does no comparison in this branch.
            ModifyGestureData modifyGestureData = new ModifyGestureData(olderGesture, newGesture);
            sendRequest(mContext, modifyGestureData, "api/user/authinfo/updateGesturePassword", true, new CommonResultAdapter(this, listener));
        } else {
            // Offline mode: the gesture is stored locally under the offline user name
            String offlineUserName = (String)SPUtils.get(mContext, "bambooclound_offline_user_name", "");
            // The gesture key is the offline user name with the auth-type key appended, so
            // gestures for different offline users are kept apart; for a name u1 the key is
            // u1bambooclound_global_auth_type. The read happens before the name check below.
            String currentGesture = (String)SPUtils.get(mContext, offlineUserName + "bambooclound_global_auth_type", "");

            // Without an offline user name there is no per-user key to read or write, so the call
            // fails with code -1 and nothing is stored.
            if ("".equals(offlineUserName)){
                if (listener != null){
                    listener.error("-1", "没有设置离线用户名");
                }
            } else {
                // Updating requires an existing gesture; when none is stored the call fails rather
                // than creating one, which is saveGesturePassword's job.
                if (currentGesture.equals("")){
                    if (listener != null){
                        listener.error("-1", "没有设置过手势密码");
                    }
                } else {
                    // The old gesture must equal the stored one exactly (String.equals); only then
                    // is the new value written, for example stored 1234 and olderGesture 1234
                    // succeeds, olderGesture 1243 fails with -1.
                    if (currentGesture.equals(olderGesture)){
                        SPUtils.put(mContext, offlineUserName + "bambooclound_global_auth_type", newGesture);
                        if (listener != null){
                            listener.success();
                        }
                    } else {
                        if (listener != null){
                            listener.error("-1", "旧手势密码和检验密码不一致");
                        }
                    }
                }
            }
        }
    }

    /**
     * Online, posts the gesture with the logged-in user name to the server; offline, stores it
     * locally only when the offline user has no gesture yet.
     */
    public void saveGesturePassword(Context mContext, String gesture, final CommonResultListener listener){

        String authType = (String) SPUtils.get(mContext, "bambooclound_global_auth_type", "");
        // Logs the mode value so the chosen branch can be traced when a save behaves unexpectedly.
        LogUtil.getInstance().d("saveGesturePassword authType:" + authType);

        if ("".equals(authType) || "global_auth_type_online".equals(authType)){
            String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

            if ("".equals(usk)){
                listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }
            // The user name comes from H5_LOGIN_NAME and is sent even if it reads as empty; only
            // the USK is checked.
            String userName = (String)SPUtils.get(mContext, "H5_LOGIN_NAME", "");

            SaveGesturePasswordData saveGesturePasswordData = new SaveGesturePasswordData(gesture, userName);
            sendRequest(mContext, saveGesturePasswordData, "api/user/authinfo/saveGesturePassword", true, new CommonResultAdapter(this, listener));
        }else{
            String offlineUserName = (String)SPUtils.get(mContext, "bambooclound_offline_user_name", "");
            String currentGesture = (String)SPUtils.get(mContext, offlineUserName + "bambooclound_global_auth_type", "");

            if ("".equals(offlineUserName)){
                if (listener != null){
                    listener.error("-1", "没有设置离线用户名");
                }
            } else {
                // Saving only creates: a second save for the same offline user fails with -1 until
                // the gesture is removed, so changing an existing gesture must go through
                // updateGesturePassword.
                if (currentGesture.equals("")){
                    SPUtils.put(mContext, offlineUserName + "bambooclound_global_auth_type", gesture);
                    if (listener != null){
                        listener.success();
                    }
                } else {
                    if (listener != null){
                        listener.error("-1", "已经含有手势密码，无法新增");
                    }
                }
            }
        }
    }

    /**
     * Message form of getViewToken; same guard, same endpoint and empty body, with results
     * delivered through ViewTokenByMessageCallback.
     */
    public void getViewTokenWithMessage(Context mContext, final GetViewTokenByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        sendRequest(mContext, new Object(), "api/session/viewTokenDetail", true, new ViewTokenByMessageCallback(this, listener));
    }

    /**
     * Message form of modifyDeviceRemark with an identical guard, bean and endpoint.
     */
    public void modifyDeviceRemarkWithMessage(Context mContext, String deviceId, String remark, final CommonResultByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        ModifyDeviceRemarkData modifyDeviceRemarkData = new ModifyDeviceRemarkData(deviceId, remark);

        sendRequest(mContext, modifyDeviceRemarkData, "api/outDevice/update", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Has no USK check and sends an empty body; the result is parsed by AuthTypeStatusCallback for
     * the status listener.
     */
    public void getAuthTypeStatus(Context mContext, final GetAuthTypeStatusListener listener) {

        sendRequest(mContext, new Object(), "api/user/authinfo/viewStatus", true, new AuthTypeStatusCallback(this, listener));
    }

    /**
     * Delegates to queryTrustDeviceList with an empty user name, so the USK guard and endpoint are
     * shared and only the user filter differs.
     */
    public void getTrustDeviceList(Context mContext, String pageNum, String pageSize, final GetTrustDeviceListListener listener){
        queryTrustDeviceList(mContext, "", pageNum, pageSize, listener);
    }

    /**
     * Only the first element of voiceDatas is put in the request; an empty voiceDatas list makes
     * List.get(0) throw IndexOutOfBoundsException after the USK check has passed, so callers must
     * supply at least one entry.
     */
    public void saveVoiceInfo(Context mContext, List<String> readContents, List<String> voiceDatas, final CommonResultListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        AddVoiceData addVoiceData = new AddVoiceData(voiceDatas.get(0));

        sendRequest(mContext, addVoiceData, "api/voiceInfo/saveVoiceInfo", true, new CommonResultAdapter(this, listener));
    }

    public void removeVoiceInfo(Context mContext, final CommonResultListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        // The record to delete is identified by this device's ID from EpassBaseSDK, not by any
        // caller argument, so the call removes voice data registered for the current device.
        DeleteVoiceData deleteVoiceData = new DeleteVoiceData(EpassBaseSDK.Builder().getDeviceID(mContext));

        sendRequest(mContext, deleteVoiceData, "api/voiceInfo/removeVoiceInfo", true, new CommonResultAdapter(this, listener));
    }


    /**
     * No USK guard: the user name, verification code and new password are posted directly, and a
     * wrong code is reported by the server through the adapter.
     */
    public void updatePasswordByVerCode(Context mContext, String userName, String verCode, String newPassword, final CommonResultListener listener){

        UpdatePwdByVerCodeData updatePwdByVerCodeData = new UpdatePwdByVerCodeData(userName, verCode, newPassword);
        sendRequest(mContext, updatePwdByVerCodeData, "api/user/userPwdUpdateByVerificationCode", true, new CommonResultAdapter(this, listener));
    }

    /**
     * Message form of updatePasswordByVerCode; the bean and endpoint are the same.
     */
    public void updatePasswordByVerCodeWithMessage(Context mContext, String userName, String verCode, String newPassword, final CommonResultByMessageListener listener){

        UpdatePwdByVerCodeData updatePwdByVerCodeData = new UpdatePwdByVerCodeData(userName, verCode, newPassword);
        sendRequest(mContext, updatePwdByVerCodeData, "api/user/userPwdUpdateByVerificationCode", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Message form of saveVoiceInfo; the same first-element rule and empty-list exception apply.
     */
    public void saveVoiceInfoWithMessage(Context mContext, List<String> readContents, List<String> voiceDatas, final CommonResultByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        AddVoiceData addVoiceData = new AddVoiceData(voiceDatas.get(0));

        sendRequest(mContext, addVoiceData, "api/voiceInfo/saveVoiceInfo", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Delegates with an empty user name, like getTrustDeviceList, but to the message-carrying
     * query.
     */
    public void getTrustDeviceListWithMessage(Context mContext, String pageNum, String pageSize, final GetTrustDeviceListByMessageListener listener){
        queryTrustDeviceListWithMessage(mContext, "", pageNum, pageSize, listener);
    }

    /**
     * pageNum and pageSize are strings passed through unparsed, so their validity is decided by
     * the server; userName may be empty, as the getTrustDeviceList wrapper passes.
     */
    public void queryTrustDeviceList(Context mContext, String userName, String pageNum, String pageSize, final GetTrustDeviceListListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        GetTrustDeviceList getTrustDeviceList = new GetTrustDeviceList(userName, pageNum, pageSize);

        sendRequest(mContext, getTrustDeviceList, "api/outDevice/list", true, new TrustDeviceListCallback(this, listener));
    }

    /**
     * Message form of removeVoiceInfo; the target is again this device's ID.
     */
    public void removeVoiceInfoWithMessage(Context mContext, final CommonResultByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        DeleteVoiceData deleteVoiceData = new DeleteVoiceData(EpassBaseSDK.Builder().getDeviceID(mContext));

        sendRequest(mContext, deleteVoiceData, "api/voiceInfo/removeVoiceInfo", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Message form of sendVerCodeForgotPwd with the same fixed template key.
     */
    public void sendVerCodeForgotPwdWithMessage(Context mContext, String phone, final CommonResultByMessageListener listener) {
        SendVerCodeByForgotPwdData sendVerCodeByForgotPwdData = new SendVerCodeByForgotPwdData(phone, "sms.send.resetpwd.template");

        sendRequest(mContext, sendVerCodeByForgotPwdData, "api/user/sendVerificationCode", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Message form of queryTrustDeviceList; results go through TrustDeviceListByMessageCallback.
     */
    public void queryTrustDeviceListWithMessage(Context mContext, String userName, String pageNum, String pageSize, final GetTrustDeviceListByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        GetTrustDeviceList getTrustDeviceList = new GetTrustDeviceList(userName, pageNum, pageSize);

        sendRequest(mContext, getTrustDeviceList, "api/outDevice/list", true, new TrustDeviceListByMessageCallback(this, listener));
    }

    /**
     * Same online and offline rules as updateGesturePassword; the only difference is that local
     * success reports code 1 with a message instead of a bare success.
     */
    public void updateGesturePasswordWithMessage(Context mContext, String olderGesture, String newGesture, final CommonResultByMessageListener listener){
        String authType = (String) SPUtils.get(mContext, "bambooclound_global_auth_type", "");

        if ("".equals(authType) || "global_auth_type_online".equals(authType)){
            String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

            if ("".equals(usk)){
                listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }

            ModifyGestureData modifyGestureData = new ModifyGestureData(olderGesture, newGesture);
            sendRequest(mContext, modifyGestureData, "api/user/authinfo/updateGesturePassword", true, new CommonResultByMessageAdapter(this, listener));
        } else {
            String offlineUserName = (String)SPUtils.get(mContext, "bambooclound_offline_user_name", "");
            String currentGesture = (String)SPUtils.get(mContext, offlineUserName + "bambooclound_global_auth_type", "");

            if ("".equals(offlineUserName)){
                if (listener != null){
                    listener.error("-1", "没有设置离线用户名");
                }
            } else {
                if (currentGesture.equals("")){
                    if (listener != null){
                        listener.error("-1", "没有设置过手势密码");
                    }
                } else {
                    if (currentGesture.equals(olderGesture)){
                        SPUtils.put(mContext, offlineUserName + "bambooclound_global_auth_type", newGesture);
                        if (listener != null){
                            // Offline success uses code 1, while offline failures in these gesture
                            // methods use -1, so listeners can tell them apart by code.
                            listener.success("1", "修改成功");
                        }
                    } else {
                        if (listener != null){
                            listener.error("-1", "旧手势密码和检验密码不一致");
                        }
                    }
                }
            }
        }
    }

    /**
     * Same create-only rules as saveGesturePassword; local success reports code 1 with a message.
     */
    public void saveGesturePasswordWithMessage(Context mContext, String gesture, final CommonResultByMessageListener listener){

        String authType = (String) SPUtils.get(mContext, "bambooclound_global_auth_type", "");
        LogUtil.getInstance().d("saveGesturePassword authType:" + authType);

        if ("".equals(authType) || "global_auth_type_online".equals(authType)){
            String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

            if ("".equals(usk)){
                listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }
            String userName = (String)SPUtils.get(mContext, "H5_LOGIN_NAME", "");

            SaveGesturePasswordData saveGesturePasswordData = new SaveGesturePasswordData(gesture, userName);
            sendRequest(mContext, saveGesturePasswordData, "api/user/authinfo/saveGesturePassword", true, new CommonResultByMessageAdapter(this, listener));
        }else{
            String offlineUserName = (String)SPUtils.get(mContext, "bambooclound_offline_user_name", "");
            String currentGesture = (String)SPUtils.get(mContext, offlineUserName + "bambooclound_global_auth_type", "");

            if ("".equals(offlineUserName)){
                if (listener != null){
                    listener.error("-1", "没有设置离线用户名");
                }
            } else {
                if (currentGesture.equals("")){
                    // Written only when no gesture is stored, so an existing gesture is never
                    // overwritten here.
                    SPUtils.put(mContext, offlineUserName + "bambooclound_global_auth_type", gesture);
                    if (listener != null){
                        listener.success("1", "修改成功");
                    }
                } else {
                    if (listener != null){
                        listener.error("-1", "已经含有手势密码，无法新增");
                    }
                }
            }
        }
    }

    /**
     * Sends the target deviceId together with the ID of the device making the call, so the request
     * carries both which device to delete and where it was requested from.
     */
    public void deleteTrustDevice(Context mContext, String userName, String deviceId, final CommonResultListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        DeleteTrushDeviceData deleteTrushDeviceData = new DeleteTrushDeviceData(userName, deviceId, EpassBaseSDK.Builder().getDeviceID(mContext));

        sendRequest(mContext, deleteTrushDeviceData, "api/outDevice/delete", true, new CommonResultAdapter(this, listener));
    }

    /**
     * Message form of deleteTrustDevice with the same three-field bean.
     */
    public void deleteTrustDeviceWithMessage(Context mContext, String userName, String deviceId, final CommonResultByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        DeleteTrushDeviceData deleteTrushDeviceData = new DeleteTrushDeviceData(userName, deviceId, EpassBaseSDK.Builder().getDeviceID(mContext));

        sendRequest(mContext, deleteTrushDeviceData, "api/outDevice/delete", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Has no USK guard; userType is passed through as an int without range checks, and the answer
     * is parsed by GetUserInfoCallback.
     */
    public void getUserInfo(Context mContext, int userType, final GetUserInfoListener listener){

        GetUserInfoData getUserInfoData = new GetUserInfoData(userType);

        sendRequest(mContext, getUserInfoData, "api/user/userInfo", true, new GetUserInfoCallback(this, listener));
    }

    /**
     * Only the first face entry is sent; an empty identifyFaceDatas list throws
     * IndexOutOfBoundsException once the USK check has passed.
     */
    public void saveFaceInfo(Context mContext, List<String> identifyFaceDatas, final CommonResultListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        AddFaceData addFaceData = new AddFaceData(identifyFaceDatas.get(0));

        sendRequest(mContext, addFaceData, "api/faceInfo/saveFaceInfo", true, new CommonResultAdapter(this, listener));
    }

    /**
     * Message form of saveFaceInfo with the same first-element rule.
     */
    public void saveFaceInfoWithMessage(Context mContext, List<String> identifyFaceDatas, final CommonResultByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        AddFaceData addFaceData = new AddFaceData(identifyFaceDatas.get(0));

        sendRequest(mContext, addFaceData, "api/faceInfo/saveFaceInfo", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Posts the encrypted string with this device's ID and hands the reply to GetUserInfoCallback,
     * so a user-name lookup reaches the same listener type as getUserInfo.
     */
    public void getUserName(Context mContext, String encryptedStr, final GetUserInfoListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        GetUserNameByEncryptData getUserNameByEncryptData = new GetUserNameByEncryptData(EpassBaseSDK.Builder().getDeviceID(mContext), encryptedStr);

        sendRequest(mContext, getUserNameByEncryptData, "api/getUserName", true, new GetUserInfoCallback(this, listener));
    }

    /**
     * The face record is identified by this device's ID, the same way removeVoiceInfo picks its
     * target.
     */
    public void removeFaceInfo(Context mContext, final CommonResultListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        DeleteFaceData deleteFaceData = new DeleteFaceData(EpassBaseSDK.Builder().getDeviceID(mContext));

        sendRequest(mContext, deleteFaceData, "api/faceInfo/removeFaceInfo", true, new CommonResultAdapter(this, listener));
    }

    /**
     * Message form of removeFaceInfo.
     */
    public void removeFaceInfoWithMessage(Context mContext, final CommonResultByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        DeleteFaceData deleteFaceData = new DeleteFaceData(EpassBaseSDK.Builder().getDeviceID(mContext));

        sendRequest(mContext, deleteFaceData, "api/faceInfo/removeFaceInfo", true, new CommonResultByMessageAdapter(this, listener));
    }

    /**
     * Message form of getUserName; the reply goes through GetUserInfoByMessageCallback.
     */
    public void getUserNameWithMessage(Context mContext, String encryptedStr, final GetUserInfoByMessageListener listener){

        String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

        if ("".equals(usk)){
            listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        GetUserNameByEncryptData getUserNameByEncryptData = new GetUserNameByEncryptData(EpassBaseSDK.Builder().getDeviceID(mContext), encryptedStr);

        sendRequest(mContext, getUserNameByEncryptData, "api/getUserName", true, new GetUserInfoByMessageCallback(this, listener));
    }

    /**
     * Online, posts the gesture and logged-in user name for the server to check; offline, clears
     * the local gesture when it matches or when none is stored.
     */
    public void removeGesturePassword(Context mContext, String gesture, final CommonResultListener listener){

        String authType = (String) SPUtils.get(mContext, "bambooclound_global_auth_type", "");

        if ("".equals(authType) || "global_auth_type_online".equals(authType)){
            String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

            if ("".equals(usk)){
                listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }

            String userName = (String)SPUtils.get(mContext, "H5_LOGIN_NAME", "");

            DeleteGesturePasswordData deleteGesturePasswordData = new DeleteGesturePasswordData(gesture, userName);

            sendRequest(mContext, deleteGesturePasswordData, "api/user/authinfo/removeGesturePassword", true, new CommonResultAdapter(this, listener));
        } else {

            String offlineUserName = (String)SPUtils.get(mContext, "bambooclound_offline_user_name", "");
            String currentGesture = (String)SPUtils.get(mContext, offlineUserName + "bambooclound_global_auth_type", "");

            if ("".equals(offlineUserName)){
                if (listener != null){
                    listener.error("-1", "目前还未设置离线用户名");
                }
            } else if (!"".equals(currentGesture) && !currentGesture.equals(gesture)) {
                if (listener != null){
                    listener.error("-1", "手势密码和检验密码不一致");
                }
            } else {
                // Clearing writes an empty string rather than deleting the key, and empty is
                // exactly what the save methods treat as no gesture, so a later save succeeds.
                SPUtils.put(mContext, offlineUserName + "bambooclound_global_auth_type", "");
                if (listener != null){
                    listener.success();
                }
            }
        }
    }

    /**
     * Same rules as removeGesturePassword; local success reports code 1 with a message.
     */
    public void removeGesturePasswordWithMessage(Context mContext, String gesture, final CommonResultByMessageListener listener){

        String authType = (String) SPUtils.get(mContext, "bambooclound_global_auth_type", "");

        if ("".equals(authType) || "global_auth_type_online".equals(authType)){
            String usk = (String) SPUtils.get(mContext, "H5_LOGIN_USK", "");

            if ("".equals(usk)){
                listener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }

            String userName = (String)SPUtils.get(mContext, "H5_LOGIN_NAME", "");

            DeleteGesturePasswordData deleteGesturePasswordData = new DeleteGesturePasswordData(gesture, userName);

            sendRequest(mContext, deleteGesturePasswordData, "api/user/authinfo/removeGesturePassword", true, new CommonResultByMessageAdapter(this, listener));
        } else {

            String offlineUserName = (String)SPUtils.get(mContext, "bambooclound_offline_user_name", "");
            String currentGesture = (String)SPUtils.get(mContext, offlineUserName + "bambooclound_global_auth_type", "");

            if ("".equals(offlineUserName)){
                if (listener != null){
                    listener.error("-1", "目前还未设置离线用户名");
                }
            } else if (!"".equals(currentGesture) && !currentGesture.equals(gesture)) {
                if (listener != null){
                    listener.error("-1", "手势密码和检验密码不一致");
                }
            } else {
                SPUtils.put(mContext, offlineUserName + "bambooclound_global_auth_type", "");
                if (listener != null){
                    listener.success("1", "修改成功");
                }
            }
        }
    }

    /**
     * Chosen when the callback's static type is ResponseCallback; Java picks between the two
     * overloads at compile time from that argument type, so the adapter's type decides which
     * observer parses the response.
     */
    public final <T> void sendRequest(Context mContext, T data, String url, boolean needApp, ResponseCallback responseCallback){

        Observable<BaseResponse<Object>> observable = null;
        // The API object comes from EpassBaseSDK for the RequestApi interface; URL and body are
        // passed per call, so one interface method serves every endpoint in this class.
        RequestApi api = EpassBaseSDK.Builder().getAPi(mContext, RequestApi.class);
        // Every caller in this class passes true, so requests go out with the stored app id; the
        // plain postRequest branch is reached only by callers that pass false.
        if (needApp){
            // The app id is read on each call and sent even if it reads as empty, leaving
            // rejection of a missing id to the server.
            String appID = (String)SPUtils.get(mContext, "bambooclound_app_id", "");
            String usk = (String)SPUtils.get(mContext, "H5_LOGIN_USK", "");
            observable = api.postRequestWithAppId(url, data, appID);
        } else {
            observable = api.postRequest(url, data);
        }


        // The observer receives the client, the Context and the callback, and is the only link
        // between the network response and the caller's listener.
        SimpleResultObserver observer = new SimpleResultObserver(this, mContext, responseCallback);
        // The request runs on the RxJava io scheduler and results are observed on the Android main
        // thread, so listener code may touch views but must not block.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Overload for RawResponseCallback adapters; it builds the request the same way but subscribes
     * a MessageResultObserver, which receives the callback that reports a result together with a
     * message and code.
     */
    public final <T> void sendRequest(Context mContext, T data, String url, boolean needApp, RawResponseCallback responseCallback){

        Observable<BaseResponse<Object>> observable = null;
        RequestApi api = EpassBaseSDK.Builder().getAPi(mContext, RequestApi.class);
        if (needApp){
            String appID = (String)SPUtils.get(mContext, "bambooclound_app_id", "");
            String usk = (String)SPUtils.get(mContext, "H5_LOGIN_USK", "");
            observable = api.postRequestWithAppId(url, data, appID);
        } else {
            observable = api.postRequest(url, data);
        }


        MessageResultObserver observer = new MessageResultObserver(this, mContext, responseCallback);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Contract for adapters that need only a result object or an error code and message;
     * package-private, so only classes in this package can implement it.
     */
    interface ResponseCallback {
        void onSuccess(Object result);

        void onError(String errCode, String errMsg);
    }

    /**
     * Contract for adapters that also need the server message and code; note that onResult takes
     * the code last while onError takes it first.
     */
    interface RawResponseCallback {
        void onResult(Object result, String message, String code);

        void onError(String errCode, String errMessage);
    }
}
