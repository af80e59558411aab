/*
 * Tracks session rows. addSession inserts or replaces one, getSessionSum counts every row, and
 * deleteSessionByToken removes the row whose TokenKey equals the given token.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.SessionInfoDao
import com.ixvifen.epassplus.db.table.SessionInfo

class SessionDataManager : BaseDataManager<SessionInfo>() {

    companion object {
        private val INSTANCE = SessionDataManager()

        fun with(): SessionDataManager = INSTANCE

    }

    fun getSessionSum(): Int {
        return queryAll(SessionInfo::class.java).size
    }

    fun addSession(session:SessionInfo) {
        insertOrReplaceObject(session)
    }

    fun deleteSessionByToken(token:String){
        // greenDAO's unique() gives null when nothing matches, so an unknown token deletes
        // nothing.
        val info=daoSession.sessionInfoDao.queryBuilder().where(SessionInfoDao.Properties.TokenKey.eq(token)).build().unique()
        if(info!=null) {
            deleteObject(info)
        }
    }
}
