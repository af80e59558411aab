/*
 * Tracks which authentication types are enabled and how often each has been used, as AuthType rows
 * whose name holds one of the string constants below. The presence checks and both counter methods
 * scan the whole table through queryAll and compare name. A type therefore counts as enabled when
 * any row carries its name.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.AuthType

class AuthTypeDataManager : BaseDataManager<AuthType>() {
    companion object {
        /**
         * These values are compared with AuthType.name by exact string equality, so stored names
         * must match them, including case.
         */
        const val AUTH_TYPE_FR = "fr"
        const val AUTH_TYPE_PWD = "pwd"
        const val NONE = "none"
        const val AUTH_TYPE_FACE = "face"
        const val AUTH_TYPE_OTP = "otp"
        const val AUTH_TYPE_VOICE = "voice"
        const val AUTH_TYPE_QR = "qr"
        const val AUTH_TYPE_ID_CARD = "idCard"
        const val AUTH_TYPE_ID_CARD_FACE = "idCardFace"
        const val AUTH_TYPE_GESTURE = "gesture"
        const val AUTH_TYPE_SMS = "sms"
        const val AUTH_TYPE_PASSWORD = "password"

        private val instance = AuthTypeDataManager()

        fun with(): AuthTypeDataManager {
            return instance
        }
    }

    fun addAuthType(authType: AuthType) {
        insertOrReplaceObject(authType)
    }

    fun authTypeIsHaveFace(): Boolean {
        // Returns on the first matching row, and an empty table gives false; the other
        // authTypeIsHave checks follow the same pattern.
        with().queryAll(AuthType::class.java).forEach {
            if (it.name == AUTH_TYPE_FACE)
                return true
        }
        return false
    }

    fun authTypeIsHaveOTP(): Boolean {
        with().queryAll(AuthType::class.java).forEach {
            if (it.name == AUTH_TYPE_OTP)
                return true
        }
        return false
    }

    fun authTypeIsHaveQR(): Boolean {
        with().queryAll(AuthType::class.java).forEach {
            if (it.name == AUTH_TYPE_QR)
                return true
        }
        return false
    }

    fun authTypeIsHaveGesutre(): Boolean {
        with().queryAll(AuthType::class.java).forEach {
            if (it.name == AUTH_TYPE_GESTURE)
                return true
        }
        return false
    }

    fun authTypeIsHaveVoice(): Boolean {
        with().queryAll(AuthType::class.java).forEach {
            if (it.name == AUTH_TYPE_VOICE)
                return true
        }
        return false
    }

    fun authTypeTimesAddOne(type: String) {
        // Every row whose name equals type is incremented and rewritten, so duplicate rows each
        // gain one, and an unknown type changes nothing.
        with().queryAll(AuthType::class.java).forEach {
            if (it.name == type) {
                it.authTimes++
                insertOrReplaceObject(it)
            }
        }
    }

    fun clearAllAuthTypeTimes() {
        // Resets each stored row to zero and writes it back, whatever its name.
        with().queryAll(AuthType::class.java).forEach {
            it.authTimes = 0
            insertOrReplaceObject(it)
        }
    }
}
