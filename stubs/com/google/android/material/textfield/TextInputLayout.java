// Stand-in for Material Components' TextInputLayout: a layout whose field d is its input frame.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout d;

    public TextInputLayout(Context context) {
        super(context);
        this.d = new FrameLayout(context);
        addView(d);
    }
}
