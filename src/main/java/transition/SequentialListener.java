/*
 * Chains transitions: when the transition it is attached to ends, the listener detaches itself and
 * starts next, so each one runs only after the one before it has ended.
 */
package transition;

/**
 * Kind 2 starts next when the transition it listens to ends.
 */
public final class SequentialListener implements TransitionListener {
    public final TransitionSet transitionSet;
    public final int kind;
    public final Transition next;

    public SequentialListener(TransitionSet transitionSet, int kind, Transition next) {
        this.transitionSet = transitionSet;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // notifyEnd walks a copy of the listener list, so removing this listener here is allowed
        // mid-notification.
        transition.removeListener(this);
        next.start();
    }
}
