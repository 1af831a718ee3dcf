/*
 * Flattens a raw result into a Parcel as the result code followed by the Intent, so a Bundle can
 * hold it; CREATOR reads the two back in the same order.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// A raw activity result: the result code and the returned Intent.
public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent intent, int resultCode) {
        this.data = intent;
        this.resultCode = resultCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // writeTypedObject writes a null marker, so a null Intent comes back as null.
        dest.writeTypedObject(data, flags);
    }

    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel source) {
            // Must match the write order: the code first, then the Intent.
            int resultCode = source.readInt();
            return new ActivityResult(source.readTypedObject(Intent.CREATOR), resultCode);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
}
