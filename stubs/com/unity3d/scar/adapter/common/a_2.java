// Stand-in for the Unity SCAR adapter's GMA error (GMAAdsError): a() is "ad not loaded", b() is
// "query info not found", each naming the ad unit.
package com.unity3d.scar.adapter.common;

import adapter.AdConfig;

public final class a_2 {
    public final String code;
    public final String message;

    public a_2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static a_2 a(AdConfig adConfig) {
        return new a_2("AD_NOT_LOADED", "Cannot show ad that is not loaded for ad unit " + adConfig.adUnitId);
    }

    public static a_2 b(AdConfig adConfig) {
        return new a_2("QUERY_NOT_FOUND", "Missing query info for ad unit " + adConfig.adUnitId);
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
