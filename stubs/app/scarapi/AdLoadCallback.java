// Stand-in for the older Unity SCAR adapter's load listener (IScarLoadListener).
package app.scarapi;

public interface AdLoadCallback {
    void onAdLoaded();
}
