/*
 * Runs the transition framework under Robolectric and checks it through recorded listener events
 * and view state. Recorder appends "name start" and "name end" to one shared list, so the order
 * across several transitions and a set can be checked in a single assertion. The first test drives
 * a delayed transition on a real view tree by pausing the choreographer and advancing the main
 * looper by hand. The other tests call TransitionSet, the fields of its children and ViewUtils
 * directly, with no layout.
 */
package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import values.TransitionValuesMaps;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    static final class Recorder implements TransitionListener {
        final List<String> events;
        final String name;

        Recorder(List<String> events, String name) {
            this.events = events;
            this.name = name;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            events.add(name + " start");
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            events.add(name + " end");
        }
    }

    @Test
    public void delayedTransitionAnimatesTheChangesOncePerRoot() {
        // Frames come only as the clock is advanced, so the animation can be seen midway.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View hidden = new View(activity);
        View moved = new View(activity);
        root.addView(hidden, new FrameLayout.LayoutParams(50, 50));
        root.addView(moved, new FrameLayout.LayoutParams(50, 50));
        activity.setContentView(root);
        // Lets the first layout and draw run, so the views have bounds before the transition
        // captures its start values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        List<String> events = new ArrayList<>();
        // A clone, so the listener does not stay on TransitionManager.defaultTransition itself.
        Transition transition = TransitionManager.defaultTransition.clone();
        transition.addListener(new Recorder(events, "first"));
        Transition second = new ChangeBounds();
        second.addListener(new Recorder(events, "second"));
        TransitionManager.beginDelayedTransition(root, transition);
        // This second call on the same root is expected to be dropped: the assertions below never
        // see a "second" event.
        TransitionManager.beginDelayedTransition(root, second);
        // These changes come after beginDelayedTransition, so they become the end values captured
        // at the next pre-draw.
        hidden.setVisibility(View.INVISIBLE);
        ((FrameLayout.LayoutParams) moved.getLayoutParams()).leftMargin = 100;
        moved.requestLayout();

        // After the pre-draw the hidden view fades out first; the moved one waits at its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(List.of("first start"), events);
        // Still VISIBLE midway, because the fade keeps the view showing until it ends.
        assertEquals(View.VISIBLE, hidden.getVisibility());
        assertEquals(0, moved.getLeft());

        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("first start", "first end"), events);
        // Once everything has run, the real visibility applies and the transition alpha is back at
        // 1.
        assertEquals(View.INVISIBLE, hidden.getVisibility());
        assertEquals(1f, hidden.getTransitionAlpha(), 0f);
        // 100 comes from the leftMargin set above.
        assertEquals(100, moved.getLeft());
    }

    @Test
    public void setPassesItsSettingsToChildren() {
        TransitionSet set = new TransitionSet();
        Fade before = new Fade(1);
        before.setDuration(200);
        set.addTransition(before);
        LinearInterpolator interpolator = new LinearInterpolator();
        set.setInterpolator(interpolator);
        set.setStartDelay(10);
        // The settings and pause() all come before after is added, yet after is expected to get
        // them too.
        set.pause();
        Fade after = new Fade(2);
        set.addTransition(after);
        assertSame(interpolator, after.interpolator);
        assertEquals(10, before.startDelay);
        assertEquals(10, after.startDelay);
        assertTrue(before.paused && after.paused);

        set.setDuration(300);
        // With no views and empty value maps nothing is animated; only the durations are checked
        // afterward.
        set.createAnimators(null, new TransitionValuesMaps(), new TransitionValuesMaps(), new ArrayList(), new ArrayList());
        // before, which had its own 200, is expected at 500, while after, which had none, takes
        // the set's 300.
        assertEquals(500, before.duration);
        assertEquals(300, after.duration);

        TransitionSet copy = (TransitionSet) set.clone();
        // The clone copies each child and points the child's parent at the copy, not at set.
        assertNotSame(before, copy.transitions.get(0));
        assertSame(copy, ((Transition) copy.transitions.get(0)).parent);
        String[] lines = copy.describe("").split("\n");
        // One line for the set and one for each child, with each child line indented by two
        // spaces.
        assertEquals(3, lines.length);
        assertTrue(lines[1].startsWith("  Fade@") && lines[2].startsWith("  Fade@"));
    }

    @Test
    public void sequentialSetPlaysChildrenInOrder() {
        List<String> events = new ArrayList<>();
        TransitionSet set = new TransitionSet();
        // false makes the set play its children one after another.
        set.playTogether = false;
        ChangeBounds first = new ChangeBounds();
        ChangeBounds second = new ChangeBounds();
        first.addListener(new Recorder(events, "A"));
        second.addListener(new Recorder(events, "B"));
        set.addTransition(first);
        set.addTransition(second);
        set.addListener(new Recorder(events, "set"));
        set.start();
        // A starts before the set reports its own start, B starts only after A ends, and the set
        // ends last.
        assertEquals(List.of("A start", "set start", "A end", "B start", "B end", "set end"), events);
    }

    @Test
    public void viewUtilsSetTransitionAlphaAndBounds() {
        // The activity is only built, not set up, and serves only as a context.
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        ViewUtils.TRANSLATION_ALPHA.set(view, 0.25f);
        assertEquals(0.25f, view.getTransitionAlpha(), 0f);
        assertEquals(0.25f, (Float) ViewUtils.TRANSLATION_ALPHA.get(view), 0f);
        ViewUtils.setLeftTopRightBottom(view, 1, 2, 30, 40);
        // Width is 30 - 1 = 29 and height is 40 - 2 = 38.
        assertEquals(29, view.getWidth());
        assertEquals(38, view.getHeight());
    }
}
