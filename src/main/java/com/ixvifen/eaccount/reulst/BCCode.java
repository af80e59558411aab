package com.ixvifen.eaccount.reulst;

/**
 * 功能：协议调用状态码类
 * 等于0 调用成功
 * 小于0  错误码
 *
 */
public class BCCode {

    /** 调用失败：加密数据为空   */
    public final static int ENCRYPTED_DATA_IS_EMPTY = -5000;

    /** 调用失败：解密错误   */
    public final static int DECRYPTION_ERROR = -5001;

    /** 调用失败：数据过期   */
    public final static int DATA_EXPIRED = -5002;

    /** 调用失败：用户信息为空   */
    public final static int USER_INFO_IS_EMPTY = -5003;

    /** 调用失败：AppID不能为空   */
    public final static int APPID_IS_EMPTY = -5004;

    /** 调用失败：用户数据不合法   */
    public final static int DATA_IS_ILLEGAL = -5006;

    /** 调用失败：用户信息解析错误   */
    public final static int USER_INFO_PARSING_ERROR = -5005;

    /** 调用失败：APP信息获取失败 */
    public final static int APPINFO_IS_EMPTY = -5007;

    /** 调用失败：APP信息解析错误   */
    public final static int APPINFO_PARSING_ERROR = -5008;

    /** 调用失败：URI不能为空   */
    public final static int URI_IS_EMPTY = -5009;

    /** 调用失败：URI不合法   */
    public final static int URI_IS_ERROR = -5010;

    /** 调用失败：URI查询条件为空 */
    public final static int URI_QUERY_IS_EMPTY = -5011;

    /** 调用失败：URI查询条件不合法   */
    public final static int URI_QUERY_IS_ERROR = -5012;

    /** 调用失败：URI scheme为空   */
    public final static int SCHEME_IS_EMPTY = -5013;

    /** 调用失败：没有安装应用   */
    public final static int NO_APPS_INSTALLED = -5014;

    /** 调用成功   */
    public final static int SUCCESS = 0;
}
