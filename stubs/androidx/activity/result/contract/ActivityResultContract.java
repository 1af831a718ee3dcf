// Stand-in for outside code: the activity-result contract.
package androidx.activity.result.contract;

import android.content.Intent;

/**
 * Unlike androidx, declares no createIntent.
 */
public abstract class ActivityResultContract {
    /**
     * Parses an activity result into the contract's output.
     */
    public abstract Object parseResult(Intent intent, int resultCode);
}
