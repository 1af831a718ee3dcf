/*
 * Robolectric tests of helpers the program ships: copying the back event, result dispatch in
 * ActivityResultRegistry, and KindTask, a runnable whose action depends on its kind number. Each
 * KindTask test builds the object a kind acts on, runs the task once or twice, and checks the
 * state left behind. Kinds 1, 4, 6, 9, 11 and 3 are covered here.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.window.BackEvent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.StateSettlingTracker;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.simasrim.app.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ui.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
    @Test
    public void backEventCompatCopiesThePlatformEvent() {
        // Builds a platform BackEvent and checks that each field reaches the compat object
        // unchanged; a delta of 0 demands exact equality.
        BackEventCompat event = new BackEventCompat(Api34Impl.INSTANCE.createOnBackEvent(12f, 34f, 0.5f, BackEvent.EDGE_RIGHT));
        assertEquals(12f, event.touchX, 0f);
        assertEquals(34f, event.touchY, 0f);
        assertEquals(0.5f, event.progress, 0f);
        assertEquals(BackEvent.EDGE_RIGHT, event.swipeEdge);
    }

    /**
     * Turns a result into its code and the intent action, so "-1 early" means RESULT_OK (-1) with
     * action "early".
     */
    static final ActivityResultContract CONTRACT = new ActivityResultContract() {
        @Override
        public Object parseResult(Intent intent, int resultCode) {
            return resultCode + " " + intent.getAction();
        }
    };

    @Test
    public void activityResultsReachTheirKeys() {
        ActivityResultRegistry registry = new ActivityResultRegistry();
        List<Object> results = new ArrayList<>();
        // No key owns code 7, so dispatch reports it as not handled.
        assertFalse(registry.dispatchResult(7, Activity.RESULT_OK, new Intent("unknown")));

        registry.register("key", CONTRACT, results::add);
        int code = (Integer) registry.keyToRc.get("key");
        // Request codes handed out by the registry are at least 65536.
        assertTrue(code >= 65536);
        // Not launched yet: the result waits until the key registers again.
        assertTrue(registry.dispatchResult(code, Activity.RESULT_OK, new Intent("early")));
        assertTrue(results.isEmpty());
        // Registering the same key again keeps its code and hands the held result to the new
        // callback.
        registry.register("key", CONTRACT, results::add);
        assertEquals(code, (int) (Integer) registry.keyToRc.get("key"));
        assertEquals(List.of("-1 early"), results);

        // Once the key is marked launched, the next result goes straight to the callback;
        // RESULT_CANCELED is 0.
        registry.launchedKeys.add("key");
        registry.dispatchResult(code, Activity.RESULT_CANCELED, new Intent("launched"));
        assertEquals(List.of("-1 early", "0 launched"), results);
    }

    @Test
    public void runnableHolderRunsOnce() {
        AtomicInteger runs = new AtomicInteger();
        // Two runs of kind 1 on one holder: the first runs the runnable and clears it, so the
        // second does nothing.
        RunnableHolder holder = new RunnableHolder(runs::incrementAndGet);
        new KindTask(1, holder).run();
        new KindTask(1, holder).run();
        assertEquals(1, runs.get());
        assertNull(holder.runnable);
    }

    @Test
    public void recreatesARunningActivityOnly() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        // Kind 4 recreates the activity; idling the main looper lets the recreation finish, after
        // which the controller holds a new instance.
        new KindTask(4, first).run();
        shadowOf(Looper.getMainLooper()).idle();
        Activity second = controller.get();
        assertTrue(first != second);

        // A finishing activity is left alone, so the controller keeps the same instance.
        second.finish();
        new KindTask(4, second).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, controller.get());
    }

    @Test
    public void processLifecycleSendsPauseThenStopAsCountersAllow() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        // With one activity still resumed, kind 6 sends nothing and the registry stays
        // INITIALIZED.
        owner.resumedCounter = 1;
        new KindTask(6, owner).run();
        assertEquals(Lifecycle.State.INITIALIZED, owner.registry.state);

        // None resumed but one started: only the pause is sent, and the registry reaches STARTED.
        owner.resumedCounter = 0;
        owner.startedCounter = 1;
        new KindTask(6, owner).run();
        assertTrue(owner.pauseSent);
        assertFalse(owner.stopSent);
        assertEquals(Lifecycle.State.STARTED, owner.registry.state);

        // With none started either, the stop follows and the state drops to CREATED.
        owner.startedCounter = 0;
        new KindTask(6, owner).run();
        assertTrue(owner.stopSent);
        assertEquals(Lifecycle.State.CREATED, owner.registry.state);
    }

    @Test
    public void sideSheetSettlesToItsState() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        // A drag helper that is still settling keeps the sheet in state 2 while the task stays
        // posted.
        behavior.viewDragHelper = new ViewDragHelper();
        behavior.viewDragHelper.settling = true;
        behavior.state = 2;
        StateSettlingTracker task = new StateSettlingTracker(behavior);
        task.targetSettlingState = 3;
        task.continueSettlingRunnablePosted = true;

        // Kind 9 while settling: the posted flag stays set and the state is unchanged.
        new KindTask(9, task).run();
        assertTrue(task.continueSettlingRunnablePosted);
        assertEquals(2, behavior.state);

        // Once settling stops, the run posted on the main looper clears the flag and applies
        // targetSettlingState 3.
        behavior.viewDragHelper.settling = false;
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(task.continueSettlingRunnablePosted);
        assertEquals(3, behavior.state);
    }

    @Test
    public void popupTaskKeepsThePopupState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DropdownMenuEndIconDelegate owner = new DropdownMenuEndIconDelegate(new AutoCompleteTextView(activity));
        owner.dropdownPopupDirty = true;
        // Kind 11 clears the dirty flag on the dropdown delegate.
        new KindTask(11, owner).run();
        assertFalse(owner.dropdownPopupDirty);
    }

    @Test
    public void defaultKindReportsTheNetworkError() {
        // get without setup builds the activity without running its lifecycle.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // Kind 3 on an ErrorReporter logs the network error line at ERROR level under the
        // activity's tag.
        new KindTask(3, new ErrorReporter(activity)).run();
        assertTrue(ShadowLog.getLogsForTag(activity.tag).stream().anyMatch(item -> item.type == Log.ERROR
                && item.msg.equals("onError: Network error, please check your internet connection...")));
    }
}
