package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Mode 1 fades in the views that appear, mode 2 fades out the views that disappear, through the
 * transition alpha.
 */
public class Fade extends Transition {
    /**
     * Keys in the shared values map, prefixed so they stay apart from other transitions' entries.
     */
    private static final String VISIBILITY = "fade:visibility";
    private static final String PARENT = "fade:parent";

    public final int mode;

    public Fade(int mode) {
        this.mode = mode;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    /**
     * Captures each view's visibility and parent at both ends of a change.
     */
    private static void captureValues(TransitionValues transitionValues) {
        transitionValues.values.put(VISIBILITY, transitionValues.view.getVisibility());
        transitionValues.values.put(PARENT, transitionValues.view.getParent());
    }

    private static boolean isShown(TransitionValues transitionValues) {
        // A view counts as shown only with a parent and VISIBLE; GONE and INVISIBLE both count as
        // not shown, and a null capture means the view was absent.
        return transitionValues != null && transitionValues.values.get(PARENT) != null
                && (Integer) transitionValues.values.get(VISIBILITY) == View.VISIBLE;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        boolean shownBefore = isShown(start);
        boolean shownAfter = isShown(end);
        // For example, a view going from GONE to VISIBLE with mode 1 starts at alpha 0 and
        // animates to 1; every combination not matched below, and every other mode, returns null.
        if (mode == 1 && !shownBefore && shownAfter) {
            // Alpha is set to 0 at once, so the view starts transparent before the animator runs.
            ViewUtils.TRANSLATION_ALPHA.set(end.view, 0f);
            return ObjectAnimator.ofFloat(end.view, ViewUtils.TRANSLATION_ALPHA, 0f, 1f);
        }
        if (mode == 2 && shownBefore && !shownAfter) {
            final View view = start.view;
            // The visibility the view has now, after the change, is put back when the fade ends.
            final int endVisibility = view.getVisibility();
            // A removed view fades out in the root's overlay; a hidden one is shown until it has.
            final boolean removed = view.getParent() == null;
            if (removed) {
                // The overlay draws the detached view over the root while it fades.
                sceneRoot.getOverlay().add(view);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, ViewUtils.TRANSLATION_ALPHA, 1f, 0f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha goes back to 1, so a later reattach or show does not leave the view
                    // transparent.
                    ViewUtils.TRANSLATION_ALPHA.set(view, 1f);
                    if (removed) {
                        sceneRoot.getOverlay().remove(view);
                    } else {
                        view.setVisibility(endVisibility);
                    }
                }
            });
            return animator;
        }
        return null;
    }
}
