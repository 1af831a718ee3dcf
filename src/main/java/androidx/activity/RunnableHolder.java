/*
 * A mutable box for one runnable, where nulling the field marks it as spent.
 */
package androidx.activity;

// Holds a runnable that KindTask kind 1 runs once.
public final class RunnableHolder {
    public Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
