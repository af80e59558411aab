/*
 * Pairs an Int status and message with a list of Data entries.
 */
package com.ixvifen.epassplus.mvp.model.entity

data class QueryAuthMethodsRsp(
    var msg: String,
    var data: List<Data>,
    var requestType: String,
    var status: Int,
    var second: Boolean
)
