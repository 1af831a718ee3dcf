/*
 * Reads and writes a view's transition alpha. Once the platform is found to lack the
 * transition-alpha methods, it falls back to the plain alpha property.
 */
package transition;

import android.view.View;

import motion.PathMotion;

public abstract class AlphaProperty extends PathMotion {

    /**
     * Starts true and is cleared the first time either accessor throws NoSuchMethodError. Being
     * static, it is shared by every instance, so all later calls go straight to plain alpha.
     */
    public static boolean transitionAlphaSupported;

    public AlphaProperty() {
        super(29, null);
    }

    static {
        AlphaProperty.transitionAlphaSupported = true;
    }

    public float get(View view) {
        if(AlphaProperty.transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            }
            catch(NoSuchMethodError unused_ex) {
                AlphaProperty.transitionAlphaSupported = false;
            }
        }

        return view.getAlpha();
    }

    public void set(View view, float alpha) {
        if(AlphaProperty.transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            }
            catch(NoSuchMethodError unused_ex) {
                AlphaProperty.transitionAlphaSupported = false;
            }
        }

        view.setAlpha(alpha);
    }
}
