package com.ixvifen.eaccount.reulst;

/**
 * 功能：协议返回消息配置类
 */
public class BCMessage {

    /** 加密数据为空   */
    public final static String ENCRYPTED_DATA_IS_EMPTY = "加密数据为空";

    /** 解密错误  */
    public final static String DECRYPTION_ERROR = "解密错误";

    /** 数据过期   */
    public final static String DATA_EXPIRED = "信息过期";

    /** 用户信息为空   */
    public final static String USER_INFO_IS_EMPTY = "用户信息获取失败";

    /** AppID不能为空   */
    public final static String APPID_IS_EMPTY = "AppID为空";

    /** 用户数据不合法  */
    public final static String DATA_IS_ILLEGAL = "用户数据不合法";

    /** 用户信息解析错误   */
    public final static String USER_INFO_PARSING_ERROR = "用户信息解析错误";

    /** APP信息获取失败   */
    public final static String APPINFO_IS_EMPTY = "APP信息获取失败";

    /** APP信息解析错误   */
    public final static String APPINFO_PARSING_ERROR = "APP信息解析错误";

    /** URI为空   */
    public final static String URI_IS_EMPTY = "URI为空";

    /** URI不合法   */
    public final static String URI_IS_ERROR = "URI不合法";

    /** URI查询条件为空   */
    public final static String URI_QUERY_IS_EMPTY = "URI参数为空";

    /** URI查询条件不合法   */
    public final static String URI_QUERY_IS_ERROR = "URI参数不合法";

    /** URI scheme为空   */
    public final static String SCHEME_IS_EMPTY = "scheme为空";

    /** 没有安装应用   */
    public final static String NO_APPS_INSTALLED = "没有安装应用";
}
