// Stand-in for the older Unity SCAR adapter's ad metadata (ScarAdMetadata), the same metadata as adapter.AdConfig.
package app.scarapi;

public class AdConfig extends adapter.AdConfig {
    public AdConfig(String adUnitId, String adString) {
        super(adUnitId, adString);
    }

    public final String getId() {
        return getAdString();
    }

    public final String getAdUnitId() {
        return adUnitId;
    }
}
