/*
 * Checks the category screens against Host's MockWebServer: the grid of twenty category names
 * under the home tab, the Click_On_Categories intent a tap sends, and how that screen pages its
 * groups. Paging goes by an offset in the limit field. The first request sends an empty limit, and
 * once twelve rows have arrived, scrolling to the end asks for limit=12. The api rule starts the
 * server and sets api.url before each test builds an activity.
 */
package telrevio.girlsnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrevio.girlsnumber.Activity.Groups.Activity.Click_On_Categories;
import telrevio.girlsnumber.Activity.Groups.Activity.Group;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Rule
    public final Host api = new Host();

    @Test
    public void gridShowsTheTwentyCategoriesAndATapOpensOne() {
        Group group = Robolectric.buildActivity(Group.class).setup().get();
        ((BottomNavigationView) group.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        // Idles the main looper so the screen change caused by the tab selection runs before the
        // grid is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = group.findViewById(R.id.Categories_Recycler);
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));

        List<String> names = new ArrayList<>();
        // Each position is scrolled into view and the looper idled first, because
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textview)).getText().toString());
        }
        // The names are compared character for character and in order, so the trailing space after
        // PETS & ANIMALS matters too.
        assertEquals(Arrays.asList("BUSINESS & FINANCE", "VIDEO & AUDIO", "BUY & SELL", "DATING & LOVE",
                "FINESS & HEALTH & YOGA", "PETS & ANIMALS ", "ART & DESIGN", "NEW FRIENDS", "FUNNY",
                "EDUCATION & SCHOOL", "ENTERTAINMENTS", "FOOD & DRINKS", "NEWS & POLITICS", "SPORTS", "SPIRITUAL",
                "COMMUNITY", "PLACES & TRAVELS", "SCIENCE & TECHNOLOGY", "MEDICAL", "OTHER"), names);

        // Position 18 is the nineteenth entry, MEDICAL; the position extra carries that category
        // name, not the index.
        grid.findViewHolderForAdapterPosition(18).itemView.performClick();
        Intent started = shadowOf(group).getNextStartedActivity();
        assertEquals(Click_On_Categories.class.getName(), started.getComponent().getClassName());
        assertEquals("MEDICAL", started.getStringExtra("position"));
    }

    @Test
    public void categoryGroupsLoadPageAfterPageAndUpGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Click_On_Categories.class).putExtra("position", "SPORTS");
        Click_On_Categories screen = Robolectric.buildActivity(Click_On_Categories.class, intent).setup().get();
        assertEquals("SPORTS", screen.getSupportActionBar().getTitle());
        // The first request carries the category and an empty limit; nextBody waits up to 10 s for
        // it to arrive.
        assertEquals("group_category=SPORTS&limit=", api.nextBody());

        RecyclerView list = screen.findViewById(R.id.RecyclerView);
        api.answerFirstPage(list);

        Host.scrollToEnd(list);
        // With twelve rows shown, the next request sends limit=12, so limit works as the offset of
        // the next page.
        assertEquals("group_category=SPORTS&limit=12", api.nextBody());
        api.server.enqueue(Host.page("SPORTS", 12, 24));
        // 24 can only mean 24 rows with no loading row: 23 rows plus the loading row cannot occur
        // after a 12-row page.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 24);

        // android.R.id.home is the id of the up arrow's menu item; the screen must finish on it.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
