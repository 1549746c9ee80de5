// Stand-in for the gms safe-parcel creator/writer of UserAttributeParcel; writes and reads the fields in order.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.bridge.UserAttributeParcel;

/**
 * The kind argument is stored but never read, so every instance reads and writes
 * UserAttributeParcel.
 */
public final class UserAttributeParcelCreator implements Parcelable.Creator<UserAttributeParcel> {
    public final int kind;

    public UserAttributeParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The fields are written by position, not under field ids as real safe-parcel writing does, so
     * this method and createFromParcel must keep the same order.
     */
    public static void writeToParcel(UserAttributeParcel attribute, Parcel parcel) {
        parcel.writeInt(attribute.type);
        parcel.writeString(attribute.name);
        parcel.writeLong(attribute.timestamp);
        parcel.writeValue(attribute.longValue);
        parcel.writeString(attribute.stringValue);
        parcel.writeString(attribute.origin);
        parcel.writeValue(attribute.doubleValue);
    }

    @Override
    public UserAttributeParcel createFromParcel(Parcel parcel) {
        int type = parcel.readInt();
        String name = parcel.readString();
        long timestamp = parcel.readLong();
        Long longValue = (Long) parcel.readValue(Long.class.getClassLoader());
        String stringValue = parcel.readString();
        String origin = parcel.readString();
        Double doubleValue = (Double) parcel.readValue(Double.class.getClassLoader());
        // The float value is never written; it is rebuilt from the double, and only for type 1.
        Float floatValue = type == 1 && doubleValue != null ? doubleValue.floatValue() : null;
        return new UserAttributeParcel(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public UserAttributeParcel[] newArray(int size) {
        return new UserAttributeParcel[size];
    }
}
