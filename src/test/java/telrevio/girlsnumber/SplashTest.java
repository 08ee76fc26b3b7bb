/*
 * Checks Splash's three paths. Online, it fetches ad IDs from /Api/ads_finder, saves them in the
 * telrevio.girlsnumber preferences, greets with a time-of-day toast and opens Group. Offline, it
 * warns and sends nothing. When the request fails, it warns and opens nothing. Offline is
 * simulated by clearing Robolectric's active network; the failure, by shutting the server down
 * before Splash starts.
 */
package telrevio.girlsnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;


import okhttp3.mockwebserver.MockResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import telrevio.girlsnumber.Activity.Groups.Activity.Group;
import telrevio.girlsnumber.Activity.Splash;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Both failure paths must show exactly this text, spaces included.
     */
    private static final String WARNING = "  Turn On Your Internet ";

    @Rule
    public final Host api = new Host();

    @Test
    public void onlineSavesAdIdsAndOpensGroups() throws Exception {
        // Each value is its preference key plus -id, so the loop below can check every key:
        // banner1 ends up under b1, int5 under i5.
        api.server.enqueue(new MockResponse().setBody("{\"banner1\":\"b1-id\",\"banner2\":\"b2-id\",\"banner3\":\"b3-id\","
                + "\"int1\":\"i1-id\",\"int2\":\"i2-id\",\"int3\":\"i3-id\",\"int4\":\"i4-id\",\"int5\":\"i5-id\"}"));
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Host.waitFor(splash::isFinishing);

        // Splash has already finished here, so its request is recorded and this untimed
        // takeRequest returns at once.
        assertEquals("/Api/ads_finder", api.server.takeRequest().getPath());
        SharedPreferences prefs = splash.getSharedPreferences("telrevio.girlsnumber", Context.MODE_PRIVATE);
        for (String key : new String[] {"b1", "b2", "b3", "i1", "i2", "i3", "i4", "i5"}) {
            assertEquals(key + "-id", prefs.getString(key, null));
        }
        assertEquals(Group.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Matched by pattern because which greeting appears depends on the clock when the test
        // runs.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Good (Morning|Afternoon|Evening|Night)"));
    }

    @Test
    public void offlineWarnsAndSendsNothing() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is what counts as offline here; the server is still up, so zero
        // requests shows that Splash checked before sending.
        shadowOf(manager).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.server.getRequestCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedRequestWarns() throws Exception {
        // With the server gone, the connection fails while the network still looks connected, so
        // Splash takes the request-failure path.
        api.server.shutdown();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waits for any toast, since the failure arrives from a request made off the main thread;
        // the text is checked next.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
