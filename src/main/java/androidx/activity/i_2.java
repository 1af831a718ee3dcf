package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.b0_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class i_2 {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public ArrayList d = new ArrayList();

    public final transient HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public final Bundle g = new Bundle();

    public final boolean a(int requestCode, int resultCode, Intent intent) {
        // a maps request codes to keys; an unknown code returns false and the result is not
        // consumed.
        String key = (String) this.a.get(requestCode);
        if (key == null) {
            return false;
        }
        androidx.activity.result.e_2 launcher = (androidx.activity.result.e_2) this.e.get(key);
        // A result is delivered at once only when a callback is registered and the key is in d;
        // otherwise the raw result waits in g until registration.
        if (launcher != null && launcher.a != null && this.d.contains(key)) {
            Object object = launcher.b.n1(intent, resultCode);
            ((b0_2) launcher.a).b(object);
            this.d.remove(key);
        } else {
            this.f.remove(key); // In case it was in there, remove it.
            androidx.activity.result.b_2 result = new androidx.activity.result.b_2(intent, resultCode);
            this.g.putParcelable(key, result);
        }
        return true;
    }

    public final androidx.activity.result.d_2 b(String key, b2.c_2 contract, b0_2 callback) {
        HashMap keyToRequestCode = this.b;
        Integer requestCodeInt = (Integer) keyToRequestCode.get(key);
        if (requestCodeInt == null) {
            kotlin.random.Random.Default.getClass();
            HashMap requestCodeToKey = this.a;
            int requestCode = kotlin.random.Random.Default.nextInt(Integer.MAX_VALUE - 65535);
            // Offset random codes by 65536 and draw again until the code is unused.
            while (requestCodeToKey.containsKey(requestCode + 65536)) {
                requestCode = kotlin.random.Random.Default.nextInt(Integer.MAX_VALUE - 65535);
            }
            // For example, a draw of 42 gives code 65578; a key that already has a code keeps it
            // on later calls.
            requestCode += 65536;
            requestCodeToKey.put(requestCode, key);
            keyToRequestCode.put(key, requestCode);
        }
        // Registering again replaces the callback and contract for the key.
        this.e.put(key, new androidx.activity.result.e_2(callback, contract));
        HashMap pendingResults = this.f;
        // A result stored before registration is removed before delivery, so it reaches a callback
        // only once.
        if (pendingResults.containsKey(key)) {
            Object object = pendingResults.get(key);
            pendingResults.remove(key);
            callback.b(object);
        }
        Bundle bundle = this.g;
        androidx.activity.result.b_2 parcelable = (androidx.activity.result.b_2) bundle.getParcelable(key);
        // A waiting raw result is parsed with the new contract and removed from g, after any
        // result from f.
        if (parcelable != null) {
            bundle.remove(key);
            Object object2 = contract.n1(parcelable.b, parcelable.a);
            callback.b(object2);
        }
        return new androidx.activity.result.d_2(this, key, contract);
    }
}
