/*
 * An immutable record returned by ActivityResultRegistry.register that holds references only and
 * starts nothing by itself.
 */
package androidx.activity.result;

import androidx.activity.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

// What registering a key returns: the registry, the key and its contract.
public final class ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
