/*
 * Declares Retrofit POST calls that send an object as the request body to a caller-given relative
 * path and emit the wrapped reply as an RxJava Observable.
 */
package self;

import com.garvotor.epassbase.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 请求接口类
 */
public interface RequestApi {

    /**
     * encoded = true inserts url as given, so slashes in it stay path separators.
     */
    @POST("{url}")
    Observable<BaseResponse<Object>> postRequest(
            @Path(value = "url", encoded = true) String url,
            @Body Object subData
    );

    /**
     * Same call, with requestAppId sent as an appId header.
     */
    @POST("{url}")
    Observable<BaseResponse<Object>> postRequestWithAppId(
            @Path(value = "url", encoded = true) String url,
            @Body Object subData,
            @Header("appId") String requestAppId
    );

}
