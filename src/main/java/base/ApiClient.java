/*
 * Builds the Retrofit instance for API calls from settings stored in SPUtils: the base URL and a
 * connect timeout in seconds. Each client gets 20-second read and write timeouts, the header and
 * logging interceptors from RequestInterceptorFactory, JSON conversion from JsonConverterProvider
 * and RxJava2 call adapters.
 */
package base;

import android.content.Context;

import com.garvotor.epassbase.sp.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

	public Context context;
	public static ApiClient apiClient = null;
	public Retrofit retrofit;
	public ApiClient(Context context) {
		this.context = context;
		// Retrofit's baseUrl rejects a string it can't parse as an HTTP URL, so this entry must be
		// stored before the first getInstance.
		String base_url = (String) SPUtils.get(context, "bambooclound_base_url", "");
		// With nothing stored the connect timeout is 5 seconds. A stored value must be a Long, or
		// the cast throws ClassCastException.
		Long http_request_time_out = (Long) SPUtils.get(context, "bambooclound_http_request_time_out", 5L);
		OkHttpClient	okHttpClient;
		OkHttpClient.Builder clientBuiler=new OkHttpClient.Builder();

		// Both branches end with the same timeouts and interceptors. The header interceptor is
		// added first, so the logging interceptor sees the headers it adds.
		if(base_url.startsWith("https")){
			 okHttpClient = clientBuiler
					.connectTimeout(http_request_time_out, TimeUnit.SECONDS)
					.readTimeout(20, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS)
					.addInterceptor(new RequestInterceptorFactory(context).headerInterceptor())
					.addInterceptor(new RequestInterceptorFactory(context).loggingInterceptor())
					.build();
		}else{
			clientBuiler
					.connectTimeout(http_request_time_out, TimeUnit.SECONDS)
					.readTimeout(20, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS);

			okHttpClient = clientBuiler
					.addInterceptor(new RequestInterceptorFactory(context).headerInterceptor())
					.addInterceptor(new RequestInterceptorFactory(context).loggingInterceptor())
					.build();
		}


		retrofit = new Retrofit.Builder()
				.baseUrl(base_url)
				.addConverterFactory(JsonConverterProvider.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.client(okHttpClient)
				.build();

	}
	/**
	 * Both branches build a new ApiClient and replace the static field. A changed URL or timeout
	 * therefore takes effect on the next call, while clients returned earlier keep their old
	 * settings.
	 */
	public static ApiClient getInstance(Context context) {
		if(apiClient==null){
			apiClient=null;
			apiClient = new ApiClient(context);
		}else{
			apiClient = new ApiClient(context);
		}

		return apiClient;
	}

	public Retrofit getRetrofit() {
		return retrofit;
	}
}
