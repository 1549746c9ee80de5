// Stand-in for play-services-basement's AbstractSafeParcelable (a Parcelable base).
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
