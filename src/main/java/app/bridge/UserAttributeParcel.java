/*
 * Parcelable user attribute carrying a name, timestamp, origin and a value held in Long, Double or
 * String slots. The general constructor takes a type and converts a float to Double when type is
 * 1. The value-based constructors fill one slot chosen by the value's runtime class and set type
 * 2. getValue returns the first non-null slot, and parcel writing is delegated to the creator
 * class.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserAttributeParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new com.google.android.gms.common.internal.UserAttributeParcelCreator(15);
    public final int type;
    public final String stringValue;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String name;
    public final String origin;

    public UserAttributeParcel(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 stored the value as a float
        if (type != 1) {
            this.doubleValue = doubleValue;
        } else {
            // A null float gives a null Double; for other types the float argument is ignored.
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * Checks Long, then Double, then String; with longValue 5 and doubleValue 2.0 both set through
     * the general constructor it returns 5, and with none set it returns null.
     */
    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        com.google.android.gms.common.internal.UserAttributeParcelCreator.writeToParcel(this, parcel);
    }

    public UserAttributeParcel(UserAttributeBuilder userAttributeBuilder) {
        // Delegates to the value-based constructor, so builder values go through the same type
        // checks.
        this(userAttributeBuilder.timestamp, userAttributeBuilder.value, userAttributeBuilder.name, userAttributeBuilder.origin);
    }

    public UserAttributeParcel(long timestamp, Object value, String name, String origin) {
        // Throws if name is null or empty.
        Preconditions.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A null value is accepted and leaves all three slots null, so getValue returns null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }
}
