/*
 * Runs a scene's exit action; a null action does nothing, and a non-Runnable one throws.
 */
package androidx.activity;

public final class SceneExit {
    /**
     * Exits the scene that was current: runs its exit action, when it has one.
     */
    public static void exit(Object exitAction) {
        if (exitAction != null) {
            ((Runnable) exitAction).run();
        }
    }
}
