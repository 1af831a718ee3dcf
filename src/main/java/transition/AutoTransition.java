package transition;

/**
 * The default transition; TransitionManager gives it its children.
 */
public class AutoTransition extends TransitionSet {
}
