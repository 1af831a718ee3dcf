/*
 * Holds one target object chosen by constructor. It is the activity itself, a Timeout of the
 * default length in a given unit, an empty LinkedHashSet for kind 2, or otherwise a Timeout in
 * minutes. Only reportError uses the target.
 */
package ui;

import android.util.Log;

import com.simasrim.app.MainActivity;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import config.Defaults;

import time.Timeout;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReporter {
    public final Object target;

    public ErrorReporter(MainActivity activity) {
        this.target = activity;
    }

    public ErrorReporter(TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        Timeout t = new Timeout(Defaults.DEFAULT_TIMEOUT, timeUnit);
        this.target = t;
    }

    public ErrorReporter(int kind) {
        if (kind != 2) {
            TimeUnit timeUnit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
            Timeout t = new Timeout(Defaults.DEFAULT_TIMEOUT, timeUnit);
            this.target = t;
        } else {
            this.target = new LinkedHashSet<>();
        }
    }

    public final void reportError(String error) {
        // Logs under the activity's tag, so this works only with the activity constructor and
        // throws ClassCastException otherwise.
        Log.e(((MainActivity) this.target).tag, "onError: " + error);
    }
}
