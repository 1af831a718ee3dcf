/*
 * Starts a delayed transition on a laid-out view group. It marks the group pending and clones the
 * given transition, or the default one. It pauses any transitions already running on that group
 * and calls runTransition on the copy. It then clears the group's current scene and registers a
 * listener holding the copy and the group for both attach-state changes and pre-draw. Running
 * transitions are looked up per thread in a map held only through a weak reference.
 */
package transition;

import android.view.ViewGroup;

import com.simasrim.app.R;

import androidx.activity.SceneExit;

import compat.ViewCompatHelper;

import collection.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManager {

    public static final AutoTransition defaultTransition;

    public static final ThreadLocal runningTransitions;

    public static final ArrayList pendingScenes;

    static {
        // With playTogether false, the default runs its three children in the order added:
        // Fade(2), then ChangeBounds, then Fade(1).
        defaultTransition = new AutoTransition();
        TransitionManager.defaultTransition.playTogether = false;
        TransitionManager.defaultTransition.addTransition(new Fade(2));
        TransitionManager.defaultTransition.addTransition(new ChangeBounds());
        TransitionManager.defaultTransition.addTransition(new Fade(1));
        runningTransitions = new ThreadLocal();
        pendingScenes = new ArrayList();
    }

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        // A group already pending is ignored. A group not yet laid out returns before being added,
        // so a later call can still start a transition on it.
        if(!TransitionManager.pendingScenes.contains(viewGroup)) {
            if(!ViewCompatHelper.isLaidOut(viewGroup)) {
                return;
            }

            TransitionManager.pendingScenes.add(viewGroup);
            Transition chosenTransition;
            if(transition == null) {
                chosenTransition = TransitionManager.defaultTransition;
            } else {
                chosenTransition = transition;
            }

            // The copy, not the shared default or the caller's object, is what runs and what the
            // listener receives.
            Transition transitionCopy = chosenTransition.clone();
            // A null result means nothing is running on this group, so there is nothing to pause.
            ArrayList running = (ArrayList)getRunningTransitions().getOrDefault(viewGroup, null);
            if(running != null && running.size() > 0) {
                Iterator iterator = running.iterator();

                while(iterator.hasNext()) {
                    ((Transition)iterator.next()).pauseTarget(viewGroup);
                }
            }

            if(transitionCopy != null) {
                transitionCopy.runTransition(viewGroup, true);
            }

            // The scene tagged on the group is handed to SceneExit.exit before the tag is cleared,
            // so the group no longer has a current scene.
            SceneExit.exit(viewGroup.getTag(R.id.transition_current_scene));
            viewGroup.setTag(R.id.transition_current_scene, null);
            if(transitionCopy != null) {
                SceneAttachListener listener = new SceneAttachListener();
                listener.transition = transitionCopy;
                listener.sceneRoot = viewGroup;
                viewGroup.addOnAttachStateChangeListener(listener);
                viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
            }
        }
    }

    public static ArrayMap getRunningTransitions() {
        // Once nothing else holds the map, the collector may drop it. A fresh empty map is then
        // made and stored for this thread.
        WeakReference reference = (WeakReference)runningTransitions.get();
        ArrayMap map;
        if(reference != null) {
            map = (ArrayMap)reference.get();
            if(map != null) {
                return map;
            }
        }

        map = new ArrayMap();
        runningTransitions.set(new WeakReference(map));
        return map;
    }
}
