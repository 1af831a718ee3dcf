// Stand-in for outside code: the activity-result contract.
package b2;

import android.content.Intent;

public abstract class c_2 {
    /**
     * Parses an activity result into the contract's output.
     */
    public abstract Object n1(Intent intent, int resultCode);
}
