/*
 * Checks that a cloud request made before the facade has a context is held back and sent once
 * initContext runs: nothing arrives within 300 ms, and then the queued notice request reaches the
 * local server and its reply comes back.
 */
package com.h.a.z.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.h.a.z.u.df.PluginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs in a sandbox of its own (its own instrumented package), so the SDK starts here anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.h.a.z.cloud")
public class CloudStartTest {
    @Test
    public void callsMadeBeforeInitContextRunOnceItHappens() throws Exception {
        GameServer server = new GameServer();
        try {
            server.replies.put("notice", "Hello players");
            PluginConfig.CLOUD_API_URL = server.url("/api");
            CloudTest.Heard heard = new CloudTest.Heard();
            Facade.Instance().requestNotice(heard);
            // The poll must return null, showing that neither a success nor a failure was
            // delivered while the SDK had no context.
            assertNull(heard.results.poll(300, java.util.concurrent.TimeUnit.MILLISECONDS));
            Facade.Instance().initContext(Robolectric.buildActivity(Activity.class).setup().get());
            assertEquals("ok:Hello players", heard.next());
        } finally {
            server.stop();
        }
    }
}
