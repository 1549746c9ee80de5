// Stand-in for the measurement SDK's AppMetadata parcel (the app a call concerns).
package app.bridge;

public final class AppMetadata {
    public final String packageName;

    public AppMetadata(String packageName) {
        this.packageName = packageName;
    }
}
