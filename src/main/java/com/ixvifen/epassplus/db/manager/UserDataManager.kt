/*
 * Keeps one UserInfo row. updateUserInfo clears the table and inserts the new record, and
 * getUserInfo returns the first row, or null when nothing has been saved.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.UserInfo

class UserDataManager : BaseDataManager<UserInfo>() {
    companion object {
        private val INSTANCE = UserDataManager()

        fun with(): UserDataManager = INSTANCE

    }

    fun updateUserInfo(userinfo: UserInfo) {
        this.deleteAll(UserInfo::class.java)
        insertOrReplaceObject(userinfo)
    }


    fun getUserInfo(): UserInfo? {
        return if (queryAll(UserInfo::class.java).size > 0) queryAll(UserInfo::class.java)[0] else null

    }

}
