package com.ixvifen.eaccount.utils;

/**
 * 功能：判断账号是否有效
 */
public class BCAccountUtil {

    /**
     * 判断一个账号是否有效
     * @param accountStr   账号
     * @return             result
     */
    public static boolean isEffective(String accountStr){
        // Everything after the last "@" must parse as epoch milliseconds, or
        // NumberFormatException is thrown.
        long millis = Long.parseLong(accountStr.substring(accountStr.lastIndexOf("@") + 1));
        int overTime = longSecondsToNow(millis);
        // Elapsed time is truncated to whole seconds, so 10999 ms still counts as 10 and passes.
        if(overTime <= 10) return true;
        else return false;
    }

    /**
     * 获取当前时间与参数时间的秒数之差，如果差值不大于0返回0，否则返回差值
     * @param millis        要比较的毫秒值
     * @return              时间差值（秒）
     */
    public static int longSecondsToNow(long millis) {
        // A timestamp in the future clamps to 0, so it always counts as effective.
        int subSec = (int) ((System.currentTimeMillis() - millis) / 1000);
        return subSec > 0 ? subSec : 0;
    }

    /**
     * 校验一个字符串是否符合协议规范
     * @param accountStr   待校验的字符串
     * @return             是否包含 "@"
     */
    public static boolean isAccountStr(String accountStr){
        if(!accountStr.contains("@")) return false;
        return true;
    }
}
