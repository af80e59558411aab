/*
 * Delivers user info as a single string, or an error code and message.
 */
package com.garvotor.epassself.callback;

public interface GetUserInfoListener {

    void success(String result);

    void error(String code, String msg);
}
