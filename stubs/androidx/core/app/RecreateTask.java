// Stand-in for outside code: the tasks that KindTask kind 4 posts around a recreate. Kind 1 hands
// the token to the callbacks, kind 2 unregisters the callbacks from the application.
package androidx.core.app;

import android.app.Application;

public final class RecreateTask implements Runnable {
    public final Object receiver;
    public final Object argument;
    public final int kind;

    public RecreateTask(Object receiver, Object argument, int kind) {
        this.receiver = receiver;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((LifecycleCheckCallbacks) receiver).token = argument;
        } else {
            ((Application) receiver).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) argument);
        }
    }
}
