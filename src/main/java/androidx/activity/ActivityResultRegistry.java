/*
 * Tracks activity-result keys, each bound to a unique request code, and routes incoming results to
 * the callback registered for that key. A result for a key with no callback, or for a key not in
 * launchedKeys, is stored raw in pendingResults. register then gives any stored parsed or raw
 * result to the new callback before it returns a launcher. The two code maps must stay inverse to
 * each other, and register always writes both together.
 */
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.CallbackAndContract;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityResultRegistry {
    /**
     * Maps a request code to its key; keyToRc holds the reverse mapping.
     */
    public final HashMap rcToKey = new HashMap();
    public final HashMap keyToRc = new HashMap();
    public final HashMap keyToLifecycleContainers = new HashMap();
    /**
     * dispatchResult delivers at once only for keys in this list and removes a key once its result
     * is delivered.
     */
    public ArrayList launchedKeys = new ArrayList();

    public final transient HashMap keyToCallback = new HashMap();
    /**
     * Results that are already parsed, held per key until register hands them to a callback.
     */
    public final HashMap parsedPendingResults = new HashMap();
    /**
     * Raw ActivityResult parcelables keyed by key, waiting for a callback to be registered.
     */
    public final Bundle pendingResults = new Bundle();

    /**
     * Returns true once the request code is known, whether the result was delivered or stored.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent intent) {
        // rcToKey maps request codes to keys; an unknown code returns false and the result is not
        // consumed.
        String key = (String) this.rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract callbackAndContract = (CallbackAndContract) this.keyToCallback.get(key);
        // A result is delivered at once only when a callback is registered and the key is in
        // launchedKeys; otherwise the raw result waits in pendingResults until registration.
        if (callbackAndContract != null && callbackAndContract.callback != null && this.launchedKeys.contains(key)) {
            // The contract turns the raw Intent and result code into the value the callback
            // receives.
            Object object = callbackAndContract.contract.parseResult(intent, resultCode);
            callbackAndContract.callback.onActivityResult(object);
            this.launchedKeys.remove(key);
        } else {
            this.parsedPendingResults.remove(key); // In case it was in there, remove it.
            ActivityResult result = new ActivityResult(intent, resultCode);
            this.pendingResults.putParcelable(key, result);
        }
        return true;
    }

    public final ActivityResultLauncher register(String key, ActivityResultContract contract, ActivityResultCallback callback) {
        Integer requestCodeInt = (Integer) this.keyToRc.get(key);
        if (requestCodeInt == null) {
            // nextInt(Integer.MAX_VALUE - 65535) yields 0 to Integer.MAX_VALUE - 65536, so adding
            // 65536 later never overflows and every generated code is at least 65536.
            int requestCode = kotlin.random.Random.Default.nextInt(Integer.MAX_VALUE - 65535);
            // Offset random codes by 65536 and draw again until the code is unused.
            while (this.rcToKey.containsKey(requestCode + 65536)) {
                requestCode = kotlin.random.Random.Default.nextInt(Integer.MAX_VALUE - 65535);
            }
            // For example, a draw of 42 gives code 65578; a key that already has a code keeps it
            // on later calls.
            requestCode += 65536;
            this.rcToKey.put(requestCode, key);
            this.keyToRc.put(key, requestCode);
        }
        // Registering again replaces the callback and contract for the key.
        this.keyToCallback.put(key, new CallbackAndContract(callback, contract));
        // A result stored before registration is removed before delivery, so it reaches a callback
        // only once.
        if (this.parsedPendingResults.containsKey(key)) {
            Object object = this.parsedPendingResults.get(key);
            this.parsedPendingResults.remove(key);
            callback.onActivityResult(object);
        }
        ActivityResult parcelable = (ActivityResult) this.pendingResults.getParcelable(key);
        // A waiting raw result is parsed with the new contract and removed from pendingResults,
        // after any result from parsedPendingResults.
        if (parcelable != null) {
            this.pendingResults.remove(key);
            Object object2 = contract.parseResult(parcelable.data, parcelable.resultCode);
            callback.onActivityResult(object2);
        }
        // A launcher is returned even when a stored result was just delivered.
        return new ActivityResultLauncher(this, key, contract);
    }
}
