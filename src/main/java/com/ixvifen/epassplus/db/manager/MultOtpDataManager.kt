/*
 * Stores OTP entries in greenDAO and uses each entry's encrypted data string as its identity for
 * lookup, update and deletion. Entries are split into online and offline lists by type.
 * setOtpInfoTop keeps at most one entry flagged as top. decryptOtpInfo and checkOtpInfo decrypt
 * that string with SM4 in ECB mode and parse the JSON into OtpInfoData; the first lets failures
 * propagate, while the second turns them into false.
 */
package com.ixvifen.epassplus.db.manager

import android.content.Context
import com.alibaba.fastjson.JSON
import com.ixvifen.epassplus.app.utils.sm4.SM4Utils
import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.MultOtpInfoDao
import com.ixvifen.epassplus.db.table.MultOtpInfo
import com.ixvifen.epassplus.mvp.model.entity.OtpInfoData

class MultOtpDataManager : BaseDataManager<MultOtpInfo>() {

    /**
     * Callback pair for reporting whether handling an OTP entry succeeded or failed.
     */
    interface DecryptOtpInfoListener {
        fun success()

        fun faild()
    }

    fun getOnlineOtps(): MutableList<MultOtpInfo> {
        return daoSession.multOtpInfoDao.queryBuilder().where(MultOtpInfoDao.Properties.OtpType.eq(MultOtpInfo.OTP_TYPE_ONLINE)).build().list()
    }

    fun getOfflineOtps(): MutableList<MultOtpInfo> {
        return daoSession.multOtpInfoDao.queryBuilder().where(MultOtpInfoDao.Properties.OtpType.eq(MultOtpInfo.OTP_TYPE_OFFLINE)).build().list()
    }

    fun setOtpInfoTop(infos: MultOtpInfo) {
        // Every row is cleared and saved first, one write per entry, so afterwards only the entry
        // whose encrypted data matches infos is flagged. If none matches, no entry stays on top.
        val multOtpInfos = queryAll(MultOtpInfo::class.java)
        for (info in multOtpInfos) {
            info.isSetTop = false
            insertOrReplaceObject(info)
        }
        val info = daoSession.multOtpInfoDao.queryBuilder().where(MultOtpInfoDao.Properties.OtpData.eq(infos.otpData)).build().unique()
        if (info != null) {
            info.isSetTop = true
            insertOrReplaceObject(info)
        }
    }

    fun addOtpInfo(otpName: String, otpEncryptData: String, otpType: Int) {
        // Upsert keyed on the encrypted data: adding the same data again keeps one row and
        // overwrites its name and type.
        val otpInfo = daoSession.multOtpInfoDao.queryBuilder().where(MultOtpInfoDao.Properties.OtpData.eq(otpEncryptData)).build().unique()
        if (otpInfo == null) {
            val multOtpInfo = MultOtpInfo(otpName, otpEncryptData, otpType)
            insertOrReplaceObject(multOtpInfo)
        } else {
            otpInfo.otpData = otpEncryptData
            otpInfo.otpName = otpName
            otpInfo.otpType = otpType
            insertOrReplaceObject(otpInfo)
        }
    }

    fun otpInfoLabelExist(otpName: String): Boolean {
        // Matches on the display name only; the encrypted data is not compared.
        val otpInfo = daoSession.multOtpInfoDao.queryBuilder().where(MultOtpInfoDao.Properties.OtpName.eq(otpName)).build().unique()
        return otpInfo != null
    }

    fun checkOtpInfoExist(otpEncryptData: String): Boolean {
        val otpInfo = daoSession.multOtpInfoDao.queryBuilder().where(MultOtpInfoDao.Properties.OtpData.eq(otpEncryptData)).build().unique()
        return otpInfo != null
    }

    fun setOtpName(info: MultOtpInfo) {
        // Renames the entry whose encrypted data matches info; does nothing when there is no
        // match.
        val multOtpInfo = daoSession.multOtpInfoDao.queryBuilder().where(MultOtpInfoDao.Properties.OtpData.eq(info.otpData)).build().unique()
        if (multOtpInfo != null) {
            multOtpInfo.otpName = info.otpName
            insertOrReplaceObject(multOtpInfo)
        }
    }

    fun deleteOtpInfo(otpEncryptData: String) {
        // Deleting data that is not stored does nothing.
        val otpInfo = daoSession.multOtpInfoDao.queryBuilder().where(MultOtpInfoDao.Properties.OtpData.eq(otpEncryptData)).build().unique()
        if (otpInfo != null) {
            deleteObject(otpInfo)
        }
    }

    fun decryptOtpInfo(context: Context, otpInfo: MultOtpInfo): OtpInfoData {
        // Decryption and JSON errors are not caught here, unlike in checkOtpInfo.
        val decryptData = SM4Utils(context).decryptDataECB(otpInfo.otpData, "SM4_KEY_16_BYTES")
        return JSON.parseObject(decryptData, OtpInfoData::class.java)
    }

    fun checkOtpInfo(context: Context, result: String): Boolean {
        // True only when decryption and parsing both finish without throwing and give a non-null
        // object; any exception yields false.
        try {
            val otpInfoData: OtpInfoData?
            val decryptData = SM4Utils(context).decryptDataECB(result, "SM4_KEY_16_BYTES")
            otpInfoData = JSON.parseObject(decryptData, OtpInfoData::class.java)
            return otpInfoData != null
        } catch (e: Exception) {
            return false
        }

    }


    companion object {

        // 单例模式
        private val instance = MultOtpDataManager()

        // 注意事项二：提供一个静态方法，用于返回类的实例
        fun with(): MultOtpDataManager {
            return instance
        }
    }


}
