package androidx.activity;

public final class h_2 {
    /**
     * Exits the scene that was current: runs its exit action, when it has one.
     */
    public static void g(Object exitAction) {
        if (exitAction != null) {
            ((Runnable) exitAction).run();
        }
    }
}
