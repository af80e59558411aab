/*
 * Merges AuthApp rows from the server into a greenDAO table keyed by appId, and addAuthApp updates
 * an app that is already stored. deleteNoExistsApp prunes local apps the server no longer reports.
 * The read methods group apps by appTypeName or by the stored clicktimes string, which addClickSum
 * increments. Callers share the single instance returned by with().
 */
package com.ixvifen.epassplus.db.manager

import android.content.Context

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.AuthAppDao
import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.AuthApp

class AuthAppDataManager : BaseDataManager<AuthApp>() {
    companion object {
        private val instance = AuthAppDataManager()

        fun with(): AuthAppDataManager {
            return instance
        }
    }

    fun addAuthApp( authApp: AuthApp) {
        // unique() expects at most one row per appId; greenDAO throws if the query matches several
        // rows.
        val result = daoSession.authAppDao.queryBuilder().apply {
            where(AuthAppDao.Properties.AppId.eq(authApp.appId))
        }.build().unique()

        if( result != null ) {
            // The stored row is updated in place rather than replaced by the incoming object, so
            // fields not copied here, such as clicktimes, keep their local values across a server
            // refresh.
            with( result ) {
                name = authApp.name
                description = authApp.description
                image = authApp.image
                appId = authApp.appId
                sortName = authApp.sortName
                h5Address = authApp.h5Address
                downdloadAddr = authApp.downdloadAddr
                type = authApp.type
                appTypeName = authApp.appTypeName
                downloadType = authApp.downloadType
                lock = authApp.lock
                ssoType = authApp.ssoType
                bamIp = authApp.bamIp
                androidProtocol = authApp.androidProtocol

                insertOrReplaceObject(result)
            }
        } else {
            insertOrReplaceObject(authApp)
        }
    }

    fun deleteNoExistsApp( serverAuthApps: MutableList<AuthApp>) {
        val localTotalAuthApps = queryAll(AuthApp::class.java)
        val serverAppIds = mutableListOf<String>()
        val localAppIds = mutableListOf<String>()

        serverAuthApps.forEach {
            if(!serverAppIds.contains(it.appId))
                serverAppIds.add(it.appId)
        }

        localTotalAuthApps.forEach { authApp ->
            if(!localAppIds.contains(authApp.appId))
                localAppIds.add(authApp.appId)
        }

        // Local apps the server no longer reports are removed
        localAppIds.removeAll(serverAppIds)
        // Example: the server reports A and B while local holds A and C; after removeAll only C is
        // left, and its row is looked up and deleted.
        localAppIds.forEach {
            deleteObject(daoSession.authAppDao.queryBuilder().apply{
                where(AuthAppDao.Properties.AppId.eq(it))
            }.build().unique())
        }
    }

    fun getAllTypeNameList(context: Context): MutableList<String> {
        val list = mutableListOf<String>()
        // The often-used group label goes first, and only when at least one app has been clicked.
        if( getAlreadyClickedAppList().isNotEmpty() )
            list.add(context.getString(R.string.often_app_group))

        // Remaining names follow query order with duplicates dropped; apps typed Office, Mail,
        // Office give [Office, Mail].
        queryAll(AuthApp::class.java).forEach { app ->
            if( !list.contains(app.appTypeName))
                list.add(app.appTypeName)
        }
        return list
    }

    fun getAlreadyClickedAppList(): MutableList<AuthApp> {
        return daoSession.authAppDao.queryBuilder().apply {
            where(AuthAppDao.Properties.Clicktimes.gt(0))
        }.build().list()
    }

    fun getCurrentTypeAppList(typeName: String): MutableList<AuthApp> {
        return daoSession.authAppDao.queryBuilder().apply {
            where(AuthAppDao.Properties.AppTypeName.eq(typeName))
        }.build().list()
    }

    fun addClickSum( authApp: AuthApp ) {
        with(authApp){
            // clicktimes is stored as a string, so it is parsed, incremented and written back: "2"
            // becomes "3". A non-numeric value makes toInt() throw.
            clicktimes = (clicktimes.toInt() + 1).toString()
            insertOrReplaceObject(authApp)
        }
    }

}
