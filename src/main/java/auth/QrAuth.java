/*
 * QR-code handling: classifying scanned content, then authenticating it as the user named in the
 * cached JWT. detectQrType writes the shared appId and epsessionTag fields, which
 * AuthManager.authWithCachedSession reads through the getters, so that call order matters.
 * authByQrCode first tries the content as a JSON login payload and sends its app id and tag to
 * doAuthWithEntityId. Otherwise both auth methods strip a stored prefix, decrypt with a stored key
 * and send the decrypted cont, or the raw content if decryption fails, with the type "qr".
 */
package auth;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.garvotor.eaccount3.bean.EloginResultData;
import com.garvotor.eaccount3.bean.JwtDecodeData;
import com.garvotor.eaccount3.bean.QrAuthPara;
import com.garvotor.eaccount3.bean.QrContentData;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.GetAuthTypeCallBack;
import com.garvotor.eaccount3.callback.QrTypeResultCallback;
import com.garvotor.epassbase.log.LogUtil;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.auth.V2SignUtil;

public class QrAuth {
    public static final QrAuth instance = new QrAuth();
    /**
     * Holds the tag of the last login QR code detectQrType recognised, until another one replaces
     * it.
     */
    public String epsessionTag = "";
    /**
     * Set together with epsessionTag and read through getAppId2.
     */
    public String appId = "";

    public static QrAuth getInstance() {
        return instance;
    }

    public String getAppId2() {
        return appId;
    }

    public String getEpsessionTag2() {
        return epsessionTag;
    }

    /**
     * @param context  上下文
     * @param content  二维码里的内容
     * @param callBack 认证时回调
     */
    public void authByQrCode(Context context, String content, AuthCallBack callBack) {
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        if (!"".equals(jwt) || jwt == null) {
            LogUtil.getInstance().w("Jwt: [hidden]");
            // The Base64URL payload is decoded before branching because both paths below need its
            // user id.
            String[] split = jwt.split("\\.");
            String decoded = new String(Base64.decode(split[1], Base64.URL_SAFE));
            JwtDecodeData jwtDecodeData = JSON.parseObject(decoded, JwtDecodeData.class);
            //有jwt令牌才能进行认证
            try {
                // Login content is JSON whose data object holds the app id and tag; a parse
                // failure or missing data object throws and sends control to the decrypt path.
                EloginResultData eloginResultData = JSON.parseObject(content, EloginResultData.class);
                String appId = eloginResultData.getData().getAppId();
                String epsessionTag = eloginResultData.getData().getEpsessionTag();
                QrAuthPara.UserInfoBean userInfoBean = new QrAuthPara.UserInfoBean(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(), "");
                QrAuthPara qrAuthPara = new QrAuthPara(userInfoBean, epsessionTag);
                AuthManager2.getInstance().doAuthWithEntityId(context, qrAuthPara, appId, epsessionTag, "qr", callBack);
            } catch (Exception e) {
                QrAuthPara.UserInfoBean userInfoBean = new QrAuthPara.UserInfoBean(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(), "");
                QrAuthPara qrAuthPara;
                //解析二维码内容，并且获取秘钥等信息进行认证
                String decrypt_prefix = (String) SPUtils.get(context, "bambooclound_qr_decrypt_prefix", "");
                LogUtil.getInstance().d("截取前的内容：" + content);
                String subContent;
                // The prefix is stripped only when present: with prefix "P:", content "P:xyz"
                // decrypts "xyz" and "xyz" is used as is; an empty stored prefix matches
                // everything and strips nothing.
                if (content.startsWith(decrypt_prefix)) {
                    subContent = content.substring(decrypt_prefix.length());
                } else {
                    subContent = content;
                }
                String decrypt_key = (String) SPUtils.get(context, "bambooclound_qr_decrypt_key", "");
                try {
                    // On success the decrypted cont replaces content, so the parameter object and
                    // doAuth's session argument both carry it; any failure falls back to the raw,
                    // unstripped content for both.
                    String decrypted = V2SignUtil.decrypt(subContent, decrypt_key);
                    QrContentData qrContentData = JSON.parseObject(decrypted, QrContentData.class);
                    qrAuthPara = new QrAuthPara(userInfoBean, qrContentData.getCont());
                    content = qrContentData.getCont();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    qrAuthPara = new QrAuthPara(userInfoBean, content);
                }

                AuthManager2.getInstance().doAuth(context, qrAuthPara, content, "qr", false, callBack);

            }


        } else {
            callBack.error("NoJwt", "请登录后，再进行二维码扫描");
        }
    }

