// Stand-in for the measurement SDK's value supplier interface.
package app.bridge;

public interface Supplier {
    Object get();
}
