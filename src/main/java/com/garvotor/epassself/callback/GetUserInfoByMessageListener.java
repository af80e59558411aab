/*
 * Delivers user info as one string plus a message and code, or an error code and message.
 */
package com.garvotor.epassself.callback;

public interface GetUserInfoByMessageListener {

    void success(String result, String message, String code);

    void error(String code, String msg);
}
