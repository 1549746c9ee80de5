// Stand-in for the measurement SDK's AppMeasurementDynamiteService; w is its measurement instance.
package com.google.android.gms.measurement.internal;

import app.bridge.AppMeasurementImpl;

public class AppMeasurementDynamiteService {
    public AppMeasurementImpl w;
}
