// Stand-in for the Unity SCAR adapter's ad metadata (ScarAdMetadata): the ad unit id and ad string of one SCAR ad.
package adapter;

public class AdConfig {
    public final String adUnitId;
    private final String adString;

    public AdConfig(String adUnitId, String adString) {
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public final String getAdString() {
        return adString;
    }
}
