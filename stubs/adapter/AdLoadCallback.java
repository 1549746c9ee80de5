// Stand-in for the Unity SCAR adapter's load listener (IScarLoadListener).
package adapter;

public interface AdLoadCallback {
    void onAdLoaded();
}
