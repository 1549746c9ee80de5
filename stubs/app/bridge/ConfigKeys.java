// Stand-in for the measurement SDK's config flag keys read by the session code.
package app.bridge;

public final class ConfigKeys {
    public static final String sessionResetFlag = "session_reset";
    public static final String aibParamFlag = "aib_param";
    public static final String ssrEventFlag = "ssr_event";

    private ConfigKeys() {
    }
}
