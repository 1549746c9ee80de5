/*
 * Gives every subclass test a fresh FactsServer, a connected Wi-Fi network and DeviceMediaStore
 * registered under the MediaStore authority. The @After step stops whatever the server field
 * holds, so a subclass that replaces the server must assign the new one to the field. NATIVE
 * graphics mode makes drawing and bitmap decoding produce real pixels.
 */
package my.name.facts;

import android.content.pm.ProviderInfo;
import android.provider.MediaStore;

import java.net.BindException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.FactsServer;

/** A phone with Wi-Fi and a media store, and the server stand-in up, for each test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected FactsServer server;

    @Before
    public void startDevice() throws Exception {
        server = new FactsServer();
        startServer(server);
        AppRunner.setWifi(true);
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(DeviceMediaStore.class).create(info);
    }

    /** Starts the server on the app's port, waiting while another run on this machine holds it. */
    protected static void startServer(FactsServer server) throws Exception {
        // Retries every 100 ms while the port is taken, and gives up with the BindException after
        // 601 attempts, roughly a minute.
        for (int attempt = 0; ; attempt++) {
            try {
                server.start(FactsServer.DEFAULT_PORT);
                return;
            } catch (BindException e) {
                if (attempt == 600) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
