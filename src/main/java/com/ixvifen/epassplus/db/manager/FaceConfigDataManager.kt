/*
 * Keeps one FaceInfo record, clearing the table before each save and reading back the first stored
 * row.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.FaceInfo

class FaceConfigDataManager : BaseDataManager<FaceInfo>() {
    companion object {
        private val instance = FaceConfigDataManager()

        fun with(): FaceConfigDataManager {
            return instance
        }
    }

    fun addFaceInfo( faceInfo: FaceInfo ) {
        deleteAll(FaceInfo::class.java)
        insertOrReplaceObject(faceInfo)
    }

    fun getFaceInfo(): FaceInfo {
        queryAll(FaceInfo::class.java).apply {
            return if (this.isNotEmpty())
                this[0]
            else
                FaceInfo("jpg", "server", 1, 3, "epass")
        }
    }
}
