/*
 * Carries the texts, type, icon and link of one custom ad card.
 */
package my.name.facts.model;

/**
 * The server's in-screen custom ad card (getAdCard). Field names are the JSON keys.
 */
public class myadsmodel {
    public String adtitle;
    public String addes;
    public String adstype;
    public String adsicon;
    public String adsurl;
}
