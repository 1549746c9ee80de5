/*
 * Static view helpers: a layout-direction check and a reflective handle to View's hidden
 * computeFitSystemWindows, which is looked up once when the class loads.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

import androidx.core.view.ViewCompat;

public abstract class ViewUtils {
    /**
     * Computed once at class load from the running SDK level: true on API 27 and above.
     */
    public static final boolean isApi27Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static Method computeFitSystemWindowsMethod;

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    static {
        // Reflective access to the hidden View#computeFitSystemWindows(Rect, Rect).
        try {
            // If the method does not exist, the exception is swallowed and
            // computeFitSystemWindowsMethod stays null, so any code that uses it has to handle
            // null.
            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            computeFitSystemWindowsMethod = declaredMethod;
            if (!declaredMethod.isAccessible()) {
                computeFitSystemWindowsMethod.setAccessible(true);
            }
        } catch (NoSuchMethodException unused) {
        }
    }
}
