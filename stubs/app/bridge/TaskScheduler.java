// Stand-in for the measurement SDK's scheduler that owns the worker and network threads.
package app.bridge;

import java.util.concurrent.Semaphore;

public final class TaskScheduler {
    public final AppMeasurementImpl appMeasurement;
    public final Object lock = new Object();
    public final Semaphore permits = new Semaphore(2);
    public TaskQueueThread workerThread;
    public TaskQueueThread networkThread;

    public TaskScheduler(AppMeasurementImpl appMeasurement) {
        this.appMeasurement = appMeasurement;
    }
}
