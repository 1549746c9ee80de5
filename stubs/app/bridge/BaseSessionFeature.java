// Stand-in for the measurement SDK's feature base whose state comes from a backing value.
package app.bridge;

public abstract class BaseSessionFeature {
    public final Object value;

    protected BaseSessionFeature(Object value) {
        this.value = value;
    }

    public abstract boolean isEnabled();
}
