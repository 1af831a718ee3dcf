// Stand-in for outside code: the reflective members that KindTask kind 4 uses to recreate an
// activity below API 28. The stand-in finds none, so that code takes its plain-recreate fallback.
package androidx.core.app;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    /**
     * Left null here, unlike androidx, which looks these up reflectively.
     */
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method performStopActivity3ParamsMethod;
    public static Method performStopActivity2ParamsMethod;
    public static Method requestRelaunchActivityMethod;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
