/*
 * Single shared client for the workbench API. getChildUsers, verifyJwt, getAmToken,
 * getApplicationList and getEncryptedString first check for a stored JWT; without one they report
 * "NoJwt" synchronously and send nothing. POSTs go through postRequest, which picks an encrypted
 * or plain body and an optional appId header from stored settings. GETs go through getByUrl.
 * Network work runs on the io scheduler, and results arrive on the Android main thread through an
 * observer that feeds a per-endpoint listener wrapping the caller's listener.
 */
package work;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.bean.BaseResponse;
import com.garvotor.epassbase.bean.EncrypteData;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epasswork.bean.GetAmTokenRequest;
import com.garvotor.epasswork.bean.GetEncryptStringRequest;
import com.garvotor.epasswork.bean.SelectSubAccountRequest;
import com.garvotor.epasswork.bean.VerifyJwtRequest;
import com.garvotor.epasswork.callback.RequestListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 工作台Client
 */
public class EpassWorkClient {
    /**
     * Created eagerly at class load. getInstance always returns this same object, which is also
     * passed to every listener and observer as client.
     */
    public static final EpassWorkClient instance = new EpassWorkClient();

    public static EpassWorkClient getInstance() {
        return instance;
    }

    /**
     * 获取子账号列表
     */
    public void getChildUsers(Context context, String domainName, RequestListener listener){

        // An empty string is both the preference default and the "not logged in" marker, so a
        // stored empty JWT counts as absent.
        if("".equals((String) SPUtils.get(context,"bambooclound_jwt",""))){
            listener.onCodeError("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        SelectSubAccountRequest request = new SelectSubAccountRequest(domainName);

        postRequest(context, request, "api/getChildUsersByApp", true, new SubAccountListener(this, listener));
    }

    /**
     * jwt校验
     */
    public void verifyJwt(Context context,RequestListener listener){
        // The app id goes in the request body here and also, through isSetAppId, in the appId
        // header.
        String appId = (String) SPUtils.get(context, "bambooclound_app_id","");
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt","");
        if("".equals(jwt)){
            listener.onCodeError("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }


        postRequest(context,new VerifyJwtRequest(appId,jwt), "api/jwt/verify",true,new VerifyJwtListener(this,listener));
    }


    /**
     * 获取jwt
     */
    public String getJwt(Context context){
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt","");
        if("".equals(jwt)){
            return "";
        }
        return jwt;
    }

    /**
     * 获取AM token
     */
    public void getAmToken(Context context, String domainName, RequestListener listener){

        if("".equals((String) SPUtils.get(context,"bambooclound_jwt",""))){
            listener.onCodeError("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        GetAmTokenRequest request = new GetAmTokenRequest(domainName);

        postRequest(context, request, "api/getAMToken", true,new AmTokenListener(this, listener));
    }

    /**
     * 获取应用列表
     */
    public void getApplicationList(Context context, RequestListener listener){

        if("".equals((String) SPUtils.get(context,"bambooclound_jwt",""))){
            listener.onCodeError("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // This empty Object is the request body. On the encrypted path fastjson serialises it to
        // {} before encryption.
        Object obj = new Object();

        postRequest(context, obj, "api/workbench/getApplicationList", true,new ApplicationListListener(this, listener));
    }

    /**
     * 通用get接口
     */
    public final <T>void getByUrl(Context context,String url,RequestListener listener){
        // Unlike postRequest, no encryption and no appId header are applied; ResponseObserver
        // delivers the outcome.
        Observable<BaseResponse<Object>> observable = EpassBaseSDK.Builder().getAPi(context, ApiService.class).get(url);
        ResponseObserver dataObserver = new ResponseObserver(this,context,listener);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    /**
     * 加密字符串
     */
    public void getEncryptedString(Context context,String plainStr,String propName,RequestListener listener){

        String jwt = (String) SPUtils.get(context,"bambooclound_jwt","");
        if("".equals(jwt)){
            listener.onCodeError("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        GetEncryptStringRequest request = new GetEncryptStringRequest(plainStr, jwt,propName);
        postRequest(context, request, "api/getEncryptedStringByApp",true,new EncryptStringListener(this,listener));
    }

    /**
     * 验证SESSION
     */
    public void authenticateSession(Context context,RequestListener listener){
        // No local JWT check precedes this GET, unlike the other workbench calls.
        getByUrl(context,"api/session/authenticate",new SessionAuthListener(this,listener));
    }


    /**
     * Sends obj as a POST to url through the SDK's API. The stored encryption flag chooses an
     * EncrypteData envelope handled by EncryptedObserver, or the raw object handled by
     * PlainObserver. isSetAppId adds the stored app id header. This method does no login check
     * itself.
     */
    public final <T>void postRequest(Context context,T obj,String url,boolean isSetAppId,RequestListener listener){
        Observable<EncrypteData> encryptedObservable;
        Observable<BaseResponse<Object>> observable;

        // Read on every call, so changing the stored flag affects the next request.
        boolean isEncrypt = SPUtils.isEncrytContent(context);

        ApiService api = EpassBaseSDK.Builder().getAPi(context, ApiService.class);

        if(isEncrypt){
            //加密处理
            String plain = JSON.toJSONString(obj);
            String key = (String) SPUtils.get(context, "bambooclound_key_encrypt","");
            String encrypteFiedlStr = EpassBaseSDK.Builder().encryt(plain, key);
            //post加密内容
            EncrypteData data = new EncrypteData(encrypteFiedlStr);
            //判断是否需要添加appId
            if(isSetAppId){

                String appId = (String) SPUtils.get(context, "bambooclound_app_id","");
                String jwt = (String) SPUtils.get(context, "bambooclound_jwt","");
                encryptedObservable = api.postEncryptedWithAppId(url, data,appId);//添加appId
            }else {
                encryptedObservable = api.postEncrypted(url,data);//不添加appId
            }
            // Subscribing starts the request. It runs on the io scheduler, and callbacks come back
            // on the main thread, so listeners may update UI.
            EncryptedObserver dataObserver = new EncryptedObserver(this,context,listener);
            encryptedObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataObserver);
        }else {
            //不需要加密
            //判断是否需要添加appId
            if(isSetAppId){
                String appId = (String) SPUtils.get(context, "bambooclound_app_id","");
                String jwt = (String) SPUtils.get(context, "bambooclound_jwt","");
                observable = api.postWithAppId(url, obj,appId);//添加appId
            }else {
                observable = api.post(url,obj);//不添加appId
            }
            // Same threading as the encrypted path, but the response is a plain BaseResponse
            // handled by PlainObserver.
            PlainObserver dataObserver = new PlainObserver(this,context,listener);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataObserver);
        }
    }
}
