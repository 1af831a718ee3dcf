// Stand-in for Material Components' SideSheetBehavior: the drag helper i, the state h, and r,
// which sets the state.
package com.google.android.material.sidesheet;

import m0.e_2;

public class SideSheetBehavior {
    public e_2 i;
    public int h;

    public void r(int state) {
        this.h = state;
    }
}
