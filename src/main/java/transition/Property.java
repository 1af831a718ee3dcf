/*
 * Reads and writes one of two View values through the android.util.Property get and set calls,
 * chosen by kind. Kind 5 goes through ViewUtils.impl; every other kind goes to the platform clip
 * bounds.
 */
package transition;

import android.graphics.Rect;
import android.view.View;

/**
 * A property of a View: kind 5 is the transition alpha, kind 6 the clip bounds.
 */
public final class Property extends android.util.Property {
    public final int kind;

    public Property(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object view) {
        // Any kind other than 5 falls through to the clip bounds, not only 6.
        if (kind == 5) {
            return ViewUtils.impl.get((View) view);
        }
        return ((View) view).getClipBounds();
    }

    @Override
    public final void set(Object view, Object value) {
        if (kind == 5) {
            ViewUtils.impl.set((View) view, (Float) value);
        } else {
            ((View) view).setClipBounds((Rect) value);
        }
    }
}
