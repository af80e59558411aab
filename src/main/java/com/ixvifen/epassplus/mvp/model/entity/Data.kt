/*
 * Holds one auth chain entry with its module details; QueryAuthMethodsRsp carries a list of these.
 */
package com.ixvifen.epassplus.mvp.model.entity

data class Data(
    var requestNumber: String,
    var requestType: String,
    var authChainCode: String,
    var chainName: String,
    var chainIcon: String,
    var moduleCode: String,
    var moduleName: String,
    var moduleCodes: List<String>
)
