/*
 * Carries the ad unit ids and the custom ads setting sent by the server.
 */
package my.name.facts.model;

import java.util.List;

/**
 * The server's ad configuration (getAdIds). Field names are the JSON keys.
 */
public class adsidmodel {
    public String Appid_admob;
    public String Interstitial_admob;
    public String Banner_admob;
    public String Native_admob;
    public String Appopen_admob;
    public String Interstitial_adx;
    public String Banner_adx;
    public String Native_adx;
    public String Appopen_adx;
    public String Adx;
    public String UnityId;
    public String Unity_Banner_Id;
    public String Unity_Interstitial_Id;
    public String custom_ads;
    /**
     * The custom ads list. A missing key leaves it null rather than empty.
     */
    public List<CustomadsColumname> items_custom;
}
