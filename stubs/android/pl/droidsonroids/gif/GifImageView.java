// Stands in for android-gif-drawable's GifImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An ImageView that shows a GIF resource (from android:src or setImageResource) as a GifDrawable.
 */
public class GifImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only android:src is read here; the library's GifImageView also loads
            // android:background, and picks GIFs by trying to decode them rather than by a .gif
            // file name.
            int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (isGif(src)) {
                setImageDrawable(new GifDrawable(getResources(), src));
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (isGif(resId)) {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } else {
            super.setImageResource(resId);
        }
    }

    private boolean isGif(int resId) {
        if (resId == 0) {
            return false;
        }
        TypedValue value = new TypedValue();
        getResources().getValue(resId, value, true);
        return value.string != null && value.string.toString().endsWith(".gif");
    }
}
