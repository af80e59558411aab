/*
 * Holds token fields as plain strings, so expires_in is text, not a number.
 */
package com.ixvifen.epassplus.mvp.model.entity

data class JsCallAndroidResult(
    var access_token: String,
    var refresh_token: String,
    var scope: String,
    var id_token: String,
    var expires_in: String
)
