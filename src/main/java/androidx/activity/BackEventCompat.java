/*
 * Snapshots a platform back-gesture event into four final public fields by reading each value once
 * through the Api34Impl helper at construction, so later readers use these copies and never query
 * the BackEvent again.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch position, progress and swipe edge of a back gesture, copied from a platform BackEvent.
 */
public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        // A null backEvent fails the Kotlin null check before any helper call is made.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        Api34Impl helper = Api34Impl.INSTANCE;
        float touchX = helper.touchX(backEvent);
        float touchY = helper.touchY(backEvent);
        float progress = helper.progress(backEvent);
        int swipeEdge = helper.swipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        // Prints all four fields in declaration order, mainly for logging and debugging.
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
