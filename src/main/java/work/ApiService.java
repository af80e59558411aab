package work;

import com.garvotor.epassbase.bean.BaseResponse;
import com.garvotor.epassbase.bean.EncrypteData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 请求接口
 */
public interface ApiService {



    /**
     * post请求，动态url，encoded = true
     */
    @POST("{url}")
    Observable<EncrypteData> postEncryptedWithAppId(@Path(value = "url", encoded = true) String url, @Body Object object,
                                    @Header("appId") String appId
    );
    /**
     * post请求，动态url，encoded = true
     */
    @POST("{url}")
    Observable<EncrypteData> postEncrypted(@Path(value = "url", encoded = true) String url, @Body Object object
                                    );

    /**
     * post请求，动态url，encoded = true
     */
    @POST("{url}")
    Observable<BaseResponse<Object>> postWithAppId(@Path(value = "url", encoded = true) String url, @Body Object object,
                                                   @Header("appId") String appId
    );

    /**
     * post请求，动态url，encoded = true
     */
    @POST("{url}")
    Observable<BaseResponse<Object>> post(@Path(value = "url", encoded = true) String url, @Body Object object);

    /**
     * get 请求配置
     */
    @GET("{url}")
    Observable<BaseResponse<Object>> get(@Path(value = "url", encoded = true) String url);
}
