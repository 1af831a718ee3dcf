package androidx.activity;

// Holds a runnable that d_2 kind 1 runs once.
public final class RunnableHolder {
    public Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
