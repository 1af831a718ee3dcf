/*
 * Wraps the API 34 BackEvent constructor and its four getters behind a stateless singleton. Each
 * getter rejects a null event with Kotlin's parameter check before it reads the value.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

// Creates platform BackEvent objects and reads their values.
public final class Api34Impl {
    /**
     * Shared instance; the methods keep no state.
     */
    public static final Api34Impl INSTANCE = new Api34Impl();

    /**
     * BackEvent exists only from API 34, so callers must stay behind that level check.
     */
    public final BackEvent createOnBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        // Values pass through unchanged; no range check is made here on progress or swipeEdge.
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float progress(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int swipeEdge(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float touchX(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float touchY(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
