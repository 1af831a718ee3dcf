package androidx.activity.result;

import androidx.activity.i_2;

// What registering a key returns: the registry, the key and its contract.
public final class d_2 {
    public final i_2 a;
    public final String b;
    public final b2.c_2 c;

    public d_2(i_2 registry, String key, b2.c_2 contract) {
        this.a = registry;
        this.b = key;
        this.c = contract;
    }
}
