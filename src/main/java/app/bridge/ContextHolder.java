package app.bridge;

import android.content.Context;

import checks.CropResult;

public final class ContextHolder {
    public final Context appContext;

    /**
     * Only the application context is kept. Both the given context and its application context
     * must be non-null.
     */
    public ContextHolder(Context context) {
        CropResult.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        CropResult.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
