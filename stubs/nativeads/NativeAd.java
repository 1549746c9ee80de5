// Stand-in for a Unity SCAR adapter ad object stored in its loaded-ads map (the kind TaskDispatcher code 8 stores).
package nativeads;

public class NativeAd {
}
