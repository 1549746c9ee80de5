// Stand-in for the measurement SDK's EventParcel (an event sent to the measurement service).
package app.bridge;

public final class EventParcel {
}
