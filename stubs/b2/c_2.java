// Stand-in for outside code: Kotlin's null-check and string helpers (handed on to
// kotlin.jvm.internal.Intrinsics) and the activity-result contract, under one name.
package b2;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class c_2 {
    public static void D(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void C(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean m(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String U1(String suffix, String prefix) {
        return Intrinsics.stringPlus(prefix, suffix);
    }

    /**
     * Parses an activity result into the contract's output.
     */
    public abstract Object n1(Intent intent, int resultCode);
}
