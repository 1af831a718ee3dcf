/*
 * Passes the transition alpha and frame calls straight to the View methods that level 29 and up
 * provide; Property kind 5 reaches the alpha through ViewUtils.impl.
 */
package transition;

import android.view.View;

/**
 * The view helpers for level 29 and up, where the platform has these calls.
 */
public class ViewUtilsApi29 extends ViewUtilsImpl {
    @Override
    public float get(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void set(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Sets all four edges in one call, where the base class sets them one at a time.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
