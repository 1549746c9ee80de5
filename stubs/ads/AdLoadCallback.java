// Stand-in for the Unity SCAR adapter's load listener (IScarLoadListener) as its loaded-ads map implements it.
package ads;

public interface AdLoadCallback {
    void onAdLoaded();
}
