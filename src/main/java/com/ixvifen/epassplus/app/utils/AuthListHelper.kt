/*
 * Works out which authentication types are still pending, saves them to the global config, and
 * asks the user to confirm the first one. checkAuthList removes the completed types from the full
 * list, stores the remainder and passes it to doAuthList. doAuthList splits the remainder into
 * groups on "|" and into types on ",". It then shows a confirm dialog for the first type only.
 * Confirming hands that type to the listener from setAuthListNextTypeListener, so the listener
 * must be set before the user can press OK. Cancelling, or an unrecognised type, clears the SDK
 * session.
 */
package com.ixvifen.epassplus.app.utils

import android.app.Activity
import com.garvotor.epassbase.api.EpassBaseSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.table.GlobalConfig
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.jess.arms.utils.ArmsUtils
import timber.log.Timber

class AuthListHelper {


    /**
     * Set only through setAuthListNextTypeListener; if a dialog's OK is pressed before that,
     * reading this lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: AuthListNextType


    companion object {

        /**
         * Every caller of with() shares this object, so a newer listener replaces the previous
         * one.
         */
        private val  instance=AuthListHelper()

        fun with(): AuthListHelper {
            return instance
        }
    }

    fun checkAuthList(activity: Activity, authList: String?, authedList: String?) {

        // If authList is null, result is null, null is stored and no dialog appears.
        val result = authList?.replace(authedList!!, "")  //"low_auth,high_auth":"high_auth"=low_auth
        // The remainder is saved with its leading comma before any prompt is shown.
        GlobalConfigDataManager.with().updateNeedAuthTypeList(GlobalConfig(1, "", result))
        // An empty result leaves nothing to authenticate, so no dialog is shown.
        val needAuthTypeList = result?.drop(1)?.takeIf { it.isNotEmpty() }  //前面会多一个逗号==> ,login_auth_list_0,login_auth_list_1

        doAuthList(activity, needAuthTypeList)

    }

    /**
     * 显示提示对话框
     */
    private fun showHintDialog(activity: Activity, auth: String) {
        TwoButtonAlertDialog(activity, R.style.AlertActivity_AlertStyle)
                .setRightBtnText(activity.getString(R.string.ok)) {
                    // The listener runs first; the when below only logs the four known types.
                    mListener.authListSuccess(auth)
                    when (auth) {
                        "gesture" -> Timber.tag("AuthListHelperLog").d("认证:gesture")
                        "fr" -> Timber.tag("AuthListHelperLog").d("认证:fr")
                        "face" -> Timber.tag("AuthListHelperLog").d("认证:face")
                        "voice" -> Timber.tag("AuthListHelperLog").d("认证:voice")
                    }
                }.setLeftBtn(activity.getString(R.string.cancel)) { EpassBaseSDK.Builder().clearSession(activity) }
                .setMessage(activity.getString(R.string.auth_list_hint, formatAuthName(auth, activity)))
                .setTitle(activity.getString(R.string.dialog_hint_title))
                .setOutClickClose(false)
                .show()
    }

    /**
     * Only ever called with one of the four types matched in doAuthList, so the empty-string
     * fallback is not reached from this class.
     */
    private fun formatAuthName(authType: String, activity: Activity): String {
        when (authType) {
            "gesture" -> return activity.getString(R.string.auth_type_gesture_name)
            "fr" -> return activity.getString(R.string.auth_type_fr_name)
            "face" -> return activity.getString(R.string.auth_type_face_name)
            "voice" -> return activity.getString(R.string.auth_type_voice_name)

        }

        return ""
    }

    /**
     * Trace for "face|gesture,fr": the outer split gives "face" first, the inner split gives
     * "face", a dialog is shown and the method returns. "gesture" and "fr" are not reached in this
     * call.
     */
    private fun doAuthList(activity: Activity, needAuthType: String?) {   //high|low_auth

        if (needAuthType != null) {
            for (levelList in needAuthType.split("|")) {  //按等级分(每组|分隔)：high 或low_auth
                Timber.tag("AuthListHelperLog").d("levelList:$levelList")
                for (authType in levelList.split(",")) {  //同一组中认证以,分隔： login_auth_list_0,login_auth_list_1
                    Timber.tag("AuthListHelperLog").d("authType:$authType")
                    when (authType) {
                        "gesture",
                        "fr",
                        "face",
                        "voice" -> showHintDialog(activity, authType)  //"gesture","fr","face","voice"

                        else -> {
                            // The snackbar names the unknown type, then the session is cleared
                            // instead of prompting.
                            ArmsUtils.snackbarText(activity.getString(R.string.the_auth_type_error, authType))
                            EpassBaseSDK.Builder().clearSession(activity)
                        }
                    }
                    // The method returns after the first type, whether it was shown or rejected.
                    return  //一对一认证 如果已在某处遍历了authType 则立即退出遍历
                }

            }
        }
    }

    fun setAuthListNextTypeListener(listenter: AuthListNextType) {
        mListener = listenter
    }

    interface AuthListNextType {
        fun authListSuccess(nextAuthType: String)
    }
}
