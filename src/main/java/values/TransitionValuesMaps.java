/*
 * Stores each captured TransitionValues under its view; Transition keeps one of these maps for
 * start values and one for end values.
 */
package values;

import collection.ArrayMap;

/**
 * The values that one transition captured, by view.
 */
public final class TransitionValuesMaps {
    public final ArrayMap viewValues = new ArrayMap();
}
