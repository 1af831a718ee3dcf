/*
 * Waits on a scene root for its next pre-draw or for it to leave the window, and whichever comes
 * first removes both listeners and clears the root from TransitionManager.pendingScenes. On
 * pre-draw it resumes the transitions already listed for the root, adds its own transition to that
 * list and runs the end pass. transition and sceneRoot must both be set before the listener is
 * registered.
 */
package transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import collection.ArrayMap;

import java.util.ArrayList;

/**
 * Runs a delayed transition at the scene root's next pre-draw, once the change has been laid out.
 */
public final class SceneAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    /**
     * Both listeners are removed together, so neither can fire after the other has run.
     */
    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final boolean onPreDraw() {
        removeListeners();
        TransitionManager.pendingScenes.remove(sceneRoot);
        ArrayMap runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList running = (ArrayList) runningTransitions.get(sceneRoot);
        // First transition on this root: the new list is stored so that later listeners find it.
        if (running == null) {
            running = new ArrayList();
            runningTransitions.put(sceneRoot, running);
        }
        // The transitions that beginDelayedTransition paused go on beside this one.
        for (Object previous : running) {
            ((Transition) previous).resume(sceneRoot);
        }
        running.add(transition);
        // false selects the end pass, which captures end values against the start values taken
        // earlier, then creates and starts the animators.
        transition.runTransition(sceneRoot, false);
        // Returning true lets the current frame draw.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // A root that leaves the window never runs its transition; only the listeners and the
        // pending entry are cleared.
        removeListeners();
        TransitionManager.pendingScenes.remove(sceneRoot);
    }
}
