/*
 * Picks a view-bounds helper by platform level, using the API 29 variant on Android 10 and up. It
 * routes setLeftTopRightBottom to that helper and builds the translation-alpha property.
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {

    public static ViewUtilsImpl impl;
    public static final Property TRANSLATION_ALPHA;

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        ViewUtils.impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    static {
        if(Build.VERSION.SDK_INT >= 29) {
            ViewUtils.impl = new ViewUtilsApi29();
        } else {
            ViewUtils.impl = new ViewUtilsImpl();
        }

        // The number passed selects which property this is.
        TRANSLATION_ALPHA = new Property(Float.class, "translationAlpha", 5);
        // The clip bounds property is created but not kept.
        new Property(Rect.class, "clipBounds", 6);
    }
}
