// Stand-in for the crash-report SDK's native adapter handle: wraps one value (EMPTY wraps null).
package app.adapter;

public final class AdapterHandle {
    public final Object value;

    public AdapterHandle(Object value) {
        this.value = value;
    }
}
