/*
 * Holds one VoiceInfo configuration. addVoiceInfo replaces any stored row, and getVoiceInfo
 * returns that row, or a default VoiceInfo when the table is empty.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.table.VoiceInfo

class VoiceConfigDataManager : BaseDataManager<VoiceInfo>() {
    companion object {
        private val INSTANCE = VoiceConfigDataManager()

        fun with(): VoiceConfigDataManager = INSTANCE
    }

    fun addVoiceInfo(voiceInfo: VoiceInfo) {
        deleteAll(VoiceInfo::class.java)
        insertOrReplaceObject(voiceInfo)
    }

    fun getVoiceInfo(): VoiceInfo {
        val voiceInfo = queryAll(VoiceInfo::class.java)
        // The default is built fresh on each call and is not written to the table.
        return if (voiceInfo.size > 0) voiceInfo[0] else VoiceInfo(
            "server",
            "16",
            "16000",
            "wav",
            "3",
            "epass"
        )
    }

}
