// Stand-in for outside code: the process lifecycle owner that KindTask kind 6 sends pause and stop
// through, with its counts of started and resumed activities and whether pause and stop were sent.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final Registry registry = new Registry();

    /**
     * Takes lifecycle events and keeps the state each leads to.
     */
    public static final class Registry {
        public Lifecycle.State state = Lifecycle.State.INITIALIZED;

        /**
         * Only stores the state; androidx's LifecycleRegistry also notifies observers.
         */
        public void handleLifecycleEvent(Lifecycle.Event event) {
            state = event.getTargetState();
        }
    }
}
