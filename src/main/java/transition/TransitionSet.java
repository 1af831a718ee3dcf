/*
 * Groups child transitions and runs them either all at once or one after another. Settings made on
 * the set are pushed to the current children, and through the changeFlags bits to children added
 * later. Targets, pausing and resuming fan out the same way. On start the set gives every child
 * one shared listener and records the child count; in sequential mode it chains each child to the
 * next and starts only the first. Capturing values records each matching child on the
 * TransitionValues.
 */
package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import propagation.TransitionPropagation;

import values.TransitionValuesMaps;

import motion.PathMotion;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends Transition {

    /**
     * Recorded as the number of children at start, before any child is started.
     */
    public int childCount;
    // Bits for settings that are passed on to added children:
    // 1 interpolator, 2 pause, 4 path motion, 8 propagation.
    public int changeFlags;
    public boolean isDirty;
    /**
     * True by default. When false, start chains the children in list order.
     */
    public boolean playTogether;
    public ArrayList transitions;

    public TransitionSet() {
        super();
        this.transitions = new ArrayList();
        this.playTogether = true;
        this.isDirty = false;
        this.changeFlags = 0;
    }

    /**
     * Also makes this set the child's parent. It then applies each inherited setting whose bit is
     * set, so a child added after setInterpolator or pause behaves like one that was already
     * present.
     */
    public final void addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        // A negative delay counts as unset and is not passed on.
        if(super.startDelay >= 0L) {
            transition.setStartDelay(super.startDelay);
        }

        if((this.changeFlags & 1) != 0) {
            transition.setInterpolator(super.interpolator);
        }

        if((this.changeFlags & 2) != 0) {
            transition.pause();
        }

        if((this.changeFlags & 4) != 0) {
            transition.setPathMotion(super.pathMotion);
        }

        if((this.changeFlags & 8) != 0) {
            transition.setPropagation(super.propagation);
        }

    }

    @Override
    public final void addListener(TransitionListener listener) {
        super.addListener(listener);
    }

    @Override
    public final void addTarget(View view) {
        // Each child gets the view before the set's own target list does.
        for(int i = 0; i < this.transitions.size(); ++i) {
            ((Transition)this.transitions.get(i)).addTarget(view);
        }

        super.targets.add(view);
    }

    @Override
    public final void start() {
        // With no children the set still reports start and end at once, so listeners waiting for
        // it are not left waiting.
        if(this.transitions.isEmpty()) {
            this.notifyStart();
            this.notifyEnd();
        } else {
            TransitionSetListener setListener = new TransitionSetListener();
            setListener.transitionSet = this;

            Transition child;
            // The update clause adds the listener after each child is read, so every child, the
            // first included, gets it.
            for(Iterator iterator = this.transitions.iterator(); iterator.hasNext(); child.addListener(setListener)) {
                child = (Transition)iterator.next();
            }

            this.childCount = this.transitions.size();
            if(!this.playTogether) {
                // Each child starts when the one before it ends.
                for(int i = 1; i < this.transitions.size(); ++i) {
                    Transition previous = (Transition)this.transitions.get(i - 1);
                    Transition next = (Transition)this.transitions.get(i);
                    SequentialListener sequentialListener = new SequentialListener(this, 2, next);
                    previous.addListener(sequentialListener);
                }

                Transition first = (Transition)this.transitions.get(0);
                if(first != null) {
                    first.start();
                }
            } else {
                Iterator iterator = this.transitions.iterator();

                while(iterator.hasNext()) {
                    Transition transition = (Transition)iterator.next();
                    transition.start();
                }
            }
        }
    }

    @Override
    public final String describe(String indent) {
        String result = super.describe(indent);

        for(int i = 0; i < this.transitions.size(); ++i) {
            StringBuilder builder = new StringBuilder();
            builder.append(result);
            builder.append("\n");
            Transition child = (Transition)this.transitions.get(i);
            StringBuilder childIndent = new StringBuilder();
            childIndent.append(indent);
            childIndent.append("  ");
            builder.append(child.describe(childIndent.toString()));
            result = builder.toString();
        }

        return result;
    }

    @Override
    public final Transition clone() {
        // The child list is rebuilt from clones reparented to the copy, so changes to the copy's
        // list or children do not touch this set's.
        TransitionSet copy = (TransitionSet)super.clone();
        copy.transitions = new ArrayList();
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            Transition childCopy = ((Transition)this.transitions.get(i)).clone();
            copy.transitions.add(childCopy);
            childCopy.parent = copy;
        }

        return copy;
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        // Only runs if the set itself accepts the view. Each child that also accepts it captures
        // values and is appended to targetedTransitions.
        if(this.isValidTarget(transitionValues.view)) {
            Iterator iterator = this.transitions.iterator();

            while(iterator.hasNext()) {
                Transition child = (Transition)iterator.next();
                if(child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }

        }
    }

    @Override
    public final void capturePropagationValues(TransitionValues transitionValues) {
        // Unlike the start and end captures, this asks every child without checking targets.
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).capturePropagationValues(transitionValues);
        }

    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // Mirrors captureEndValues for the start state.
        if(this.isValidTarget(transitionValues.view)) {
            Iterator iterator = this.transitions.iterator();

            while(iterator.hasNext()) {
                Transition child = (Transition)iterator.next();
                if(child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }

        }
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startValuesList, ArrayList endValuesList) {
        // A positive set duration is added to a child's positive duration, or replaces it when the
        // child has none. In sequential mode only the first child is adjusted. For example, set
        // 300 and child 200 give 500, set 300 and child 0 give 300, and a second sequential child
        // keeps 200.
        long ownDuration = super.duration;
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            Transition child = (Transition)this.transitions.get(i);
            long childDuration;
            long newDuration;
            if(ownDuration > 0L && (this.playTogether || i == 0)) {
                childDuration = child.duration;
                if(childDuration > 0L) {
                    newDuration = childDuration + ownDuration;
                } else {
                    newDuration = ownDuration;
                }

                child.setDuration(newDuration);
            }

            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }

    }

    @Override
    public final void pause() {
        // Bit 2 makes children added later start paused too.
        this.changeFlags |= 2;
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).pause();
        }

    }

    @Override
    public final void pauseTarget(View view) {
        // The set is paused for the view first, then each child.
        super.pauseTarget(view);
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).pauseTarget(view);
        }

    }

    @Override
    public final void removeListener(TransitionListener listener) {
        super.removeListener(listener);
    }

    @Override
    public final void removeTarget(View view) {
        for(int i = 0; i < this.transitions.size(); ++i) {
            ((Transition)this.transitions.get(i)).removeTarget(view);
        }

        super.targets.remove(view);
    }

    @Override
    public final void resume(ViewGroup viewGroup) {
        // The set resumes first, then each child.
        super.resume(viewGroup);
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).resume(viewGroup);
        }

    }

    @Override
    public final void setDuration(long duration) {
        // Only the set's own duration is stored. It reaches the children later, in
        // createAnimators.
        super.duration = duration;
    }

    @Override
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        this.changeFlags |= 1;
        ArrayList children = this.transitions;
        // The list can be null if this runs before the constructor has created it.
        if(children != null) {
            int size = children.size();

            for(int i = 0; i < size; ++i) {
                ((Transition)this.transitions.get(i)).setInterpolator(timeInterpolator);
            }
        }

        super.interpolator = timeInterpolator;
    }

    @Override
    public final void setPathMotion(PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        // Bit 4 makes children added later get the same path motion.
        this.changeFlags |= 4;
        if(this.transitions != null) {
            for(int i = 0; i < this.transitions.size(); ++i) {
                ((Transition)this.transitions.get(i)).setPathMotion(pathMotion);
            }
        }

    }

    @Override
    public final void setPropagation(TransitionPropagation transitionPropagation) {
        super.propagation = transitionPropagation;
        // Bit 8 makes children added later get the same propagation.
        this.changeFlags |= 8;
        int size = this.transitions.size();

        for(int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).setPropagation(transitionPropagation);
        }

    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Stored even when negative, but only a delay of zero or more is pushed to children,
        // matching addTransition.
        super.startDelay = startDelay;
        if(startDelay >= 0L) {
            ArrayList children = this.transitions;
            if(children != null) {
                int size = children.size();

                for(int i = 0; i < size; ++i) {
                    ((Transition)this.transitions.get(i)).setStartDelay(startDelay);
                }
            }
        }
    }

}
