// Stand-in for the Unity SCAR adapter's error handler (IAdsErrorHandler): receives load and show errors.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
    void handleError(GMAAdsError error);
}
