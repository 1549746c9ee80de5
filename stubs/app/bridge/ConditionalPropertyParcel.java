// Stand-in for the measurement SDK's conditional user property parcel.
package app.bridge;

public final class ConditionalPropertyParcel {
}
