/*
 * Dialog listener that finishes the given activity whichever button was pressed.
 */
package ui;

import android.content.DialogInterface;

import com.simasrim.app.MainActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
