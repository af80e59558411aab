/*
 * An OkHttp interceptor that adds identity and signing headers to every request, using values
 * stored in SPUtils and helpers on the owning RequestInterceptorFactory. Each request gets a fresh
 * random string and the current time. Both feed their own headers and also the "encode" value
 * built with the stored auth key. The body "sign" header and the "appId" header are added only
 * when their stored settings ask for them.
 */
package base;

import com.garvotor.epassbase.log.LogUtil;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.RandomUtil;
import com.garvotor.epassbase.util.auth.V2SignUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignHeaderInterceptor implements Interceptor {
	public final RequestInterceptorFactory owner;

	public SignHeaderInterceptor(RequestInterceptorFactory owner) {
		this.owner = owner;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		boolean isCheckSession;
		String operator = (String) SPUtils.get(RequestInterceptorFactory.getContext(owner), "bambooclound_user_operator", "");
		String randomStr = RandomUtil.getNumRandomString(8);
		long timestamp = System.currentTimeMillis();
		// The body signature is computed with the stored sign key for every request, even when the
		// header is later left off.
		String sign = V2SignUtil.bodySign((String) SPUtils.get(RequestInterceptorFactory.getContext(owner), "bambooclound_key_sign", ""), RequestInterceptorFactory.getRequestBody(owner, chain));
		String stringAuth = (String) SPUtils.get(RequestInterceptorFactory.getContext(owner), "bambooclound_key_auth", "");
		String jwt = (String) SPUtils.get(RequestInterceptorFactory.getContext(owner), "bambooclound_jwt", "");
		// The timestamp is formatted once for its header and again, parsed to a Long, for encode,
		// so formatTimestamp must return digits or Long.valueOf throws NumberFormatException.
		// User-Agent is removed and then set, so only the factory's value is sent.
		Request.Builder builder = chain.request().newBuilder().removeHeader("User-Agent").header("User-Agent", RequestInterceptorFactory.getUserAgent(owner, RequestInterceptorFactory.getContext(owner))).addHeader("operator", operator).addHeader("randomstr", randomStr).addHeader("lang", RequestInterceptorFactory.getLanguage(owner)).addHeader("timestamp", RequestInterceptorFactory.formatTimestamp(timestamp)).addHeader("Authorization", "Bearer " + jwt).addHeader("encode", V2SignUtil.encode(operator, stringAuth, Long.valueOf(RequestInterceptorFactory.formatTimestamp(timestamp)), randomStr));
		// A flag that was never stored defaults to true, so appId is sent unless the setting turns
		// it off.
		isCheckSession = ((Boolean) SPUtils.get(RequestInterceptorFactory.getContext(owner), "bambooclound_body_is_check_session", Boolean.valueOf(true))).booleanValue();
		LogUtil.getInstance().d("isCheckSession:" + isCheckSession);
		if (SPUtils.isSignContent(RequestInterceptorFactory.getContext(owner))) {
			builder.addHeader("sign", sign);
		}
		if (isCheckSession) {
			builder.addHeader("appId", (String) SPUtils.get(RequestInterceptorFactory.getContext(owner), "bambooclound_app_id", ""));
		}
		// The rebuilt request replaces the original, keeping its other headers and body.
		return chain.proceed(builder.build());
	}
}
