/*
 * Starts face-based authentication flows, each of which passes auth type "face" to a method of
 * AuthManager2. The first-auth methods need only the device ID from EpassBaseSDK. The JWT methods
 * read the "bambooclound_jwt" entry from SPUtils and fill user fields from its decoded payload.
 * The session methods read the "bambooclound_request_ep_session" entry and take its second
 * colon-separated field as the user name; ApiErrorHandler writes and clears that same entry. When
 * the needed entry is empty, the caller's callback gets "NoJwt" or "NoSession" at once and no auth
 * call is made.
 */
package auth;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.garvotor.eaccount3.bean.FaceFirstAuthPara;
import com.garvotor.eaccount3.bean.FaceSignalAuthPara;
import com.garvotor.eaccount3.bean.JwtDecodeData;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;

public class FaceAuthHelper {
	/**
	 * Single shared instance. The class has no other fields, so there is no per-caller state to
	 * keep apart.
	 */
	public static final FaceAuthHelper instance = new FaceAuthHelper();
	public static FaceAuthHelper getInstance(){
		return instance;
	}

	public void faceFirstAuthWithMessage(final Context context, String faceData, final com.garvotor.eaccount3.callback.AuthCallBackByMessage back){
		// The request carries this device's ID and the raw face data; no JWT or session is read
		// here.
		FaceFirstAuthPara faceFirstAuthPara = new FaceFirstAuthPara(EpassBaseSDK.Builder().getDeviceID(context),faceData);
		// Passes an empty session string, type "face" and false, and hands back straight to
		// AuthManager2 with no wrapping.
		AuthManager2.getInstance().doAuthWithMessage(context, faceFirstAuthPara, "", "face", false, back);
	}

	public void faceFirstAuth(final Context context, String faceData, final AuthCallBack back) {
		FaceFirstAuthPara faceFirstAuthPara = new FaceFirstAuthPara(EpassBaseSDK.Builder().getDeviceID(context),faceData);
		AuthManager2.getInstance().doAuth(context, faceFirstAuthPara, "", "face", false, back);
	}

	public void jwtSignalAuth(final Context context, final String faceData, final SingalAuthCallBack singalAuthCallBack){
		// A missing entry comes back as the "" default, which the check below treats as not logged
		// in.
		String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
		if(!"".equals(jwt)){
			JwtDecodeData jwtDecodeData = AuthManager2.getInstance().decodeJwt(jwt);
			// Both ID fields of the user info get the JWT's user ID; the last two fields are left
			// empty.
			FaceSignalAuthPara.UserInfoBean userInfoBean = new FaceSignalAuthPara.UserInfoBean(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(),"","");

			FaceSignalAuthPara faceSignalAuthPara = new FaceSignalAuthPara(
					userInfoBean,EpassBaseSDK.Builder().getDeviceID(context),faceData);
			AuthManager2.getInstance().signalAuth(context,faceData,"face", false, singalAuthCallBack);

		}else{
			// The error goes to the caller synchronously, before any request is made.
			singalAuthCallBack.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
		}

	}

	public void sessionSignalAuth(final Context context, final String faceData, final AuthCallBack authCallBack){
		// The stored session is set elsewhere, for example by ApiErrorHandler when the server
		// sends an additional-auth reply.
		String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
		if("".equals(session)){
			session = "";
		}
		// The session must be non-empty and contain a colon, because parseSessionId indexes its
		// second field.
		if(!"".equals(session) && !"".equals(session) && session!=null){

			String username = parseSessionId(session);
			FaceSignalAuthPara faceSignalAuthPara = new FaceSignalAuthPara(faceData,username);
			// The whole session string, not just the parsed name, goes to doAuth as the session
			// argument.
			AuthManager2.getInstance().doAuth(context, faceSignalAuthPara, session, "face", false, authCallBack);
		}else{
			authCallBack.error("NoSession","无Session参数，发生异常");
		}

	}

	public void jwtSignalAuthWithMessage(final Context context, final String faceData, final SingalAuthCallBackByMessage singalAuthCallBack){
		String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
		if(!"".equals(jwt)){
			JwtDecodeData jwtDecodeData = AuthManager2.getInstance().decodeJwt(jwt);
			FaceSignalAuthPara.UserInfoBean userInfoBean = new FaceSignalAuthPara.UserInfoBean(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(),"","");

			FaceSignalAuthPara faceSignalAuthPara = new FaceSignalAuthPara(
					userInfoBean,EpassBaseSDK.Builder().getDeviceID(context),faceData);
			AuthManager2.getInstance().signalAuthWithMessage(context,faceData,"face", false, singalAuthCallBack);

		}else{
			singalAuthCallBack.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
		}

	}

	public void sessionSignalAuthWithMessage(final Context context, final String faceData, final AuthCallBackByMessage authCallBack){
		String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
		if("".equals(session)){
			session = "";
		}
		if(!"".equals(session) && !"".equals(session) && session!=null){

			// Same parsing as sessionSignalAuth; only the callback type differs, so message and
			// code reach the caller.
			String username = parseSessionId(session);
			FaceSignalAuthPara faceSignalAuthPara = new FaceSignalAuthPara(faceData,username);
			AuthManager2.getInstance().doAuthWithMessage(context, faceSignalAuthPara, session, "face", false, authCallBack);
		}else{
			authCallBack.error("NoSession","无Session参数，发生异常");
		}

	}

