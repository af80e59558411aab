/*
 * Keeps one AppAuthType record. addAppAuthType clears the table before writing the new value.
 * getAppAuthType returns the first stored row, or null when the table is empty, so callers handle
 * a missing setting as null.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.AppAuthType

/**
 * 应用的认证方式
 */

class AppAuthTypeDataManager : BaseDataManager<AppAuthType>() {

    companion object {
        private val instance = AppAuthTypeDataManager()

        fun with(): AppAuthTypeDataManager {
            return instance
        }
    }

    fun addAppAuthType( appAuthType: AppAuthType ) {
        deleteAll(AppAuthType::class.java)
        insertOrReplaceObject(appAuthType)
    }

    fun getAppAuthType(): AppAuthType? {
        val appAuthTypes = queryAll(AppAuthType::class.java)
        return if( appAuthTypes.isNotEmpty() )
            appAuthTypes[0]
        else null
    }
}