    /**
     * @param context  上下文
     * @param content  二维码里的内容
     * @param callBack 认证时回调
     */
    public void authByQrCodeMessage(Context context, String content, AuthCallBackByMessage callBack) {
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        if (!"".equals(jwt) || jwt == null) {
            LogUtil.getInstance().w("Jwt: [hidden]");
            String[] split = jwt.split("\\.");
            String decoded = new String(Base64.decode(split[1], Base64.URL_SAFE));
            JwtDecodeData jwtDecodeData = JSON.parseObject(decoded, JwtDecodeData.class);
            //有jwt令牌才能进行认证
            QrAuthPara.UserInfoBean userInfoBean = new QrAuthPara.UserInfoBean(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(), "");
            // Unlike authByQrCode, there is no login-JSON attempt; content always goes through
            // prefix stripping and decryption.
            QrAuthPara qrAuthPara;
            //解析二维码内容，并且获取秘钥等信息进行认证
            String decrypt_prefix = (String) SPUtils.get(context, "bambooclound_qr_decrypt_prefix", "");
            LogUtil.getInstance().d("截取前的内容：" + content);
            String subContent;
            if (content.startsWith(decrypt_prefix)) {
                subContent = content.substring(decrypt_prefix.length());
            } else {
                subContent = content;
            }
            String decrypt_key = (String) SPUtils.get(context, "bambooclound_qr_decrypt_key", "");
            try {
                String decrypted = V2SignUtil.decrypt(subContent, decrypt_key);
                QrContentData qrContentData = JSON.parseObject(decrypted, QrContentData.class);
                qrAuthPara = new QrAuthPara(userInfoBean, qrContentData.getCont());
                content = qrContentData.getCont();
            } catch (Exception e1) {
                e1.printStackTrace();
                qrAuthPara = new QrAuthPara(userInfoBean, content);
            }

            AuthManager2.getInstance().doAuthWithMessage(context, qrAuthPara, content, "qr", false, callBack);

        } else {
            callBack.error("NoJwt", "请登录后，再进行二维码扫描");
        }
    }


    /**
     * 判断二维码的格式，返回一个类型和对应的内容。方便使用者后续的逻辑判断：比如是扫码认证，还是扫码登录。
     *
     * @param context  上下文
     * @param content  二维码里的内容
     * @param callBack 回调类型和内容
     */
    public void detectQrType(Context context, String content, QrTypeResultCallback callBack) {
        String decrypt_prefix = (String) SPUtils.get(context, "bambooclound_qr_decrypt_prefix", "");
        LogUtil.getInstance().d("截取前的内容：" + content);
        // startsWith("") is true, so an empty stored prefix makes every content count as AUTH;
        // prefixed content is not decrypted here.
        if (content.startsWith(decrypt_prefix)) {
            String subContent = content.substring(decrypt_prefix.length());
            callBack.success(QrTypeResultCallback.QrType.AUTH, "", "");
        } else {
            //不符合，判断是否是登录的二维码
            try {
                // The fields are written before ELOGIN is reported, so a later
                // authWithCachedSession sees this code's values; parse failures, including a
                // missing data object, are reported as NONE, not as an error.
                EloginResultData eloginResultData = JSON.parseObject(content, EloginResultData.class);
                appId = eloginResultData.getData().getAppId();
                epsessionTag = eloginResultData.getData().getEpsessionTag();
                callBack.success(QrTypeResultCallback.QrType.ELOGIN, appId, epsessionTag);
            } catch (Exception e) {
                //既不是认证的二维码，也不是登录的二维码
                callBack.success(QrTypeResultCallback.QrType.NONE, "", "");
            }
        }
    }

    /**
     * 获取认证类型
     *
     * @param context  上下文
     * @param content  二维码里的内容
     * @param callBack 认证时回调
     */
    public void getAuthType(Context context, String content, GetAuthTypeCallBack callBack) {
        AuthManager2.getInstance().getAuthType(context, content, callBack);
    }


}
