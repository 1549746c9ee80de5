// Stand-in for an SDK timeout setting held by TaskDispatcher's kind 23 (the time unit of its timeouts).
package timeouts;

import java.util.concurrent.TimeUnit;

public final class TimeoutPolicy {
    public final TimeUnit unit;

    public TimeoutPolicy(TimeUnit unit) {
        this.unit = unit;
    }
}