	public void sessionBindAuth(final Context context, final String faceData, final AuthCallByBindBack authCallBack){
		String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
		if("".equals(session)){
			session = "";
		}
		if(!"".equals(session) && !"".equals(session) && session!=null){

			String username = parseSessionId(session);
			FaceSignalAuthPara faceSignalAuthPara = new FaceSignalAuthPara(faceData,username);
			// Same inputs as sessionSignalAuth, but the reply goes through the bind variant to an
			// AuthCallByBindBack.
			AuthManager2.getInstance().doAuthWithBind(context, faceSignalAuthPara, session, "face", false, authCallBack);
		}else{
			authCallBack.error("NoSession","无Session参数，发生异常");
		}

	}

	/**
	 * Returns the field between the first and second colon, e.g. "tag:user1:x" and "tag:user1"
	 * both give "user1". A string with no colon, or nothing after it, yields a one-element array,
	 * and index 1 then throws ArrayIndexOutOfBoundsException.
	 */
	public final String parseSessionId(String session){
		return session.split(":")[1];
	}

	public void jwtAuxAuth(Context context,String faceData,final AuxAuthCallBack authCallBack){
		String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
		if(!"".equals(jwt)){
			JwtDecodeData jwtDecodeData = AuthManager2.getInstance().decodeJwt(jwt);
			FaceSignalAuthPara.UserInfoBean userInfoBean = new FaceSignalAuthPara.UserInfoBean(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(),"","");

			FaceSignalAuthPara faceSignalAuthPara = new FaceSignalAuthPara(
					userInfoBean,EpassBaseSDK.Builder().getDeviceID(context),faceData);
			// The inner callback turns a server success into auxAuthSuccess() with no arguments,
			// dropping data and session ID. A bind-device reply is swallowed, so authCallBack
			// hears nothing in that case.
			AuthManager2.getInstance().doAuth(context,faceSignalAuthPara,"","face", false, new com.garvotor.eaccount3.callback.AuthCallBack() {
				@Override
				public void doAuthSuccess(String data, String securitySessionID) {
					authCallBack.auxAuthSuccess();
				}

				@Override
				public void needBindDevice(String authType) {

				}

				@Override
				public void error(String code, String errorMessage) {
					authCallBack.error(code,errorMessage);
				}
			});

		}else{
			authCallBack.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
		}
	}

	/**
	 * Message variant of jwtAuxAuth. On success the message and code are passed on. A bind-device
	 * reply produces no call on authCallBack.
	 */
	public void jwtAuxAuthWithMessage(Context context, String faceData, final AuxAuthCallBackByMessage authCallBack){
		String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
		if(!"".equals(jwt)){
			JwtDecodeData jwtDecodeData = AuthManager2.getInstance().decodeJwt(jwt);
			FaceSignalAuthPara.UserInfoBean userInfoBean = new FaceSignalAuthPara.UserInfoBean(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(),"","");

			FaceSignalAuthPara faceSignalAuthPara = new FaceSignalAuthPara(
					userInfoBean,EpassBaseSDK.Builder().getDeviceID(context),faceData);
			AuthManager2.getInstance().doAuthWithMessage(context,faceSignalAuthPara,"","face", false, new AuthCallBackByMessage() {
				@Override
				public void doAuthSuccess(String authList, String authedList, String message, String code) {
					authCallBack.auxAuthSuccess(message, code);
				}

				@Override
				public void needBindDevice(String authType, String message, String code) {

				}

				@Override
				public void error(String code, String errorMessage) {
					authCallBack.error(code,errorMessage);
				}
			});

		}else{
			authCallBack.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
		}
	}

	/**
	 * Unlike the other JWT methods, this one decodes the payload inline and uses its appid rather
	 * than a user ID. It then authenticates against the app ID and session tag that QrAuth holds.
	 */
	public void jwtDecodeAuth(Context context, final String faceData, final AuthCallBack authCallBack){
		String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
		if(!"".equals(jwt)){
			// A JWT is header.payload.signature, so index 1 is the payload. A token without a dot
			// throws ArrayIndexOutOfBoundsException here.
			String[] split = jwt.split("\\.");
			byte[] payloadEncodeBytes = Base64.decode(split[1], Base64.URL_SAFE);
			// The bytes become a String in the platform default charset, which is UTF-8 on
			// Android, before fastjson maps the JSON onto JwtDecodeData.
			String payload = new String(payloadEncodeBytes);
			JwtDecodeData jwtDecodeData = JSON.parseObject(payload, JwtDecodeData.class);
			FaceSignalAuthPara.UserInfoBean userInfoBean = new FaceSignalAuthPara.UserInfoBean(jwtDecodeData.getAppid(),jwtDecodeData.getAppid(),"","");
			// The same tag goes into the request body and is also passed as the session argument
			// of doAuthWithEntityId.
			String epsessionTag2 = QrAuth.getInstance().getEpsessionTag2();

			FaceSignalAuthPara faceSignalAuthPara = new FaceSignalAuthPara(
					userInfoBean,faceData,jwtDecodeData.getAppid(),epsessionTag2);
			AuthManager2.getInstance().doAuthWithEntityId(context,faceSignalAuthPara,QrAuth.getInstance().getAppId2(),epsessionTag2,"face", authCallBack);
		}else{
			authCallBack.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
		}
	}

}
