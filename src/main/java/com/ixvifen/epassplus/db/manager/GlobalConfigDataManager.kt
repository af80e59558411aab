/*
 * Persists app-wide settings for gesture lock, unlock options, voice and face binding, and face
 * liveness checks in one GlobalConfig row, read and written through greenDAO. Nearly every update
 * method follows one upsert pattern. It looks up the row by id, copies only the changed field onto
 * it and saves it back, or saves a freshly built config with id 1 when no row exists yet. The
 * gesture methods form a lockout: addGestureErrorTimes counts failures up to
 * GESTURE_MAX_ERROR_TIMES, updateGestureLockTime records when the lock began, and
 * gestureCurrentIsLock turns that start time into remaining seconds.
 */
package com.ixvifen.epassplus.db.manager

import com.ixvifen.epassplus.db.BaseDataManager
import com.ixvifen.epassplus.db.GlobalConfigDao
import com.ixvifen.epassplus.db.table.GlobalConfig
import timber.log.Timber

class GlobalConfigDataManager : BaseDataManager<GlobalConfig>() {

    //更新手势最后修改时间
    fun updateGestureLastModifyTime(globalConfig: GlobalConfig) {
        // Unlike most updates here, the row is looked up by the caller's id rather than a fixed 1.
        // The stored row is changed and saved instead of the argument, so insertOrReplace does not
        // overwrite the row's other columns with the argument's values.
        val config = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(globalConfig.id)).build().unique()
        if (config != null) {
            config.gestureLastModifyTime = globalConfig.gestureLastModifyTime
            insertOrReplaceObject(config)
        } else {
            insertOrReplaceObject(globalConfig)
        }
    }

    fun updateNeedAuthTypeList(globalConfig: GlobalConfig) {
        // Same upsert as updateGestureLastModifyTime, copying only needAuthList onto the stored
        // row.
        val config = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(globalConfig.id)).build().unique()
        if (config != null) {
            config.needAuthList = globalConfig.needAuthList
            insertOrReplaceObject(config)
        } else {
            insertOrReplaceObject(globalConfig)
        }
    }

    fun updateUnlockEnable(enable: Boolean) {
        // The fixed id 1 makes all these single-field updates target the same row; this object is
        // saved only when no such row exists yet.
        val config = GlobalConfig(1, enable)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.unlockEnable = config.unlockEnable
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateUnlockTimeValue(unlockTimeValue: String) {
        val config = GlobalConfig(1, "", unlockTimeValue, "")
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.unlockTimeValue = config.unlockTimeValue
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateUnlockTimePoint(unlockTimePoint: String) {
        val config = GlobalConfig().apply { id = 1; this.unlockTimePoint = unlockTimePoint }
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.unlockTimePoint = config.unlockTimePoint
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateUnlockAuthType(authType: String) {
        var authTypeValue = authType
        // A requested type of "password" is stored as "none"; any other value is stored unchanged.
        if (authType == "password") {
            authTypeValue = "none"
        }
        val config = GlobalConfig().apply { id = 1; unlockAuthType = authTypeValue }
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.unlockAuthType = config.unlockAuthType
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateVoiceModifyTime(voiceModifyTime: String) {
        val config = GlobalConfig().apply { id = 1; voiceLastModifyTime = voiceModifyTime }
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.voiceLastModifyTime = voiceModifyTime
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateFaceModifyTime(faceModifyTime: String) {
        val config = GlobalConfig().apply { id = 1; faceLastModifyTime = faceModifyTime }
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.faceLastModifyTime = faceModifyTime
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    //是否不记录手势评率
    fun updateGestureIsNoTrace(isNoTrace: Boolean) {
        val config = GlobalConfig(1, false, isNoTrace)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.isNoTrace = isNoTrace
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateGestureErrorTimes(errorTimes: Int) {
        // Stores the count as given, with no bounds check; addGestureErrorTimes is the caller here
        // that caps it.
        val config = GlobalConfig(1, errorTimes, null)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.gestureErrorTimes = errorTimes
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateGestureStatus(status: Boolean) {
        val config = GlobalConfig(1, status, false, false)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.isSetGesture = status
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateRealAuthNameStatus(status: Boolean) {
        val config = GlobalConfig(1, false, false, false, false, status)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.isRealAuthName = status
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    /**
     * 添加语音绑定成功会，状态设置成true
     */
    fun updateVoiceStatus(status: Boolean) {
        var isSetVoice = status
        // When the stored voice info names "other" as the vendor, the flag is forced to true, so
        // passing false cannot clear it.
        if ("other" == VoiceConfigDataManager.with().getVoiceInfo().maintainVoiceVendor) {
            isSetVoice = true
        }
        val config = GlobalConfig(1, false, isSetVoice, false)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.isSetVoice = isSetVoice
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    /**
     * 添加人脸绑定成功，状态设置成true
     */
    fun updateFaceStatus(status: Boolean) {
        //获取当前人脸配置信息
        var isSetFace = status
        // Same override as updateVoiceStatus, driven by the face vendor instead.
        if ("other" == FaceConfigDataManager.with().getFaceInfo().maintainFaceVendor) {
            isSetFace = true
        }
        val config = GlobalConfig(1, false, false, isSetFace)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.isSetFace = isSetFace
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun updateFaceLivingStatus(isCheckEye: Boolean, isCheckHead:Boolean, isCheckMouth:Boolean, isRandomCheck: Boolean) {
        // All four flags are replaced together, so a caller changing one must pass the current
        // values of the other three.
        val config = GlobalConfig(1, isCheckEye, isCheckMouth, isCheckHead, isRandomCheck)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.isCheckEye = isCheckEye
            config1.isCheckHead = isCheckHead
            config1.isCheckMouth = isCheckMouth
            config1.isFaceLivingRandom = isRandomCheck
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    //获取活体检测（1：张嘴，2：眨眼，3：摇头）
    fun getFaceLivingCheckList(): ArrayList<Int>{
        // Codes are appended in eye, head, mouth order, so eye and mouth enabled gives [2, 1]. A
        // stored config with all three off gives an empty list, while no config row at all falls
        // back to [1].
        var faceLivingCheckList = ArrayList<Int>()
        val config = getGlobalConfig()
        if (config != null) {
            if (config.isCheckEye) {
                faceLivingCheckList.add(2)
            }
            if (config.isCheckHead) {
                faceLivingCheckList.add(3)
            }
            if (config.isCheckMouth) {
                faceLivingCheckList.add(1)
            }
        } else {
            faceLivingCheckList.add(1)
        }
        return faceLivingCheckList
    }

    fun getFaceLivingRandom(): Boolean{
        // False when no config row exists.
        val config = getGlobalConfig()
        if (config != null) {
            return config.isFaceLivingRandom
        }
        return false
    }

    fun addGestureErrorTimes(): Boolean {
        // Returns true only once the limit is reached. Example with limit 4: a stored 3 becomes 4,
        // the count stays at 4 and true is returned; a stored 1 becomes 2 and false is returned.
        // With no row the count starts at 1. At the limit, each further call keeps storing 4 and
        // returning true.
        var errorTimes = 0
        var config = getGlobalConfig()
        if (config != null) {
            errorTimes = config.gestureErrorTimes + 1
            if (errorTimes >= GESTURE_MAX_ERROR_TIMES) {
                updateGestureErrorTimes(GESTURE_MAX_ERROR_TIMES)
                return true
            } else {
                updateGestureErrorTimes(errorTimes)
            }
        } else {
            updateGestureErrorTimes(1)
        }
        return false
    }

    fun gestureCurrentIsLock(): Int {
        val config = getGlobalConfig()
        if (config != null) {
            // gestureLockTimes holds epoch milliseconds as a string; toLong throws if it is not
            // numeric.
            val gestureLockTime = config.gestureLockTimes
            if (gestureLockTime != null) {
                val currentTime = System.currentTimeMillis()
                val serviceTime = gestureLockTime.toLong()
                val time: Long = currentTime - serviceTime
                Timber.tag("zhangsanceshi").d("time:" + time)
                // Gives the remaining lock seconds, with elapsed time truncated to whole seconds:
                // a lock set 15,500 ms ago gives 60 − 15 = 45. The result reaches zero and then
                // goes negative after the window, so a lock set 61 s ago also returns −1, the same
                // value as the no-lock case.
                return GESTURE_LOCK_TIME - (time / 1000).toInt()
            }
        }
        // −1 when there is no config row or no lock time has been recorded.
        return -1
    }

    fun updateGestureLockTime(lockTime: String) {
        // Only lockTime is copied onto an existing row; the stored error count is left as it is.
        val config = GlobalConfig(1, 0, lockTime)
        val config1 = daoSession.globalConfigDao.queryBuilder().where(GlobalConfigDao.Properties.Id.eq(config.id)).build().unique()
        if (config1 != null) {
            config1.gestureLockTimes = lockTime
            insertOrReplaceObject(config1)
        } else {
            insertOrReplaceObject(config)
        }
    }

    fun getGlobalConfig(): GlobalConfig? {
        // Takes the first row queryAll returns, without filtering on id 1; null when the table is
        // empty.
        val list = queryAll(GlobalConfig::class.java)
        return if (list.size > 0) {
            list[0]
        } else null
    }

    companion object {
        const val DEFAULT_APP_ID = "epass_app"  //默认用户对应的APPID
        const val DEFAULT_OPERATOR = "appUsers:appActive"//默认用户拥有的操作权限
        const val CHANGE_APP_AUTH_LEVEL_CODE = "error.dispatchercenter.jwt.additional.auth"//切换应用验证码
        /**
         * Limit used by addGestureErrorTimes: the fourth failure in a row reports the lock.
         */
        const val GESTURE_MAX_ERROR_TIMES = 4 //手势最大输入错误次数
        /**
         * In seconds; gestureCurrentIsLock subtracts the elapsed whole seconds from it.
         */
        const val GESTURE_LOCK_TIME = 60  //锁定时间 1分钟，以秒为单位
        const val KEY_VPN_MODE_LOCAL = "local" //本地VPN
        const val AUTH_TIME_OUT_CODE_ONE = "dispatchcentre.epsession.not.exist"  //验证超时码1
        const val AUTH_TIME_OUT_CODE_TWO = "dispatchcentre.authing.idletime.beyond"  //验证超时码2

        const val VERSION_BG_CODE = "7.0.0.0"

        // 单例模式
        private val instance = GlobalConfigDataManager()

        // 注意事项二：提供一个静态方法，用于返回类的实例
        fun with(): GlobalConfigDataManager {
            return instance
        }
    }
}
