/*
 * Installs a one-interceptor chain as the global InterceptorChain.instance, launches the app to
 * its home screen, and checks that the title, the start7 card and the banner each came through the
 * interceptor. The finally block clears the instance, so later tests inflate without it.
 */
package my.name.facts;

import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.viewinflate.InflateResult;
import app.viewinflate.InterceptorChain;

public class InflationTest extends AppTest {

    @Test
    public void theHomeScreensViewsComeThroughTheInterceptorChain() {
        List<View> seen = new ArrayList<>();
        // The interceptor proceeds first and then records the view it got back, so seen holds each
        // view this chain inflated, in inflation order.
        InterceptorChain.instance = new InterceptorChain(Collections.singletonList(chain -> {
            InflateResult result = chain.proceed(chain.request());
            seen.add(result.view);
            return result;
        }), true, true);
        try {
            Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);

            assertTrue(seen.contains(home.findViewById(R.id.title)));
            assertTrue(seen.contains(home.findViewById(R.id.start7)));
            assertTrue(seen.contains(home.findViewById(R.id.banner_admob)));
        } finally {
            InterceptorChain.instance = null;
        }
    }
}
