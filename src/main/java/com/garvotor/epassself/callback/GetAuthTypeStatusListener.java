/*
 * Callback contract that receives either four boolean flags on success or an error code and
 * message.
 */
package com.garvotor.epassself.callback;

public interface GetAuthTypeStatusListener {

    void success(boolean voice, boolean face, boolean gesture, boolean realUserAuth);

    void error(String code,String msg);


}
