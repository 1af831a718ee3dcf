/*
 * An immutable pair of a count and its TimeUnit; neither value is checked.
 */
package time;

import java.util.concurrent.TimeUnit;

/**
 * A timeout count together with its unit.
 */
public final class Timeout {
    public final long count;
    public final TimeUnit unit;

    public Timeout(long count, TimeUnit unit) {
        this.count = count;
        this.unit = unit;
    }
}
