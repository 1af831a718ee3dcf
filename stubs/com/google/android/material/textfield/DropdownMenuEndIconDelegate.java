// Stand-in for Material Components' drop-down end icon: its text view, whether its popup state is
// dirty, and setEndIconChecked, which sets the icon's checked state.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean checked;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView textView) {
        this.autoCompleteTextView = textView;
    }

    public void setEndIconChecked(boolean checked) {
        this.checked = checked;
    }
}
