/*
 * Saves AuthMethod rows and finds one by its authType string through a greenDAO query. The lookup
 * relies on unique(), so each type is expected to match exactly one stored row.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.AuthMethodDao
import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.AuthMethod

class AuthMethodDataManager : BaseDataManager<AuthMethod>() {

    companion object {
        private val instance = AuthMethodDataManager()

        fun with(): AuthMethodDataManager {
            return instance
        }
    }

    fun addAuthMethod( authMethod: AuthMethod ){
        insertOrReplaceObject(authMethod)
    }

    fun getAuthMethodInfoByType(type: String): AuthMethod {
        return daoSession.authMethodDao.queryBuilder().apply {
            where(AuthMethodDao.Properties.AuthType.eq(type))
        }.build().unique()
    }
}
