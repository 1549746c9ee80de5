/*
 * Holds one entry of items_custom from the ad configuration. Fields are private and readable only
 * through getters, so values come from JSON parsing, and a missing key leaves its getter returning
 * null.
 */
package my.name.facts.model;

/**
 * One custom ad of the server's list (items_custom).
 */
public class CustomadsColumname {
    private String icon;
    private String iconmid;
    private String appname;
    private String des;
    private String action;
    private String url;
    private String qureka;

    public String getIcon() {
        return icon;
    }

    public String getIconmid() {
        return iconmid;
    }

    public String getAppname() {
        return appname;
    }

    public String getDes() {
        return des;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public String getQureka() {
        return qureka;
    }
}
