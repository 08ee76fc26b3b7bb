/*
 * A JUnit rule that the test classes hold as a public @Rule field. Before each test it starts a
 * MockWebServer, publishes its /Api/ URL in the api.url system property and registers Picasso's
 * provider; after each test it shuts the server down. page builds a JSON answer, answerFirstPage
 * queues one and waits for the list to show it, nextBody reads what the app sent, and waitFor and
 * scrollToEnd drive the main looper. Responses must be queued in the order the app sends requests,
 * because the server answers them first in, first out.
 */
package telrevio.girlsnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/** The host's and the API's part in the tests: a MockWebServer as the API, waiting, scrolling. */
public class Host extends ExternalResource {
    /**
     * JUnit makes a new test instance, and so a new Host and server, for every test method.
     */
    public final MockWebServer server = new MockWebServer();

    /** Starts the API, points the app at it and creates the manifest's Picasso provider. */
    @Override
    protected void before() throws IOException {
        server.start();
        // SplashTest expects the app's requests at /Api/ads_finder beneath this URL.
        System.setProperty("api.url", server.url("/Api/").toString());
        // Picasso's provider gives Picasso its Context; the authority is the app id followed by
        // com.squareup.picasso.
        Robolectric.setupContentProvider(PicassoProvider.class, "telrevio.girlsnumber.com.squareup.picasso");
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            // Rethrown unchecked because after() cannot declare IOException.
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of idle plus a 10 ms sleep make the 10 s limit; the sleep gives background
        // threads time to work, and idle then runs whatever they posted to the main looper.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more, so a condition that is still false after the last round fails as an
        // assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** The form that the app sent with its next request, waiting 10 s at most. */
    public String nextBody() throws InterruptedException {
        // takeRequest gives null on timeout, so if the app sent nothing, this fails with a
        // NullPointerException rather than an assertion. Each call returns the oldest request not
        // read yet.
        return server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
    }

    /** Answers the pending request with groups 0 to 11 of SPORTS and checks that the list shows them. */
    public void answerFirstPage(RecyclerView list) throws InterruptedException {
        // MockWebServer's default dispatcher holds a request until a response is queued, so the
        // pending request gets this answer now.
        server.enqueue(page("SPORTS", 0, 12));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Row 0 must show name and category from the first JSON entry: Group 0 in textview and
        // SPORTS in textview1.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Group 0", ((TextView) row.findViewById(R.id.textview)).getText().toString());
        assertEquals("SPORTS", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
    }

    /** An answer of get_groupsplus_two: groups from..to-1 of the category, totalCount to. */
    public static MockResponse page(String category, int from, int to) {
        StringBuilder rows = new StringBuilder();
        // For example, page("SPORTS", 12, 24) gives Group 12 to Group 23 with links ending g12 to
        // g23 and totalCount 24; a comma goes before every entry except the first.
        for (int i = from; i < to; i++) {
            rows.append(i > from ? "," : "").append("{\"name\":\"Group ").append(i).append("\",\"category\":\"")
                    .append(category).append("\",\"link\":\"https://chat.whatsapp.com/g").append(i).append("\"}");
        }
        return new MockResponse().setBody("{\"totalCount\":" + to + ",\"value\":[" + rows + "]}");
    }

    /** Drags the list up with a finger until its end shows. */
    public static void scrollToEnd(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // The finger starts mid-width, one pixel above the bottom, then moves up 100 px per step
        // over 50 steps, 5000 px in all, which must exceed the content left below.
        float x = list.getWidth() / 2f, y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 50; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y - 100 * i, 0));
        }
        // CANCEL instead of UP ends the gesture without a fling, so the list stays where the drag
        // left it.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 51, MotionEvent.ACTION_CANCEL, x, y, 0));
        // Runs whatever the drag posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
