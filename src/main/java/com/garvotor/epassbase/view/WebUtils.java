/*
 * Opens the address with a view intent started for a result under requestCode. If no app can
 * handle the address, Android throws ActivityNotFoundException.
 */
package com.garvotor.epassbase.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开认证网页，结果通过 onActivityResult(requestCode) 返回
 */
public class WebUtils {
    public static void gotoWebPage(Activity activity, String url, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
    }
}
