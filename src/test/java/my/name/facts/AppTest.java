package my.name.facts;

import android.content.pm.ProviderInfo;
import android.provider.MediaStore;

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
        server.start(FactsServer.DEFAULT_PORT);
        AppRunner.setWifi(true);
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(DeviceMediaStore.class).create(info);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
