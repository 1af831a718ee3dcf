// Stand-in for Material Components' drop-down end icon: the text view h, the popup state m, and t,
// which sets the icon's checked state.
package w1;

import android.widget.AutoCompleteTextView;

public class k_2 {
    public final AutoCompleteTextView h;
    public boolean m;
    public boolean checked;

    public k_2(AutoCompleteTextView textView) {
        this.h = textView;
    }

    public void t(boolean checked) {
        this.checked = checked;
    }
}
