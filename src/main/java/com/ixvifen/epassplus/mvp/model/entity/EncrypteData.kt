/*
 * Overriding toString makes string templates and logs print the JSON body, which is built by a new
 * Gson on each call.
 */
package com.ixvifen.epassplus.mvp.model.entity

import com.google.gson.Gson

/**
 * 加密接口的报文：请求密文放在 data，返回密文放在 u。toString 即请求体 JSON，空字段不写出。
 */
data class EncrypteData(
    var data: String? = null,
    var u: String? = null
) {
    override fun toString(): String = Gson().toJson(this)
}
