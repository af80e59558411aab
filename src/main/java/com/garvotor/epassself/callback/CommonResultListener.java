/*
 * Reports a bare outcome: success carries no data, and error carries a code and a message.
 */
package com.garvotor.epassself.callback;

public interface CommonResultListener {

    void success();

    void error(String code, String msg);
}
