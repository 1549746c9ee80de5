// Stand-in for the SDK client object that TaskDispatcher's kind 0 wraps.
package app.bridge;

public final class ClientHolder {
}
