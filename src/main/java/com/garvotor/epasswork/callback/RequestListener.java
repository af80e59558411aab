/*
 * Reports success with an untyped Object that callers must cast, or a code error with a message.
 */
package com.garvotor.epasswork.callback;

public interface RequestListener {

    void onSuccess(Object data);

    void onCodeError(String code, String msg);
}
