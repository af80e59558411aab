/*
 * Keeps VPN settings. updateUserInfo replaces the table with one VpnInfo, updateNameAndPassword
 * patches credentials by Id, and getVpnConfig returns the first row or null.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.VpnInfoDao
import com.ixvifen.epassplus.db.table.VpnInfo

class VpnConfigDataManager : BaseDataManager<VpnInfo>() {

    companion object {
        private val INSTANCE = VpnConfigDataManager()

        fun with(): VpnConfigDataManager = INSTANCE
    }


    fun updateUserInfo(vpnInfo: VpnInfo) {
        deleteAll(VpnInfo::class.java)
        insertOrReplaceObject(vpnInfo)
    }


    /**
     * If a row with this id exists, only userName and userPassword are copied onto it, and its
     * other fields are kept. Otherwise the given object is inserted as is.
     */
    fun updateNameAndPassword(vpnInfo: VpnInfo) {
        val info = daoSession.vpnInfoDao.queryBuilder().where(VpnInfoDao.Properties.Id.eq(vpnInfo.id)).build().unique()
        if (info != null) {
            info.userName = vpnInfo.userName
            info.userPassword = vpnInfo.userPassword
            insertOrReplaceObject(info)
        } else {
            insertOrReplaceObject(vpnInfo)
        }
    }

    fun getVpnConfig(): VpnInfo? {
        return if (queryAll(VpnInfo::class.java).size > 0) queryAll(VpnInfo::class.java)[0] else null
    }
}
