/*
 * Runnable that performs one of two actions on the service's measurement instance and hands the
 * result to a BundleReceiver callback. Action 0 resets and restarts the event manager, builds app
 * metadata and queues an SdkRunnable on it with the callback. Any other action makes the event
 * bundler send a bundle to the callback. The flag it sends is true only when measurementEnabled is
 * set and true.
 */
package app.bridge;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackTask implements Runnable {
    public final int action;
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.BundleReceiver callback;

    public ServiceCallbackTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.BundleReceiver callback, int action) {
        this.action = action;
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                EventManager eventManager = this.service.measurement.getEventManager();
                eventManager.reset();
                eventManager.start();
                AppMetadata appMetadata = eventManager.getAppMetadata(false);
                eventManager.execute(new android.support.v4.media.SdkRunnable(eventManager, appMetadata, this.callback, 18));
                break;
            // Any action other than 0, not just 1, takes this branch.
            default:
                EventBundler eventBundler = this.service.measurement.eventBundler;
                AppMeasurementImpl.checkInitialized(eventBundler);
                AppMeasurementImpl appMeasurementImpl = this.service.measurement;
                // A null measurementEnabled counts as false here.
                eventBundler.sendBundle(this.callback, appMeasurementImpl.measurementEnabled != null && appMeasurementImpl.measurementEnabled.booleanValue());
                break;
        }
    }
}
