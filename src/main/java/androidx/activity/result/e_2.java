package androidx.activity.result;

import androidx.fragment.app.b0_2;

// The callback and the contract registered under one key.
public final class e_2 {
    public final b0_2 a;
    public final b2.c_2 b;

    public e_2(b0_2 callback, b2.c_2 contract) {
        this.a = callback;
        this.b = contract;
    }
}
