// Stand-in for Material Components' SideSheetBehavior: its drag helper, its state, and
// setStateInternal, which sets the state.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper viewDragHelper;
    public int state;

    /**
     * Only stores; Material's also notifies callbacks.
     */
    public void setStateInternal(int state) {
        this.state = state;
    }
}
