/*
 * Carries three required non-null strings: an entity id, request type and chain type.
 */
package com.ixvifen.epassplus.mvp.model.entity

data class QueryAuthMethodsReq(
    var entityId: String,
    var requestType: String,
    var chainType: String

)
