// Stand-in for Material Components' clear-text end icon: there is no icon here, so animateIcon,
// which KindTask kind 10 calls to show it, has nothing to draw.
package com.google.android.material.textfield;

public class ClearTextEndIconDelegate {
    public void animateIcon(boolean show) {
    }
}
