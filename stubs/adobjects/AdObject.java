// Stand-in for a Unity SCAR adapter ad object, as its loaded-ads map stores it.
package adobjects;

public class AdObject {
}
