/*
 * Sets a view's frame one edge at a time for levels below 29; the alpha calls come from
 * AlphaProperty.
 */
package transition;

import android.view.View;

/**
 * The view helpers for levels below 29.
 */
public class ViewUtilsImpl extends AlphaProperty {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
