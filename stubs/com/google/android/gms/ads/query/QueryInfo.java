// Stand-in for the AdMob SDK's QueryInfo (SCAR signals); only passed through by the adapter.
package com.google.android.gms.ads.query;

public class QueryInfo {
}
