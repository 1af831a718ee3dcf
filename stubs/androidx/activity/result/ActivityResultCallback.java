// Stand-in for outside code: the activity-result callback that ActivityResultRegistry's caller
// hands in.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
