// Stand-in for outside code: the activity-result callback that i_2's caller hands in.
package androidx.fragment.app;

public interface b0_2 {
    void b(Object result);
}
