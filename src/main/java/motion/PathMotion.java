/*
 * Keeps the integer kind that a subclass passes in a final field and does not store the second
 * constructor argument.
 */
package motion;

/**
 * The type of a transition's path motion, and the base of the view helpers behind it; kind tells
 * which (AlphaProperty passes 29, the API level of the calls that ViewUtilsApi29 makes).
 */
public abstract class PathMotion {
    public final int kind;

    public PathMotion(int kind, Object unused) {
        this.kind = kind;
    }
}
