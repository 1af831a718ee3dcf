// Stand-in for Material Components' side-sheet state task: a posts KindTask kind 9 to the main thread
// for the target state b; c records that it is posted, e is the behavior.
package g1;

import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public int b;
    public boolean c;
    public final Object e;

    public d_2(Object behavior) {
        this.e = behavior;
    }

    public void a(int state) {
        this.b = state;
        if (!c) {
            c = true;
            new Handler(Looper.getMainLooper()).post(new androidx.activity.KindTask(9, this));
        }
    }
}
