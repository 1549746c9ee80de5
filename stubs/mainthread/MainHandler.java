// Stand-in for the gms main-thread Handler subclass.
package mainthread;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
