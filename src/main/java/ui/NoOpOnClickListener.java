package ui;

import android.content.DialogInterface;

/**
 * For dialog buttons that need a listener but take no action.
 */
public final class NoOpOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes on its own.
    }
}
