/*
 * Covers the Group activity: bottom navigation swapping the fragment in R.id.layout and the title,
 * back needing a second press to exit, New Groups paging with its loading row, recovery after a
 * failed page, starting over when the fragment's view is rebuilt, and ViewPagerAdapter's last tab.
 * setUp builds Group before every test, after the Host rule has started the server, so the first
 * New Groups request is already pending when each test body begins.
 */
package telrevio.girlsnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import telrevio.girlsnumber.Activity.Groups.Activity.Categories;
import telrevio.girlsnumber.Activity.Groups.Activity.Group;
import telrevio.girlsnumber.Activity.Groups.Activity.ShowGroups_Whatsapp;
import telrevio.girlsnumber.Activity.Groups.Adapter.ViewPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private Group group;

    @Rule
    public final Host api = new Host();

    @Before
    public void setUp() {
        // Building Group here makes New Groups send its first request at once; tests that only
        // need to answer it must still drain it with nextBody.
        group = Robolectric.buildActivity(Group.class).setup().get();
    }

    @Test
    public void navigationSwitchesScreensAndSecondBackExits() {
        assertEquals("Groups", group.getSupportActionBar().getTitle());
        assertTrue(group.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof ShowGroups_Whatsapp);

        BottomNavigationView navigation = group.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Group Categories", group.getSupportActionBar().getTitle());
        assertTrue(group.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof Categories);

        // Coming back from home shows ShowGroups_Whatsapp again, now titled New Groups instead of
        // the Groups shown at launch.
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New Groups", group.getSupportActionBar().getTitle());
        assertTrue(group.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof ShowGroups_Whatsapp);

        // The first press only shows the toast and keeps the activity alive; the second press
        // finishes it.
        group.onBackPressed();
        assertEquals("Press Back Again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(group.isFinishing());
        group.onBackPressed();
        assertTrue(group.isFinishing());
    }

    @Test
    public void newGroupsLoadPageAfterPageWithALoadingRow() throws Exception {
        RecyclerView list = group.findViewById(R.id.RecyclerView);
        // Before any answer the adapter counts one: no rows, plus NoPaginate's loading row while
        // the first page loads.
        assertEquals("limit=", api.nextBody());
        assertEquals(1, list.getAdapter().getItemCount());

        api.answerFirstPage(list);

        Host.scrollToEnd(list);
        assertEquals("limit=12", api.nextBody());
        // Thirteen is twelve rows plus the loading row shown while the limit=12 request is
        // pending.
        assertEquals(13, list.getAdapter().getItemCount());
        api.server.enqueue(Host.page("SPORTS", 12, 24));
        Host.waitFor(() -> list.getAdapter().getItemCount() == 24);
        // Exactly two requests: reaching the end asked for no further page while the second one
        // was loading.
        assertEquals(2, api.server.getRequestCount());
    }

    @Test
    public void failedPageHidesTheLoadingRowAndTheNextScrollAsksAgain() throws Exception {
        RecyclerView list = group.findViewById(R.id.RecyclerView);
        // Drains the first request, whose body is not checked here, so the next nextBody call sees
        // the second request.
        api.nextBody();
        api.answerFirstPage(list);

        // This response drops the connection after reading the request, so the limit=12 page
        // fails.
        api.server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        Host.scrollToEnd(list);
        assertEquals("limit=12", api.nextBody());
        // Back to twelve means the loading row was removed after the failure and no rows were
        // added.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // The stub only loads on a downward scroll (dy > 0); a list already at its end would not
        // move on another drag, so it is scrolled up first.
        list.scrollBy(0, -300);
        Host.scrollToEnd(list);
        // The retry asks for limit=12 again, so a failed page does not advance the offset.
        assertEquals("limit=12", api.nextBody());
    }

    @Test
    public void newGroupsStartOverWhenTheirViewIsMadeAgain() throws Exception {
        api.nextBody();
        api.answerFirstPage(group.findViewById(R.id.RecyclerView));

        FragmentManager fragments = group.getSupportFragmentManager();
        Fragment newGroups = fragments.findFragmentById(R.id.layout);
        // Detach and attach destroy and recreate the fragment's view while keeping the same
        // fragment, and the new view must send the first-page request with an empty limit again.
        fragments.beginTransaction().detach(newGroups).commitNow();
        fragments.beginTransaction().attach(newGroups).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("limit=", api.nextBody());
        // answerFirstPage waits for exactly twelve rows, so the rebuilt list must not keep the
        // earlier twelve.
        api.answerFirstPage(group.findViewById(R.id.RecyclerView));
    }

    @Test
    public void pagerGoesToItsLastTab() {
        ViewPager pager = new ViewPager(group);
        // The id is set before the adapter: fragments placed into a view container are found by
        // that container's id.
        pager.setId(View.generateViewId());
        group.setContentView(pager);
        pager.setAdapter(new ViewPagerAdapter(group.getSupportFragmentManager()));
        // Count minus one is the last index whatever the number of tabs, so this checks that
        // Categories stays the last tab.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Categories", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }
}
