// Stand-in for the measurement SDK's component context (context, clock and logger of the measurement instance).
package app.bridge;

import android.content.Context;

public interface AppContext {
    Context getContext();

    AppMeasurementImpl.Clock getClock();

    AppLogger getLogger();
}
