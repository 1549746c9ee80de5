// Stands in for the part of ViewPump 2.x (io.github.inflationx:viewpump, not served) that R8 merged under a scrambled name:
// ViewPumpContextWrapper's companion object (built with Kotlin's default-constructor marker) and the reflective
// fallback view creator that the pump's lazy holds. The callers only construct it.
package com.google.android.gms.internal.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewPumpCompanion {
    public ViewPumpCompanion() {
    }

    public ViewPumpCompanion(DefaultConstructorMarker marker) {
    }
}
