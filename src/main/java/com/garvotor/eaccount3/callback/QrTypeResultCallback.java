/*
 * Reports the kind of a scanned code as AUTH, ELOGIN or NONE, with an app id and session tag; it
 * has no separate error method.
 */
package com.garvotor.eaccount3.callback;

/**
 * 二维码类型识别回调
 */
public interface QrTypeResultCallback {
    void success(QrType type, String appId, String epsessionTag);

    enum QrType {
        AUTH, ELOGIN, NONE
    }
}
