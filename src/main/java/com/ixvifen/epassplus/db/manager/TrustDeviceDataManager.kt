/*
 * Manages trusted-device rows keyed by Id. Devices are added with insert-or-replace, counted,
 * given new remarks or removed, and each lookup by Id goes through a greenDAO query on the Id
 * property.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.TrustDeviceInfoDao
import com.ixvifen.epassplus.db.table.TrustDeviceInfo

class TrustDeviceDataManager : BaseDataManager<TrustDeviceInfo>() {
    companion object {
        private val INSTANCE = TrustDeviceDataManager()

        fun with(): TrustDeviceDataManager = INSTANCE
    }

    fun getTrustDeviceSum(): Int {
        return queryAll(TrustDeviceInfo::class.java).size
    }

    fun addTrustDevice(trustDevice: TrustDeviceInfo) {
        insertOrReplaceObject(trustDevice)
    }

    /**
     * Loads the row, changes only its remarks, then writes the whole object back through
     * insertOrReplaceObject.
     */
    fun modifyTrustDeviceRemark(id: String, remarks: String) {
        val trustDeviceInfo =
            daoSession.trustDeviceInfoDao.queryBuilder().where(TrustDeviceInfoDao.Properties.Id.eq(id))
                .build().unique()
        trustDeviceInfo.remarks = remarks
        insertOrReplaceObject(trustDeviceInfo)
    }

    /**
     * Deletes the single device whose Id matches.
     */
    fun deviceTrustDevice(id: String) {
        deleteObject(
            daoSession.trustDeviceInfoDao.queryBuilder().where(TrustDeviceInfoDao.Properties.Id.eq(id))
                .build().unique()
        )
    }
}
