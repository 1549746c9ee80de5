// Stand-in for a measurement SDK phenotype flag group; the code reads none of its flags.
package com.google.android.gms.internal.measurement;

public final class SessionFlags {
}
