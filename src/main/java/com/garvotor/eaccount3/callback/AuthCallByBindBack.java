/*
 * Like AuthCallBack, except that needBindDevice also receives a DoAuthResponse.AddtionalInfoBean
 * alongside the auth type.
 */
package com.garvotor.eaccount3.callback;

import com.garvotor.eaccount3.bean.DoAuthResponse;

/**
 * 认证结果回调（需绑定设备时带回附加信息）
 */
public interface AuthCallByBindBack {
    void doAuthSuccess(String authList, String authedList);

    void needBindDevice(String authType, DoAuthResponse.AddtionalInfoBean addtionalInfo);

    void error(String code, String msg);
}
