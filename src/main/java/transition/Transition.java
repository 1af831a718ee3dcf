/*
 * Holds the run state that every transition shares. Settings are copied onto each animator at
 * start, targets decide which views are captured, and listeners hear start and end.
 * captureHierarchy fills the two value maps: runTransition(root, true) must come before the change
 * and runTransition(root, false) after it. The second pass pairs each view's start and end values,
 * asks the subclass's createAnimator for each pair, then counts the animators down through
 * onAnimationEnd.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import propagation.TransitionPropagation;

import values.TransitionValuesMaps;

import motion.PathMotion;

import java.util.ArrayList;

/**
 * Captures values of a scene root's views before and after a change and animates what changed.
 * runTransition(root, true) captures the start values; runTransition(root, false) captures the
 * end values, creates the animators and starts them. The transition ends when they have ended.
 */
public abstract class Transition extends AnimatorListenerAdapter implements Cloneable {

    public TransitionSet parent;
    // Negative until set; a negative value leaves the animators' own.
    public long startDelay = -1L;
    /**
     * Also negative until set; start applies it only when zero or more, so 0 makes every animator
     * finish at once.
     */
    public long duration = -1L;
    /**
     * When non-null, it replaces each animator's own interpolator.
     */
    public TimeInterpolator interpolator;
    public PathMotion pathMotion;
    /**
     * Only whether it is null matters here: when it is set, captureHierarchy calls
     * capturePropagationValues.
     */
    public TransitionPropagation propagation;
    /**
     * The views this transition captures; an empty list means all of them (see isValidTarget).
     */
    public ArrayList targets = new ArrayList();
    /**
     * Always notified through a copy of this list, so a listener may remove itself during a
     * callback.
     */
    public ArrayList listeners = new ArrayList();
    /**
     * Filled by createAnimators and started by start; setPaused walks it too.
     */
    public ArrayList animators = new ArrayList();
    /**
     * Keyed by view; filled by the start pass, while endValues is filled by the end pass.
     */
    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();
    public ViewGroup sceneRoot;
    /**
     * Kept so that animators started after a pause are paused as soon as they start.
     */
    public boolean paused;
    /**
     * Counted down by onAnimationEnd; notifyEnd fires when it reaches zero.
     */
    public int runningAnimators;

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /**
     * The animator for one view's change, or null when there is nothing to animate. start or end
     * is null where the view was not there, or not targeted by this transition.
     */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        // The base class animates nothing, so start takes its empty case and ends at once.
        return null;
    }

    public void capturePropagationValues(TransitionValues transitionValues) {
        // No propagation here captures values of its own.
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
    }

    public void setPropagation(TransitionPropagation propagation) {
        this.propagation = propagation;
    }

    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        listeners.remove(listener);
    }

    public void addTarget(View view) {
        targets.add(view);
    }

    public void removeTarget(View view) {
        targets.remove(view);
    }

    /**
     * With no targets every view is a target.
     */
    public boolean isValidTarget(View view) {
        // Example: targets [a] accepts only a; targets [] accepts a, b and the scene root itself.
        return targets.isEmpty() || targets.contains(view);
    }

    /**
     * Pauses the running animators; ones started later start paused.
     */
    public void pause() {
        setPaused(true);
    }

    /**
     * Pauses this transition when it runs on the given scene root.
     */
    public void pauseTarget(View view) {
        // Compared by identity, so passing a child of the root does not pause the transition.
        if (view == sceneRoot) {
            setPaused(true);
        }
    }

    public void resume(ViewGroup viewGroup) {
        // SceneAttachListener calls this for every transition already on its root, and only
        // transitions running on that root resume.
        if (viewGroup == sceneRoot) {
            setPaused(false);
        }
    }

    private void setPaused(boolean pause) {
        // The flag is set first, so animators started later follow it.
        paused = pause;
        for (Object animator : animators) {
            if (pause) {
                ((Animator) animator).pause();
            } else {
                ((Animator) animator).resume();
            }
        }
    }

    public void start() {
        notifyStart();
        // Set before any animator starts, so each onAnimationEnd decrements a count that already
        // covers all of them.
        runningAnimators = animators.size();
        // With no animators, listeners see start and then end at once, so a set or chain waiting
        // on this transition goes on.
        if (runningAnimators == 0) {
            notifyEnd();
            return;
        }
        for (Object object : animators) {
            Animator animator = (Animator) object;
            // Zero is applied too; only a negative value keeps the animator's own duration.
            if (duration >= 0L) {
                animator.setDuration(duration);
            }
            if (startDelay >= 0L) {
                // Adds to the animator's own delay: a startDelay of 100 on an animator with a
                // delay of 50 gives 150.
                animator.setStartDelay(startDelay + animator.getStartDelay());
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // Each animator's end comes back to this transition through onAnimationEnd.
            animator.addListener(this);
            animator.start();
            // Paused only after start, because Animator.pause ignores an animator that has not
            // started.
            if (paused) {
                animator.pause();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Example: three animators set the count to 3, and the third end brings it to 0 and fires
        // notifyEnd once; a cancelled animator also reaches onAnimationEnd.
        if (--runningAnimators == 0) {
            notifyEnd();
        }
    }

    public void notifyStart() {
        // A copy is walked so that a listener may change the list while it is called.
        for (Object listener : new ArrayList(listeners)) {
            ((TransitionListener) listener).onTransitionStart(this);
        }
    }

    public void notifyEnd() {
        for (Object listener : new ArrayList(listeners)) {
            ((TransitionListener) listener).onTransitionEnd(this);
        }
    }

    /**
     * One line: the class, its identity and the settings that were given.
     */
    public String describe(String indent) {
        // Example: with indent "  " and only duration 300 set, the result is "  " + simple class
        // name + "@" + hex hash + ": dur(300) ".
        String result = indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ": ";
        if (duration >= 0L) {
            result += "dur(" + duration + ") ";
        }
        if (startDelay >= 0L) {
            result += "dly(" + startDelay + ") ";
        }
        if (interpolator != null) {
            result += "interp(" + interpolator + ") ";
        }
        if (!targets.isEmpty()) {
            result += "tgts(" + targets + ")";
        }
        return result;
    }

    /**
     * The copy keeps the settings, targets and listeners, and nothing of a run.
     */
    @Override
    public Transition clone() {
        try {
            // super.clone copies fields shallowly, so the lists and maps below are replaced to
            // keep the copy from sharing them.
            Transition copy = (Transition) super.clone();
            copy.targets = new ArrayList(targets);
            copy.listeners = new ArrayList(listeners);
            copy.animators = new ArrayList();
            copy.startValues = new TransitionValuesMaps();
            copy.endValues = new TransitionValuesMaps();
            copy.sceneRoot = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because Transition implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * For each start or end value of a view that this transition captured, creates its animator.
     * The lists pair each view's start values with its end values.
     */
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startValuesList, ArrayList endValuesList) {
        // Recorded so that pauseTarget and resume can match the root.
        this.sceneRoot = sceneRoot;
        for (int i = 0; i < startValuesList.size(); ++i) {
            TransitionValues start = (TransitionValues) startValuesList.get(i);
            TransitionValues end = (TransitionValues) endValuesList.get(i);
            // Values this transition did not capture count as absent for that view.
            if (start != null && !start.targetedTransitions.contains(this)) {
                start = null;
            }
            if (end != null && !end.targetedTransitions.contains(this)) {
                end = null;
            }
            // Skipped only when neither side is left; a view that appears or disappears still
            // reaches createAnimator with one null side.
            if (start == null && end == null) {
                continue;
            }
            // Index i pairs the two lists: runTransition builds them in step, so they always have
            // the same length.
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                animators.add(animator);
            }
        }
    }

    /**
     * With start true, captures the start values of the root and its descendants. With false,
     * captures the end values, creates the animators and starts them.
     */
    public void runTransition(ViewGroup sceneRoot, boolean start) {
        this.sceneRoot = sceneRoot;
        // Both passes capture; the start pass stops here and leaves its values in startValues for
        // the end pass.
        captureHierarchy(sceneRoot, start);
        if (start) {
            return;
        }
        ArrayList startValuesList = new ArrayList();
        ArrayList endValuesList = new ArrayList();
        // First, every view seen at start, paired with its end values, or with null when it has no
        // end entry.
        for (Object view : startValues.viewValues.keySet()) {
            startValuesList.add(startValues.viewValues.get(view));
            endValuesList.add(endValues.viewValues.get(view));
        }
        // Then every view seen only at end, with a null start. Example: start {a, b} and end {b,
        // c} give the pairs (a, null), (b, b) and (null, c).
        for (Object view : endValues.viewValues.keySet()) {
            if (!startValues.viewValues.containsKey(view)) {
                startValuesList.add(null);
                endValuesList.add(endValues.viewValues.get(view));
            }
        }
        createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        // The animators start in the same call as the end capture.
        start();
    }

    private void captureHierarchy(View view, boolean start) {
        // A view that is not a target is not captured, but its children still are, so a target
        // deep in the tree is still found.
        if (isValidTarget(view)) {
            TransitionValues transitionValues = new TransitionValues(view);
            if (start) {
                captureStartValues(transitionValues);
            } else {
                captureEndValues(transitionValues);
            }
            // Marks these values as this transition's own; createAnimators checks this mark.
            transitionValues.targetedTransitions.add(this);
            if (propagation != null) {
                capturePropagationValues(transitionValues);
            }
            (start ? startValues : endValues).viewValues.put(view, transitionValues);
        }
        // Recursion walks the whole subtree in child order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }
}
