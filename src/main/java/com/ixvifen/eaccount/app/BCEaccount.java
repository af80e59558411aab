/*
 * Starts other apps through ACTION_VIEW intents and reads back what they send in the same way.
 * Each intent's data is a scheme followed by "?u=" and an encrypted payload. The payload is the
 * JSON of a BCAppInfo or BCUserInfo, then "@", then the current time in milliseconds, encrypted by
 * BCAesUtil. Launches to the EACCOUNT_SCHEME use the ENCRYPT_KEY key, while wakeUpOtherApp uses
 * the caller's appId. The receiving side reverses these steps in getAppInfo and getUserInfo, and
 * getUserInfo must be given the same appId the sender used. Overloads without a listener report
 * problems by Toast, and the listener overloads call onFailed or onSuccess exactly once.
 */
package com.ixvifen.eaccount.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvifen.eaccount.entiy.BCAppInfo;
import com.ixvifen.eaccount.entiy.BCUserInfo;
import com.ixvifen.eaccount.listener.BCCmdListener;
import com.ixvifen.eaccount.reulst.BCCode;
import com.ixvifen.eaccount.reulst.BCResult;
import com.ixvifen.eaccount.utils.BCAccountUtil;
import com.ixvifen.eaccount.utils.BCAesUtil;
import com.ixvifen.eaccount.utils.BCCmdParser;

public class BCEaccount {

