// Stand-in for the measurement SDK's AppMeasurementDynamiteService; measurement is its measurement instance.
package com.google.android.gms.measurement.internal;

import app.bridge.AppMeasurementImpl;

public class AppMeasurementDynamiteService {
    public AppMeasurementImpl measurement;
}
