/*
 * Holds permission helpers behind one shared instance. They check whether a permission is granted,
 * open this app's system settings page, and show a dialog whose confirm button opens that page and
 * whose cancel button dismisses it.
 */
package com.ixvifen.epassplus.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog

class EpassPermissionUtils {

    companion object {
        private val instance = EpassPermissionUtils()
        fun with(): EpassPermissionUtils {
            return instance
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        // The result is true if either this app or the process calling it through IPC holds the
        // permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun gotoAppSettingsPage(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package:<name>" URI selects this app's details screen.
        val uri = Uri.fromParts("package", context.getPackageName(), null)
        intent.data = uri
        // If no activity handles the intent, or the context is not an activity and the intent
        // lacks FLAG_ACTIVITY_NEW_TASK, the exception is only printed and nothing opens.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showCameraNeverAskDialog(context: Context, message: String): TwoButtonAlertDialog {
        val dialog = TwoButtonAlertDialog(context, R.style.AlertActivity_AlertStyle)
        dialog.setRightBtnText(context.getString(R.string.goto_auth)) { gotoAppSettingsPage(context) }.setLeftBtn(context.getString(R.string.cancel)) { dialog.dismiss() }
                .setMessage(context.getString(R.string.reauth, message))
                .setTitle(context.getString(R.string.dialog_hint_title))
                .setOutClickClose(true)
                .show()
        // The dialog is returned already shown, so the caller can dismiss it.
        return dialog
    }
}
