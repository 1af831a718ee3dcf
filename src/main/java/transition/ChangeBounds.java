/*
 * Records each view's left, top, right and bottom edges and its parent before and after a change.
 * An animator is built only when the parent is the same object at both ends and the bounds differ.
 * The animator interpolates a Rect with RectEvaluator and writes each frame straight into the
 * view's edges, after first moving the view to its start bounds.
 */
package transition;

import android.animation.Animator;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves and resizes the views whose bounds in the same parent changed.
 */
public class ChangeBounds extends Transition {
    /**
     * Keys in the shared values map, prefixed so they stay apart from other transitions' entries.
     */
    private static final String BOUNDS = "changeBounds:bounds";
    private static final String PARENT = "changeBounds:parent";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private static void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // A new Rect is made for each capture, so the start and end captures never share an
        // object.
        transitionValues.values.put(BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        transitionValues.values.put(PARENT, view.getParent());
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        // Reparented views, and views missing from either capture, get no animator.
        if (start == null || end == null || start.values.get(PARENT) != end.values.get(PARENT)) {
            return null;
        }
        Rect startBounds = (Rect) start.values.get(BOUNDS);
        Rect endBounds = (Rect) end.values.get(BOUNDS);
        // For example, start (0,0,100,50) and end (0,0,100,50) give null, while end (0,20,100,70)
        // animates.
        if (startBounds.equals(endBounds)) {
            return null;
        }
        View view = end.view;
        // Set before the animator starts, so the view begins at its start bounds rather than where
        // layout placed it.
        ViewUtils.setLeftTopRightBottom(view, startBounds.left, startBounds.top, startBounds.right, startBounds.bottom);
        ValueAnimator animator = ValueAnimator.ofObject(new RectEvaluator(), startBounds, endBounds);
        animator.addUpdateListener(animation -> {
            Rect bounds = (Rect) animation.getAnimatedValue();
            ViewUtils.setLeftTopRightBottom(view, bounds.left, bounds.top, bounds.right, bounds.bottom);
        });
        return animator;
    }
}
