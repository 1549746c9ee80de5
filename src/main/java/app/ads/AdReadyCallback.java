/*
 * Callback contract with a single no-argument notification method, onReady.
 */
package app.ads;

public interface AdReadyCallback {
    void onReady();
}
