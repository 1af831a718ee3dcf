// Stand-in for Material Components' TextInputLayout: a layout with an input frame.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout inputFrame;

    public TextInputLayout(Context context) {
        super(context);
        this.inputFrame = new FrameLayout(context);
        addView(inputFrame);
    }
}