    /**
     * 调起eaccount，失败时以Toast提示没有安装eaccount
     *
     * @param context
     * @param appId
     */
    public static void wakeUpEaccout(Context context, String appId) {
		// An empty or null appId stops here with a Toast, so no intent is built.
		if (TextUtils.isEmpty(appId)) {
			Toast.makeText(context, "appId为空", Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = getEaccountIntent(appId);
		if (intent == null) {
			return;
		}
		// startActivity throws when no installed app handles the scheme. Any exception is caught
		// and shown as a Toast, so the caller never sees it.
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			//没有安装e账通
			Toast.makeText(context,"没有安装e账通",Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * 这种调起方式中的监听可以得到失败回调，失败原因在result的msg字段
	 *
	 * @param context
	 * @param appId
	 */
	public static void wakeUpEaccout(Context context, String appId, BCCmdListener listener) {
		// The listener is dereferenced on every path, so it must not be null.
		if (TextUtils.isEmpty(appId)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.APPID_IS_EMPTY);
			result.setMsg("AppID为空");
			listener.onFailed(result);
			return;
		}

		Intent intent = getEaccountIntent(appId);
		if (intent == null) {
			return;
		}
		try {
			context.startActivity(intent);
			// Success only means startActivity returned without throwing. It does not tell the
			// caller anything the launched app does afterwards.
			BCResult result = new BCResult();
			result.setCode(BCCode.SUCCESS);
			listener.onSuccess(result);
		} catch (Exception e) {
			//没有安装e账通
			BCResult result = new BCResult();
			result.setCode(BCCode.NO_APPS_INSTALLED);
			result.setMsg("没有安装应用");
			listener.onFailed(result);
		}
	}


	/**
	 * 调起eaccount获得用户验证
	 *
	 * @param context
	 * @param appInfo
	 */
	public static void wakeUpEaccout(Context context, BCAppInfo appInfo) {
		if (appInfo == null) {
			Toast.makeText(context, "app信息为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// The null check on appInfo must come first, because reading appInfo.appId would otherwise
		// throw.
		if (TextUtils.isEmpty(appInfo.appId)) {
			Toast.makeText(context, "appId为空", Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = getEaccountIntent(appInfo);
		if (intent == null) {
			return;
		}
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			//没有安装e账通
			Toast.makeText(context,"没有安装e账通",Toast.LENGTH_SHORT).show();
		}
	}


	public static void wakeUpEaccout(Context context, BCAppInfo appInfo, BCCmdListener listener) {
		// Failure codes are distinct, so a null appInfo reports APPINFO_IS_EMPTY and a missing
		// appId reports APPID_IS_EMPTY.
		if (appInfo == null) {
			BCResult result = new BCResult();
			result.setCode(BCCode.APPINFO_IS_EMPTY);
			result.setMsg("APP信息获取失败");
			listener.onFailed(result);
			return;
		}
		if (TextUtils.isEmpty(appInfo.appId)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.APPID_IS_EMPTY);
			result.setMsg("AppID为空");
			listener.onFailed(result);
			return;
		}

		Intent intent = getEaccountIntent(appInfo);
		if (intent == null) {
			return;
		}
		try {
			context.startActivity(intent);
			BCResult result = new BCResult();
			result.setCode(BCCode.SUCCESS);
			listener.onSuccess(result);
		} catch (Exception e) {
			//没有安装e账通
			BCResult result = new BCResult();
			result.setCode(BCCode.NO_APPS_INSTALLED);
			result.setMsg("没有安装应用");
			listener.onFailed(result);
		}
	}


	public static Intent getEaccountIntent(String appId) {
		// The timestamp sits after the last "@". The receiver cuts there before parsing, and it
		// runs BCAccountUtil.isEffective on the whole string first.
		long lc = System.currentTimeMillis();
		BCAppInfo eaccountInfo = new BCAppInfo();
		eaccountInfo.setAppId(appId);
		String dataStr = BCCmdParser.toJsonString(eaccountInfo) + "@" + lc;
		String encrypt = BCAesUtil.encrypt(BCConstant.ENCRYPT_KEY, dataStr);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(BCConstant.EACCOUNT_SCHEME + encrypt));

		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as an application context,
		// start the activity without startActivity throwing.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/**
	 * Serializes the whole BCAppInfo the caller supplies, so every field BCCmdParser emits travels
	 * in the payload.
	 */
	public static Intent getEaccountIntent(BCAppInfo appInfo) {
		long lc = System.currentTimeMillis();
		String dataStr = BCCmdParser.toJsonString(appInfo) + "@" + lc;
		String encrypt = BCAesUtil.encrypt(BCConstant.ENCRYPT_KEY, dataStr);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(BCConstant.EACCOUNT_SCHEME + encrypt));

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}


	public static void wakeUpOtherApp(Context context, String appId, String scheme, BCUserInfo userInfo, BCCmdListener listener) {
		// Checks run in the order appId, scheme, then userInfo, and the first one that fails
		// decides which code is reported.
		if (TextUtils.isEmpty(appId)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.APPID_IS_EMPTY);
			result.setMsg("AppID为空");
			listener.onFailed(result);
			return;
		}
		if (TextUtils.isEmpty(scheme)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.SCHEME_IS_EMPTY);
			result.setMsg("scheme为空");
			listener.onFailed(result);
			return;
		}
		if (userInfo == null) {
			BCResult result = new BCResult();
			result.setCode(BCCode.USER_INFO_IS_EMPTY);
			result.setMsg("用户信息获取失败");
			listener.onFailed(result);
			return;
		}
		Intent intent = getOtherApptIntent(appId, scheme, userInfo);
		if (intent == null) {
			return;
		}
		try {
			context.startActivity(intent);
			BCResult result = new BCResult();
			result.setCode(BCCode.SUCCESS);
			listener.onSuccess(result);
		} catch (Exception e) {
			//没有安装目标应用
			BCResult result = new BCResult();
			result.setCode(BCCode.NO_APPS_INSTALLED);
			result.setMsg("没有安装应用");
			listener.onFailed(result);
		}
	}

	/**
	 * The appId doubles as the encryption key, so the receiving app can decrypt only if it passes
	 * the same appId to getUserInfo.
	 */
	public static Intent getOtherApptIntent(String appId, String scheme, BCUserInfo userInfo) {
		long lc = System.currentTimeMillis();
		String dataStr = BCCmdParser.toJsonString(userInfo) + "@" + lc;
		String encrypt = BCAesUtil.encrypt(appId, dataStr);
		// The result has the form scheme + "?u=" + ciphertext. If the scheme already carried a
		// query, the receiver's getQuery would not start with "u=" and would be rejected.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "?u=" + encrypt));
		// 使用Activity上下文启动就不需要限制
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}


	/**
	 * Parses an incoming launch URI in fixed order. It checks the scheme prefix, then the query,
	 * then strips "u=", decrypts with ENCRYPT_KEY, validates with BCAccountUtil, and finally
	 * parses the JSON before the timestamp. The first failure reports its own BCCode and returns.
	 */
	public static void getAppInfo(Uri uri, BCCmdListener listener) {
		if (uri == null) {
			BCResult result = new BCResult();
			result.setCode(BCCode.URI_IS_EMPTY);
			result.setMsg("URI为空");
			listener.onFailed(result);
			return;
		}
		String uriStr = uri.toString();
		// The comparison uses the whole prefix, including "?u=", so a URI differing in host or
		// path is rejected with URI_IS_ERROR.
		if (!uriStr.startsWith(BCConstant.EACCOUNT_SCHEME)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.URI_IS_ERROR);
			result.setMsg("URI不合法");
			listener.onFailed(result);
			return;
		}
		String encryptData = uri.getQuery();
		if(TextUtils.isEmpty(encryptData)){
			BCResult result = new BCResult();
			result.setCode(BCCode.URI_QUERY_IS_EMPTY);
			result.setMsg("URI参数为空");
			listener.onFailed(result);
			return;
		}
		if(!encryptData.startsWith("u=")){
			BCResult result = new BCResult();
			result.setCode(BCCode.URI_QUERY_IS_ERROR);
			result.setMsg("URI参数不合法");
			listener.onFailed(result);
			return;
		}
		// Drops the two-character "u=" marker, so "u=XYZ" becomes "XYZ". A query of just "u="
		// leaves an empty string, which fails below as ENCRYPTED_DATA_IS_EMPTY.
		encryptData = encryptData.substring(2,encryptData.length());

		if (TextUtils.isEmpty(encryptData)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.ENCRYPTED_DATA_IS_EMPTY);
			result.setMsg("加密数据为空");
			listener.onFailed(result);
			return;
		}
		// An empty decryption result is treated as failure, whatever the reason BCAesUtil gave for
		// producing it.
		String data = BCAesUtil.decrypt(BCConstant.ENCRYPT_KEY, encryptData);
		if (TextUtils.isEmpty(data)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.DECRYPTION_ERROR);
			result.setMsg("解密错误");
			listener.onFailed(result);
			return;
		}
		// Format validation runs before the freshness check, so malformed data reports
		// DATA_IS_ILLEGAL, not DATA_EXPIRED.
		if (!BCAccountUtil.isAccountStr(data)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.DATA_IS_ILLEGAL);
			result.setMsg("用户数据不合法");
			listener.onFailed(result);
			return;
		}
		if (!BCAccountUtil.isEffective(data)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.DATA_EXPIRED);
			result.setMsg("信息过期");
			listener.onFailed(result);
			return;
		}

		try {
			// lastIndexOf keeps any "@" inside the JSON, so "{..a@b..}@123" yields "{..a@b..}".
			// Data with no "@" makes substring throw, which is caught below as
			// APPINFO_PARSING_ERROR.
			String json = data.substring(0, data.lastIndexOf("@"));
			BCAppInfo appInfo = (BCAppInfo) BCCmdParser.fromJson(json, BCAppInfo.class);
			if (appInfo != null) {
				BCResult result = new BCResult();
				result.setCode(BCCode.SUCCESS);
				// Only the appId is copied into the result, and the other BCAppInfo fields are
				// dropped.
				result.setAppId(appInfo.getAppId());
				listener.onSuccess(result);
			} else {
				BCResult result = new BCResult();
				result.setCode(BCCode.APPINFO_IS_EMPTY);
				result.setMsg("APP信息获取失败");
				listener.onFailed(result);
			}
		} catch (Exception ex) {
			BCResult result = new BCResult();
			result.setCode(BCCode.APPINFO_PARSING_ERROR);
			result.setMsg("APP信息解析错误");
			listener.onFailed(result);
		}
	}

	/**
	 * Same decoding steps as getAppInfo, but there is no scheme-prefix check, since only the query
	 * is read. Decryption uses the caller's appId instead of ENCRYPT_KEY.
	 */
	public static void getUserInfo(String appId, Uri uri, BCCmdListener listener) {
		if (TextUtils.isEmpty(appId)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.APPID_IS_EMPTY);
			result.setMsg("AppID为空");
			listener.onFailed(result);
			return;
		}
		if (uri == null) {
			BCResult result = new BCResult();
			result.setCode(BCCode.URI_IS_EMPTY);
			result.setMsg("URI为空");
			listener.onFailed(result);
			return;
		}

		String encryptData = uri.getQuery();
		if(TextUtils.isEmpty(encryptData)){
			BCResult result = new BCResult();
			result.setCode(BCCode.URI_QUERY_IS_EMPTY);
			result.setMsg("URI参数为空");
			listener.onFailed(result);
			return;
		}

		if(!encryptData.startsWith("u=")){
			BCResult result = new BCResult();
			result.setCode(BCCode.URI_QUERY_IS_ERROR);
			result.setMsg("URI参数不合法");
			listener.onFailed(result);
			return;
		}
		encryptData = encryptData.substring(2,encryptData.length());


		if (TextUtils.isEmpty(encryptData)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.ENCRYPTED_DATA_IS_EMPTY);
			result.setMsg("加密数据为空");
			listener.onFailed(result);
			return;
		}
		String data = BCAesUtil.decrypt(appId, encryptData);
		if (TextUtils.isEmpty(data)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.DECRYPTION_ERROR);
			result.setMsg("解密错误");
			listener.onFailed(result);
			return;
		}
		if (!BCAccountUtil.isAccountStr(data)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.DATA_IS_ILLEGAL);
			result.setMsg("用户数据不合法");
			listener.onFailed(result);
			return;
		}
		if (!BCAccountUtil.isEffective(data)) {
			BCResult result = new BCResult();
			result.setCode(BCCode.DATA_EXPIRED);
			result.setMsg("信息过期");
			listener.onFailed(result);
			return;
		}
		try {
			// Cuts at the last "@" as in getAppInfo. A missing "@" throws here and is reported as
			// USER_INFO_PARSING_ERROR.
			String json = data.substring(0, data.lastIndexOf("@"));
			BCUserInfo userInfo = (BCUserInfo) BCCmdParser.fromJson(json, BCUserInfo.class);
			if (userInfo != null) {
				BCResult result = new BCResult();
				result.setCode(BCCode.SUCCESS);
				// Maps uid to userId and cn to userName, and these two values are all the result
				// carries.
				result.setUserId(userInfo.getUid());
				result.setUserName(userInfo.getCn());
				listener.onSuccess(result);
			} else {
				BCResult result = new BCResult();
				result.setCode(BCCode.USER_INFO_IS_EMPTY);
				result.setMsg("用户信息获取失败");
				listener.onFailed(result);
			}
		} catch (Exception ex) {
			BCResult result = new BCResult();
			result.setCode(BCCode.USER_INFO_PARSING_ERROR);
			result.setMsg("用户信息解析错误");
			listener.onFailed(result);
		}
	}

}
