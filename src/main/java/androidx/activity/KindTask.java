/*
 * Packs many unrelated small jobs into one Runnable: the kind fixed at construction picks a switch
 * branch, and target is cast to the type that branch needs. A kind paired with the wrong target
 * therefore throws ClassCastException only when run. The branches refresh an activity menu, run a
 * one-shot runnable, recreate an activity (with a reflective path on older releases), show the
 * soft keyboard, send process pause and stop events, settle a side sheet, update text-field icons
 * and layout, and start the ticker request. RequestTask posts kind 3 back after a failed call, and
 * that kind lands in the default error report.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityRecreator;
import androidx.core.app.LifecycleCheckCallbacks;
import androidx.core.app.RecreateTask;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.okhttp.OkhttpUtils;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.StateSettlingTracker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.TextInputLayout;
import com.simasrim.app.MainActivity;

import java.lang.reflect.Method;

import ui.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several small tasks on its target, chosen by the kind given to the constructor.
public final class KindTask implements Runnable {
    /**
     * Read on every run, so one instance always repeats the same branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen branch casts it to.
     */
    public final Object target;

    public KindTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        // Kinds 3, 8 and anything above 13 fall to the default, which treats the target as an
        // ErrorReporter.
        switch (kind) {
            case 0: {
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            }
            case 1: {
                RunnableHolder runnableHolder = (RunnableHolder) target;
                Runnable runnable = runnableHolder.runnable;
                if (runnable != null) {
                    runnable.run();
                    // Cleared only after running, so the runnable runs once; if it throws, the
                    // field keeps it.
                    runnableHolder.runnable = null;
                }
                return;
            }
            case 2: {
                TaskHolder.run((TaskHolder) target);
                return;
            }
            // Recreates the activity; below API 28 it first tries ActivityRecreator's reflected
            // members, and each missing piece falls back to Activity.recreate.
            case 4: {
                Activity activity = (Activity) target;
                // A finishing activity is never recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 the plain recreate is used without reflection.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // API 26 and 27 also need the reflected relaunch method; every level below 28
                // needs at least one of the two stop methods.
                boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                Method method = ActivityRecreator.requestRelaunchActivityMethod;
                // Without the reflective members, fall back to a plain recreate.
                if ((isApi26Or27 && method == null) || (ActivityRecreator.performStopActivity2ParamsMethod == null && ActivityRecreator.performStopActivity3ParamsMethod == null)) {
                    activity.recreate();
                    return;
                }
                try {
                    // If either reflected field is null, the activity is recreated the plain way
                    // instead.
                    Object token = ActivityRecreator.tokenField.get(activity);
                    if (token == null) {
                        activity.recreate();
                        return;
                    }
                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                    if (activityThread == null) {
                        activity.recreate();
                        return;
                    }
                    Application application = activity.getApplication();
                    // The callbacks are registered before the first task is posted, so they are in
                    // place when that task runs.
                    LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(callbacks);
                    Handler handler = ActivityRecreator.mainHandler;
                    // Posted before the relaunch call, so it runs on the main handler after the
                    // current message, carrying the callbacks and the token.
                    handler.post(new RecreateTask(callbacks, token, 1));
                    try {
                        // Below API 26 the callbacks are still registered, but the activity is
                        // recreated the plain way.
                        if (sdkInt == 26 || sdkInt == 27) {
                            // The nine arguments must match the reflected method's parameter
                            // count, or invoke throws and the catch below recreates.
                            method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                        } else {
                            activity.recreate();
                        }
                    } finally {
                        // Posted in finally, so the callbacks are removed even when invoke throws.
                        handler.post(new RecreateTask(application, callbacks, 2));
                    }
                    return;
                } catch (Throwable unused) {
                    // Any failure in the reflective path ends in a plain recreate.
                    activity.recreate();
                    return;
                }
            }
            case 5: {
                // Asks the input method service for this view's soft keyboard with flags 0 and
                // ignores the boolean that showSoftInput returns.
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 6: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Pause is sent only when the resumed counter is zero; pauseSent records that it
                // was sent.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // Stop is sent only after pauseSent is set, so ON_STOP is never sent without a
                // recorded pause.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    // stopSent is set only after ON_STOP has been dispatched.
                    owner.stopSent = true;
                    return;
                }
                return;
            }
            case 7: {
                ((CarouselLayoutManager) target).refreshKeylineState();
                return;
            }
            case 9: {
                StateSettlingTracker stateTask = (StateSettlingTracker) target;
                // Cleared before any return, so continueSettlingRunnablePosted is always false
                // after this task runs.
                stateTask.continueSettlingRunnablePosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) stateTask.behavior;
                ViewDragHelper helper = sideSheetBehavior.viewDragHelper;
                // While the helper is still settling the task posts itself again for the target
                // state; otherwise the behavior's state is set directly, but only while it is 2.
                if (helper != null && helper.continueSettling()) {
                    stateTask.continueSettlingToState(stateTask.targetSettlingState);
                    return;
                } else {
                    if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(stateTask.targetSettlingState);
                        return;
                    }
                    return;
                }
            }
            case 10: {
                ((ClearTextEndIconDelegate) target).animateIcon(true);
                return;
            }
            case 11: {
                DropdownMenuEndIconDelegate popupOwner = (DropdownMenuEndIconDelegate) target;
                boolean isPopupShowing = popupOwner.autoCompleteTextView.isPopupShowing();
                popupOwner.setEndIconChecked(isPopupShowing);
                // dropdownPopupDirty keeps the popup state that was read just before
                // setEndIconChecked was called.
                popupOwner.dropdownPopupDirty = isPopupShowing;
                return;
            }
            case 12: {
                ((TextInputLayout) target).inputFrame.requestLayout();
                return;
            }
            case 13: {
                // Creates the shared OkhttpUtils on first use, then builds a request for the
                // ticker URL and hands it to OkhttpUtils' executor together with an ErrorReporter
                // for this activity.
                MainActivity mainActivity = (MainActivity) target;
                // Throws on a null target before any work starts.
                mainActivity.getClass();
                if (OkhttpUtils.instance == null) {
                    // Checked again under the lock, so two threads that both pass the first check
                    // still create only one instance.
                    synchronized (OkhttpUtils.lock) {
                        if (OkhttpUtils.instance == null) {
                            OkhttpUtils.instance = new OkhttpUtils();
                        }
                    }
                }
                OkhttpUtils okhttpUtils = OkhttpUtils.instance;
                ErrorReporter errorReporter = new ErrorReporter(mainActivity);
                String url = "https://www.appserver.example/r/ticker.php";
                // Only this copy of the URL is logged; the request is built from the separate
                // string below.
                android.util.Log.d("OkhttpUtils", url);
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                String str = "https://www.appserver.example/r/ticker.php";
                // Map ws:/wss: schemes to http:/https:
                if (kotlin.text.StringsKt.startsWith(str, "ws:", true)) {
                    // Neither branch runs for this https URL, so str reaches HttpUrl.get
                    // unchanged.
                    str = Intrinsics.stringPlus("http:", "ps://www.appserver.example/r/ticker.php");
                } else if (kotlin.text.StringsKt.startsWith(str, "wss:", true)) {
                    str = Intrinsics.stringPlus("https:", "s://www.appserver.example/r/ticker.php");
                }
                Intrinsics.checkNotNullParameter(str, "<this>");
                // HttpUrl.get throws IllegalArgumentException on a malformed URL, before anything
                // is queued.
                requestBuilder.url(okhttp3.HttpUrl.get(str));
                // The request runs on the pool, off the calling thread.
                okhttpUtils.executor.execute(new c0.RequestTask(okhttpUtils, requestBuilder, errorReporter, 4));
                return;
            }
            default: {
                ((ErrorReporter) target).reportError("Network error, please check your internet connection...");
                return;
            }
        }
    }
}
