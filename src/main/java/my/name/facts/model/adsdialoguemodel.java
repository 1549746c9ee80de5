/*
 * Carries the promo or update dialog sent by the server.
 */
package my.name.facts.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's promo or update dialog (getPromoDialog). Field names are the JSON keys.
 */
public class adsdialoguemodel {
    public String icon_app;
    public String name;
    public String des;
    /**
     * "package" is a Java keyword, so the field is named packag and the annotation maps the key
     * onto it.
     */
    @SerializedName("package")
    public String packag;
    public String force;
    public String what;
    public String newversionname;
    public String type;
    /**
     * A missing key leaves this int at 0.
     */
    public int Interstitial_call;
}
