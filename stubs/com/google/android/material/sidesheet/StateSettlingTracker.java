// Stand-in for Material Components' side-sheet state task: continueSettlingToState posts KindTask
// kind 9 to the main thread for the target state; continueSettlingRunnablePosted records that it
// is posted.
package com.google.android.material.sidesheet;

import android.os.Handler;
import android.os.Looper;

public class StateSettlingTracker {
    public int targetSettlingState;
    public boolean continueSettlingRunnablePosted;
    public final Object behavior;

    public StateSettlingTracker(Object behavior) {
        this.behavior = behavior;
    }

    public void continueSettlingToState(int state) {
        this.targetSettlingState = state;
        if (!continueSettlingRunnablePosted) {
            continueSettlingRunnablePosted = true;
            // Main Handler here; Material posts on the sheet view's animation frame.
            new Handler(Looper.getMainLooper()).post(new androidx.activity.KindTask(9, this));
        }
    }
}
