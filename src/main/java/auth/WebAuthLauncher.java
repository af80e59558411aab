/*
 * Opens the web authentication page for an activity. It builds the authenticate URL from the
 * stored login base URL and app id, plus this device's id and brand, and launches it with the
 * caller's request code.
 */
package auth;

import android.app.Activity;
import android.os.Build;

import com.garvotor.epassbase.api.EpassUtils;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.view.WebUtils;

public class WebAuthLauncher {
    public static final WebAuthLauncher instance = new WebAuthLauncher();

    public static WebAuthLauncher getInstance() {
        return instance;
    }

    public void gotoAuthPage(Activity context, int requestCode) {
        String base_url = (String) SPUtils.get(context, "bambooclound_login_url", "");
        String client_id = (String) SPUtils.get(context, "bambooclound_app_id", "");
        // An empty string contains only the empty string, so the page opens only when both stored
        // values are non-empty; otherwise nothing happens and no result is reported.
        if ("".contains(base_url) || "".contains(client_id)) {

        } else {
            String url = base_url + "authCenter/authenticate?response_type=token" +
                    "&state=1" +
                    "&redirect_uri=1" +
                    "&client_id=" + client_id +
                    "&scope=openid" +
                    "&deviceNo=" + EpassUtils.get().getDeviceID(context) +
                    "&deviceHostName=" + Build.BRAND +
                    "&source=eztsdk";
            WebUtils.gotoWebPage(context, url, requestCode);
        }
    }

}
