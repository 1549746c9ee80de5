/*
 * Holds the application-level Context taken from the given Context, failing fast if either the
 * given context or its application context is null.
 */
package app.bridge;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class ContextHolder {
    public final Context appContext;

    public ContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
