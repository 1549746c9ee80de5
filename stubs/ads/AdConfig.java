// Stand-in for the Unity SCAR adapter's ad metadata as its loaded-ads map reads it: the unit id the ad is stored under.
package ads;

public final class AdConfig {
    public final String unitId;

    public AdConfig(String unitId) {
        this.unitId = unitId;
    }
}
