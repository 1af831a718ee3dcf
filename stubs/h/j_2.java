// Stand-in for outside code: the tasks that KindTask kind 4 posts around a recreate. Kind 1 hands the
// token to the callbacks, kind 2 unregisters the callbacks from the application.
package h;

import android.app.Application;

public final class j_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public j_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.c = kind;
    }

    @Override
    public final void run() {
        if (c == 1) {
            ((v.c_2) a).token = b;
        } else {
            ((Application) a).unregisterActivityLifecycleCallbacks((v.c_2) b);
        }
    }
}
