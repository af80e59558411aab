// Stands in for JPush's JPushUPSManager.
package cn.jpush.android.ups;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * There is no push service on the JVM: registering makes (once per install) a registration id,
 * keeps it, and answers with it as token, returnCode 0.
 */
public class JPushUPSManager {

    public static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String PREFS = "jpush_stand_in";

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * @param appKey      the app's key at the push service
     * @param appSecret   may be null
     * @param userAuthority not used by the stand-in
     */
    public static void registerToken(Context context, String appKey, String appSecret, String userAuthority,
                                     UPSRegisterCallBack callback) {
        SharedPreferences prefs = prefs(context);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) {
                id.append(String.format("%02x", b));
            }
            registrationId = id.toString();
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        if (callback != null) {
            callback.onResult(new TokenResult(registrationId, 0));
        }
    }
}
