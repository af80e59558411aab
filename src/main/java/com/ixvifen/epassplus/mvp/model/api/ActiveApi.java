/*
 * Declares the HTTP endpoints of the session, authentication, workbench and push services as a
 * Retrofit interface. Retrofit turns each method into a request from its annotations: relative
 * paths resolve against the client's base URL, while @Url or an absolute {url} value overrides it.
 * Every call returns an RxJava Observable, so nothing is sent until it is subscribed. Callers
 * supply JSON RequestBody payloads and per-call headers such as lang or jwt, and the static
 * @Headers fix the JSON content type. Results come back either wrapped in BaseHttpResult or as a
 * bare response type, and the ByEncrypt variants return EncrypteData.
 */
package com.ixvifen.epassplus.mvp.model.api;

import com.ixvifen.epassplus.mvp.model.entity.AppAwakeTypeRsp;
import com.ixvifen.epassplus.mvp.model.entity.AppConfig;
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp;
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult;
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData;
import com.ixvifen.epassplus.mvp.model.entity.GetAccessTokenRsp;
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeRsp;
import com.ixvifen.epassplus.mvp.model.entity.InitAppRsp;
import com.ixvifen.epassplus.mvp.model.entity.OtpKeyRsp;
import com.ixvifen.epassplus.mvp.model.entity.QrAuthByUrlRsp;
import com.ixvifen.epassplus.mvp.model.entity.QueryAuthMethodsRsp;
import com.ixvifen.epassplus.mvp.model.entity.QueryJPushApiSecretReq;
import com.ixvifen.epassplus.mvp.model.entity.WaitAuthAppRsp;
import com.ixvifen.epassplus.mvp.model.entity.active.GetCompanyInfoRsp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * ================================================
 * 展示服务器是如何被 Retrofit 用的, Retrofit 请求网络的方式基于动态代理,
 * Retrofit 会根据 ActiveApi 所声明方法的返回值, 参数, 注解类型,
 * 生成对应请求对象, 完成网络请求的封装
 * <p>
 */

public interface ActiveApi {
    /**
     * Fixed plain-HTTP base address with port 18083. It ends in a slash, so a relative path such
     * as api/auth/getAuthType would be appended after it rather than replace its last segment if
     * it served as a Retrofit base URL.
     */
    public static final String ACTIVAT_DOMAIN = "http://203.0.113.10:18083/";

    /**
     * 获取企业配置信息
     */
    @Deprecated
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    @POST("bam-session-service/api/sysinfo/getServiceInfo")
    Observable<BaseHttpResult<GetCompanyInfoRsp>> getCompanyInfo(@Body RequestBody route,
                                                                 @Header("operator") String operator,
                                                                 @Header("randomstr") String randomstr,
                                                                 @Header("timestamp") String timestamp,
                                                                 @Header("encode") String sign,
                                                                 @Header("lang") String lang);

    /**
     * 获取系统配置信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    @POST("api/sysinfo/app/all")
    Observable<BaseHttpResult<AppConfig>> getSysAllInfo(@Body RequestBody route, @Header("lang") String lang);

    /**
     * 获取认证方式
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    @POST("api/auth/getAuthType")
    Observable<BaseHttpResult<GetAuthTypeRsp>> getAuthType(@Body RequestBody route,
                                                           @Header("lang") String lang);


    /**
     * The username argument is sent as the usk query parameter beside accessToken; the reply is
     * parsed straight into GetAccessTokenRsp without the BaseHttpResult wrapper.
     */
    @GET("bam-epass-service/api/session/getByUsk")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    Observable<GetAccessTokenRsp> getbyUsk(@Query("usk") String username,
                                           @Query("accessToken") String accessToken);


    /**
     * 认证中心api
     */
    @POST("authn/eloginQrCheck")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Object> eloginQrCheck(@Body RequestBody route);

    /**
     * Takes a caller-built JSON body and returns a bare response type, unlike the
     * BaseHttpResult-wrapped service calls.
     */
    @POST("authn/authn/authExecute")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AuthExecuteRsp> authExecute(@Body RequestBody route);

    /**
     * Same request shape as authExecute; only the path and the QueryAuthMethodsRsp parse type
     * differ.
     */
    @POST("authn/authn/queryAuthMethods")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<QueryAuthMethodsRsp> queryAuthMethods(@Body RequestBody route);


    /**
     * The url value is inserted unencoded before authCenter/initApp, so its slashes survive: a
     * value such as base/ gives base/authCenter/initApp, and an absolute value replaces the base
     * URL. The Domain-Name header carries the static value login.
     */
    @GET("{url}authCenter/initApp")
    @Headers({"Domain-Name: login", "Content-Type: application/json", "Accept: application/json"})
    Observable<BaseHttpResult<InitAppRsp>> initApp(@Path(value = "url", encoded = true) String url);

    /**
     * Retrofit URL-encodes response_type, state, client_id and usk, but adds redirect_uri as
     * given, so the path argument must already be encoded or characters such as & would split the
     * query.
     */
    @GET("{url}authCenterApp/authenticate")
    @Headers({"Domain-Name: login", "Content-Type: application/json", "Accept: application/json"})
    Observable<BaseHttpResult<Object>> isAddAuth(@Path(value = "url", encoded = true) String url,
                                                 @Query("response_type") String response_type,
                                                 @Query("state") String state,
                                                 @Query(value = "redirect_uri", encoded = true) String path,
                                                 @Query("client_id") String clientId,
                                                 @Query("usk") String usk);

