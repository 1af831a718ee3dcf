package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// A raw activity result: the result code and the returned Intent.
public final class b_2 implements Parcelable {
    public final int a;
    public final Intent b;

    public b_2(Intent intent, int resultCode) {
        this.b = intent;
        this.a = resultCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeTypedObject(b, flags);
    }

    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel source) {
            int resultCode = source.readInt();
            return new b_2(source.readTypedObject(Intent.CREATOR), resultCode);
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
