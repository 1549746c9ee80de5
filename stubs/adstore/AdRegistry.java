// Stand-in for the Unity SCAR adapter's loaded-ads map (ScarAdapter's loaded ads by unit id).
package adstore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistry {
    public final Map<String, Object> adMap = new ConcurrentHashMap<>();
}
