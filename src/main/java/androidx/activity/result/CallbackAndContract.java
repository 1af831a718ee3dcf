/*
 * One entry in the registry's keyToCallback map: dispatchResult parses with the contract and then
 * calls the callback.
 */
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

// The callback and the contract registered under one key.
public final class CallbackAndContract {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackAndContract(ActivityResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
