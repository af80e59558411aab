package com.garvotor.epassself.callback;

public interface GetAuthTypeStatusListener {

    void success(boolean weChat, boolean qq, boolean sms, boolean face);

    void error(String msg,String error_code);


}
