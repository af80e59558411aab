/*
 * Holds one OtpInfo row. updateOtpInfo empties the table before inserting, and getOtpInfo returns
 * the first row, or a fresh OtpInfo built from "30" when nothing is stored.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.OtpInfo

class OtpDataManager : BaseDataManager<OtpInfo>() {

    companion object {
        private val INSTANCE = OtpDataManager()

        fun with(): OtpDataManager = INSTANCE
    }

    fun updateOtpInfo(otpinfo: OtpInfo) {
        deleteAll(OtpInfo::class.java)
        insertOrReplaceObject(otpinfo)
    }


    fun getOtpInfo(): OtpInfo {
        return if (queryAll(OtpInfo::class.java).size > 0) queryAll(OtpInfo::class.java)[0] else OtpInfo("30")

    }

}
