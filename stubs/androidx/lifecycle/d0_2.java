// Stand-in for outside code: the process lifecycle owner that KindTask kind 6 sends pause and stop
// through. a counts started activities, b resumed ones; c and d record that pause and stop were sent.
package androidx.lifecycle;

public final class d0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final Registry f = new Registry();

    /**
     * Takes lifecycle events and keeps the state each leads to.
     */
    public static final class Registry {
        public Lifecycle.State state = Lifecycle.State.INITIALIZED;

        public void e(Lifecycle.Event event) {
            state = event.getTargetState();
        }
    }
}
