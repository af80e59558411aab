// Stands in for AndroidAutoSize's AutoSizeCompat.
package me.jessyan.autosize;

import android.content.res.Resources;

/**
 * No design size is configured for the app, so the density the system gives is kept as it is.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
