// Stand-in for outside code: a holder of a task that d_2 kind 2 runs.
package androidx.activity;

public final class p_2 {
    public final Runnable task;

    public p_2(Runnable task) {
        this.task = task;
    }

    public static void a(p_2 p) {
        p.task.run();
    }
}
