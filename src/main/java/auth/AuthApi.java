/*
 * Declares the Retrofit endpoints used by the auth flow, each returning an RxJava Observable that
 * makes the call when subscribed. Methods marked @Url take a full or relative address at call
 * time, while the "{url}" methods splice the caller's path into the base URL.
 */
package auth;

import com.garvotor.epassbase.bean.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthApi {
    @POST("authn/authn/queryAuthMethods")
    Observable<BaseResponse<Object>> queryAuthMethods(@Body RequestBody type);

    @POST
    Observable<String> postForText(@Url String url);

    @POST
    Observable<String> postForRawText(@Url String url);

    /**
     * encoded = true inserts the path as given, so slashes in it stay path separators instead of
     * being percent-escaped.
     */
    @POST("{url}")
    Observable<BaseResponse<Object>> postToUrlWithRawBody(@Path(value = "url", encoded = true) String url, @Body RequestBody body);

    @POST("{url}")
    Observable<BaseResponse<Object>> postToUrlWithBody(@Path(value = "url", encoded = true) String url, @Body Object body);

    @POST("{url}")
    Observable<BaseResponse<Object>> postToUrl(@Path(value = "url", encoded = true) String url);

    @GET
    Observable<BaseResponse<Object>> getUrl(@Url String url);

    @GET
    Observable<BaseResponse<Object>> getEntityDevice(@Url String url, @Query("entityId") String entityId, @Query("deviceNo") String deviceNo, @Query("deviceHostName") String deviceHostName);

    @GET
    Observable<BaseResponse<Object>> getAuthorization(@Url String uri, @Query("state") String state, @Query("response_type") String response_type);


}
