/*
 * Keeps one CompanyInfo record. saveCompanyInfo clears the table before writing. getCompanyInfo
 * returns the first stored row, or null when the table is empty. isAlreadyExistedCompanyInfo
 * reports whether any row exists, so callers can check before reading.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.CompanyInfo

class CompanyDataManager : BaseDataManager<CompanyInfo>() {

    companion object {
        private val instance = CompanyDataManager()

        fun with(): CompanyDataManager {
            return instance
        }
    }

    fun saveCompanyInfo( company: CompanyInfo ) {
        deleteAll(CompanyInfo::class.java)
        insertOrReplaceObject(company)
    }

    fun getCompanyInfo(): CompanyInfo? {
        queryAll(CompanyInfo::class.java).apply {
            return if( this.isNotEmpty() ) {
                this[0]
            } else {
                null
            }
        }
    }

    fun isAlreadyExistedCompanyInfo(): Boolean {
        queryAll(CompanyInfo::class.java).apply {
            return this.isNotEmpty()
        }
    }
}
