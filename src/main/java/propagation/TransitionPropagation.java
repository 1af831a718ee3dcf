package propagation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type of a transition's propagation.
 */
public abstract class TransitionPropagation {
    /**
     * Throws NullPointerException, naming the parameter, when value is null.
     */
    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
