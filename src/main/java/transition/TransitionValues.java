/*
 * One entry of a TransitionValuesMaps: the view, the values a capture method stores under its own
 * keys, and the list of transitions that createAnimators checks to see who captured them.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The values captured for one view, with the transitions that captured them.
 */
public final class TransitionValues {
    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }
}
