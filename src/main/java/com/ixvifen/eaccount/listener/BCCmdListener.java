package com.ixvifen.eaccount.listener;

import com.ixvifen.eaccount.reulst.BCResult;

/**
 * 功能：指令调用结果回调
 */
public interface BCCmdListener {

    /**
     * 成功指令结果回调
     * @param result   结果内容
     */
    void onSuccess(BCResult result);

    /**
     * 失败指令结果回调
     * @param result   失败内容
     */
    void onFailed(BCResult result);
}
