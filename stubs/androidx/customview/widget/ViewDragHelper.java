// Stand-in for the view drag helper that Material Components' side sheet uses: continueSettling
// says whether the view is still settling.
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean settling;

    /**
     * Flag only; androidx steps a scroller.
     */
    public boolean continueSettling() {
        return settling;
    }
}
