// Stand-in for the measurement SDK's user attribute value object.
package app.bridge;

public final class UserAttributeBuilder {
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    public UserAttributeBuilder(String origin, String name, long timestamp, Object value) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
