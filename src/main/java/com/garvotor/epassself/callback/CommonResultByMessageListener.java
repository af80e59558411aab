/*
 * Reports an outcome with text. Note the argument order: success receives message then code, while
 * error receives code then message.
 */
package com.garvotor.epassself.callback;

public interface CommonResultByMessageListener {

    void success(String message, String code);

    void error(String code, String msg);
}
