/*
 * Joins a set's children into one lifecycle. The first child to start sends the set's start once,
 * and each child's end counts the set's childCount down toward the set's end.
 */
package transition;

/**
 * Added to every child of a set: the set starts with its first child and ends when childCount
 * children have ended.
 */
public final class TransitionSetListener implements TransitionListener {
    public TransitionSet transitionSet;
    public boolean started;

    @Override
    public final void onTransitionStart(Transition transition) {
        // started keeps later children's starts from notifying the set again.
        if (!started) {
            started = true;
            transitionSet.notifyStart();
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        // childCount must equal the number of children before they run; each child removes this
        // listener, so each child counts only once.
        if (--transitionSet.childCount == 0) {
            transitionSet.notifyEnd();
        }
    }
}
