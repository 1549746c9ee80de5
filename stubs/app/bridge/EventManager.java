// Stand-in for the measurement SDK's service client that runs work against the measurement service.
package app.bridge;

public final class EventManager {
    public final String packageName;
    public volatile boolean started;

    public EventManager(String packageName) {
        this.packageName = packageName;
    }

    public void reset() {
        started = false;
    }

    public void resetSession() {
        reset();
        start();
    }

    public void start() {
        started = true;
    }

    public AppMetadata getAppMetadata(boolean forService) {
        return new AppMetadata(packageName);
    }

    public void execute(Runnable work) {
        work.run();
    }
}
