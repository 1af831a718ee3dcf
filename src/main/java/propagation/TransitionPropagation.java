package propagation;

/**
 * The type of a transition's propagation.
 */
public abstract class TransitionPropagation {
}
