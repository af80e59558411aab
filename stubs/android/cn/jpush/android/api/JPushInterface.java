// Stands in for JPush's JPushInterface.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.ups.JPushUPSManager;

/**
 * There is no push service on the JVM: the registration id is the one
 * JPushUPSManager.registerToken made for this install, or "" before that.
 */
public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return JPushUPSManager.prefs(context).getString(JPushUPSManager.KEY_REGISTRATION_ID, "");
    }
}
