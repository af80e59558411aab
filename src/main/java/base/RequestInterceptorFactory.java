/*
 * Builds the OkHttp interceptors. Through static helpers that take the factory, it also supplies
 * the values the signing interceptor needs: context, body text, user agent, language and
 * timestamp.
 */
package base;

import android.content.Context;
import android.os.Build;

import com.garvotor.epassbase.log.LogUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

/**
 * Makes the interceptors of ApiClient: the signing headers (SignHeaderInterceptor) and logging.
 */
public class RequestInterceptorFactory {
	public final Context context;

	public RequestInterceptorFactory(Context context) {
		this.context = context;
	}

	public Interceptor headerInterceptor() {
		return new SignHeaderInterceptor(this);
	}

	public Interceptor loggingInterceptor() {
		// BODY level logs request and response lines, headers and bodies through LogUtil.
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> LogUtil.getInstance().d(message));
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		return logging;
	}

	public static Context getContext(RequestInterceptorFactory owner) {
		return owner.context;
	}

	/**
	 * The body text that is signed; "" for a request without a body.
	 */
	public static String getRequestBody(RequestInterceptorFactory owner, Interceptor.Chain chain) throws IOException {
		RequestBody body = chain.request().body();
		if (body == null) {
			return "";
		}
		Buffer buffer = new Buffer();
		// The body is written into a fresh okio Buffer and read back as UTF-8 text.
		body.writeTo(buffer);
		return buffer.readUtf8();
	}

	public static String getUserAgent(RequestInterceptorFactory owner, Context context) {
		// For example, package com.example.app on Android 13 gives "epass/com.example.app (Android
		// 13; <model>)".
		return "epass/" + context.getPackageName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
	}

	public static String getLanguage(RequestInterceptorFactory owner) {
		// Any language starting with "zh" gives "zh"; every other language, such as "fr", falls
		// back to "en".
		return Locale.getDefault().getLanguage().startsWith("zh") ? "zh" : "en";
	}

	public static String formatTimestamp(long timestamp) {
		// Plain decimal text, so 12345 gives "12345".
		return String.valueOf(timestamp);
	}
}
