// Stand-in for the Unity SCAR adapter's load listener capture: the ad, its metadata and the registry it goes into.
package adloading;

import ads.AdConfig;
import adstore.AdRegistry;

public final class AdHolder {
    public final Object ad;
    public final AdConfig config;
    public final AdRegistry registry;

    public AdHolder(Object ad, AdConfig config, AdRegistry registry) {
        this.ad = ad;
        this.config = config;
        this.registry = registry;
    }
}
