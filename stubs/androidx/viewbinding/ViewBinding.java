// Stand-in for androidx.viewbinding (not served): the interface that the image cropper's generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
