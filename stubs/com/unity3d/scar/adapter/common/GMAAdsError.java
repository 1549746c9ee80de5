// Stand-in for the Unity SCAR adapter's GMA error (GMAAdsError): adNotLoaded() is "ad not loaded", queryNotFound() is
// "query info not found", each naming the ad unit.
package com.unity3d.scar.adapter.common;

import adapter.AdConfig;

public final class GMAAdsError {
    public final String code;
    public final String message;

    public GMAAdsError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static GMAAdsError adNotLoaded(AdConfig adConfig) {
        return new GMAAdsError("AD_NOT_LOADED", "Cannot show ad that is not loaded for ad unit " + adConfig.adUnitId);
    }

    public static GMAAdsError queryNotFound(AdConfig adConfig) {
        return new GMAAdsError("QUERY_NOT_FOUND", "Missing query info for ad unit " + adConfig.adUnitId);
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
