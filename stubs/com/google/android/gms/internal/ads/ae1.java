// Stands in for the library type that R8 renamed ae1 (not part of the ads SDK; its library is not identified): what
// app.ui.AnimatorEndListener's kind 1 runs once when its animation ends.
package com.google.android.gms.internal.ads;

public interface ae1 {
    void a();
}