    /**
     * The caller supplies the complete URL, which replaces the base URL entirely; the response is
     * parsed directly into OtpKeyRsp.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<OtpKeyRsp> otpKeyGet(@retrofit2.http.Url String url);

    /**
     * POST to a caller-given URL with no body, so Retrofit sends an empty body; the signature goes
     * in the visit-agent header while user-agent is fixed to epass.
     */
    @POST
    @Headers({"Domain-Name: qr", "Content-Type: application/json", "Accept: application/json", "user-agent: epass"})
    Observable<QrAuthByUrlRsp> qrAuth(@Url String url,
                                      @Header("visit-agent") String epassSign);

    /**
     * state and response_type are appended to whatever query the given URL already carries; the
     * reply has no fixed type and is parsed as Object.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json", "user-agent: epass"})
    Observable<Object> qrAuthRedirect(@retrofit2.http.Url String url,
                                      @Query("state") String state,
                                      @Query("response_type") String response_type);


    /**
     * account and clientId fill the {usk} and {clientId} segments and are URL-encoded, unlike url.
     * For example, url base/, account u1 and clientId c1 give
     * base/authCenterApp/workbench/openApp/thirdAppLogin/u1/c1.
     */
    @GET("{url}authCenterApp/workbench/openApp/thirdAppLogin/{usk}/{clientId}")
    @Headers({"Domain-Name: login", "Content-Type: application/json", "Accept: application/json"})
    Observable<BaseHttpResult<String>> thirdAppLogin(@Path(value = "url", encoded = true) String url,
                                                     @Path("usk") String account, @Path("clientId") String clientId);


    /**
     * Same shape as thirdAppLogin but under openApp/android; the result data is a String.
     */
    @GET("{url}authCenterApp/workbench/openApp/android/{usk}/{clientId}")
    @Headers({"Domain-Name: login", "Content-Type: application/json", "Accept: application/json"})
    Observable<BaseHttpResult<String>> workOpenApp(@Path(value = "url", encoded = true) String url,
                                                   @Path("usk") String account, @Path("clientId") String clientId);


    /**
     * Same path parameters as workOpenApp under openApp/check, with Boolean result data.
     */
    @GET("{url}authCenterApp/workbench/openApp/check/{usk}/{clientId}")
    @Headers({"Domain-Name: login", "Content-Type: application/json", "Accept: application/json"})
    Observable<BaseHttpResult<Boolean>> checkWorkAppType(@Path(value = "url", encoded = true) String url,
                                                         @Path("usk") String account, @Path("clientId") String clientId);


    /**
     * Takes no parameters, so the request carries only the static headers and whatever the client
     * adds.
     */
    @GET("bam-epass-service/api/session/authenticate")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    Observable<BaseHttpResult<Object>> authenticate();

    /**
     * Sends the caller-built body unchanged; the result data is left untyped as Object.
     */
    @POST("bam-epass-service/api/user/authinfo/realUserAuth")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    Observable<BaseHttpResult<Object>> realUserAuth(@Body RequestBody route);


    /**
     * POST with no body: Retrofit sends an empty request body even though the Content-Type header
     * still declares JSON.
     */
    @POST("bam-epass-service/api/workbench/getWaitAuthnApp")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    Observable<BaseHttpResult<WaitAuthAppRsp>> waitAuthnApp();


    /**
     * The reply data is parsed into QueryJPushApiSecretReq; the GET takes no parameters.
     */
    @GET("bam-epass-service/api/push/queryJPushApiSecret")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    Observable<BaseHttpResult<QueryJPushApiSecretReq>> queryJPushApiSecret();


    /**
     * Posts the caller-built body to the push service; nothing typed comes back beyond the
     * BaseHttpResult wrapper.
     */
    @POST("bam-epass-service/api/push/bindAudienceId")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    Observable<BaseHttpResult<Object>> bindAudienceId(@Body RequestBody route);


    /**
     * This path lacks the bam-epass-service prefix, so it resolves straight under the base URL.
     * jwt, appId and lang are per-call headers, and Retrofit omits any of them whose value is
     * null.
     */
    @POST("api/user/authinfo/appWakeUspType")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseHttpResult<Object>> appWakeUspType(@Body RequestBody body,
                                                      @Header("jwt") String jwt,
                                                      @Header("appId") String appId,
                                                      @Header("lang") String lang);

    /**
     * Read counterpart of appWakeUspType with the same headers; the data is parsed into
     * AppAwakeTypeRsp.
     */
    @POST("api/user/authinfo/getAppWakeUspType")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseHttpResult<AppAwakeTypeRsp>> getAppWakeUspType(@Body RequestBody body,
                                                                  @Header("jwt") String jwt,
                                                                  @Header("appId") String appId,
                                                                  @Header("lang") String lang);
    /*********************************** 加密接口 ************************************************/
    @Deprecated
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    @POST("bam-session-service/api/sysinfo/app/all")
    Observable<EncrypteData> getSysAllInfoByEncrypt(@Body RequestBody route,
                                                    @Header("lang")String lang);

    /**
     * Same path and lang header as getAuthType, but the reply is parsed as EncrypteData instead of
     * BaseHttpResult<GetAuthTypeRsp>, so any conversion to GetAuthTypeRsp happens outside this
     * call.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//这里采用的是Json格式传输数据
    @POST("api/auth/getAuthType")
    Observable<EncrypteData> getAuthTypeByEncrypt(@Body RequestBody route,
                                                  @Header("lang")String lang);

}
