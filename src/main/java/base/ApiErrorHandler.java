/*
 * Updates stored session state in SPUtils according to a server error code. A fixed set of session
 * and token errors empties the "bambooclound_request_ep_session" entry that FaceAuthHelper's
 * session methods read. One token-lookup error also clears user info, and the additional-auth code
 * stores a new session ID taken from the response data.
 */
package base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.bean.AdditionalAuthData;
import com.garvotor.epassbase.bean.BaseResponse;
import com.garvotor.epassbase.log.LogUtil;
import com.garvotor.epassbase.sp.SPUtils;

public class ApiErrorHandler {
	public static final ApiErrorHandler instance = new ApiErrorHandler();
	public static ApiErrorHandler getInstance(){
		return instance;
	}

	/**
	 * The three checks are independent, so "error.dispatchercenter.eptoken.search" both empties
	 * the session and clears user info. data is read only for the additional-auth code and must be
	 * non-null in that case.
	 */
	public void handleError(Context context, String errCode, BaseResponse data) {
		// 以下错误码需清除本地session
		if ("apiSecurity.sessionControl.jwtOrToken.invalid".equals(errCode)||
				"apiSecurity.sessionControl.appId.notExist".equals(errCode)||
				//appid无效，清空session
				"error.session.time.out".equals(errCode)||
				// session 超时
				"error.dispatchercenter.jwtsignature".equals(errCode)||
				// 数字签名有问题
				"error.dispatchercenter.eptoken.search".equals(errCode)||
				// 找不到对应的token 清空session
				"error.dispatchercenter.eptoken.sessiontimeout".equals(errCode)||
				// token超时了
				"dispatchcentre.eptoken.verify.fail".equals(errCode)||
				//token 校验失败了
				"dispatchcentre.epsession.not.exist".equals(errCode)||
				//对应的 session 不存在
				"dispatchcentre.epsession.state.error".equals(errCode)||
				//session状态错误
				"dispatchcentre.authing.error.count.limit".equals(errCode)||
				// 超过错误次数
				"dispatchcentre.eptoken.not.exist".equals(errCode)||
				// token不存在
				"dispatchcentre.authType.dismatch".equals(errCode)||
				// 授权类型不对
				"error.dispatchcentre.state.error".equals(errCode)||
				// 会话状态不对
				"dispatchcentre.authing.idletime.beyond".equals(errCode)
				// 会话已经超过规定时间
				) {
			LogUtil.getInstance().d("服务器发生异常，清除SESSION");
			// An empty value makes FaceAuthHelper's session methods answer "NoSession" until a new
			// session is stored.
			SPUtils.put(context, "bambooclound_request_ep_session", "");
					}
		if ("error.dispatchercenter.eptoken.search".equals(errCode)) {
			SPUtils.clearUserInfo(context); //log out
		}

		if("error.dispatchercenter.jwt.additional.auth".equals(errCode)){
			LogUtil.getInstance().d("获取加密串，存储Session");
			// Nothing is stored when the data is null or equals "". Otherwise its string form is
			// parsed as JSON, and its epsessionid replaces the stored session.
			if(data.getData()!=null && !"".equals(data.getData())){
				AdditionalAuthData additionalAuthData =
						JSON.parseObject(data.getData().toString(), AdditionalAuthData.class);
				SPUtils.put(context, "bambooclound_request_ep_session", additionalAuthData.getEpsessionid());
			}
		}
	}


}
