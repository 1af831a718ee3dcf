package androidx.activity;

// Holds a runnable that d_2 kind 1 runs once.
public final class m_2 {
    public Runnable b;

    public m_2(Runnable runnable) {
        this.b = runnable;
    }
}
