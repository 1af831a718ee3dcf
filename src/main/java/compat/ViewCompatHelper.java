/*
 * Forwards to View.isLaidOut with no level check.
 */
package compat;

import android.view.View;

public final class ViewCompatHelper {
    /**
     * True once the view has been through at least one layout since it was last attached.
     */
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
