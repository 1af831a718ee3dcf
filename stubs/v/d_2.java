// Stand-in for outside code: the reflective members that KindTask kind 4 uses to recreate an activity
// below API 28. The stand-in finds none, so that code takes its plain-recreate fallback.
package v;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class d_2 {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());
}
