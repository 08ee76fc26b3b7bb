/*
 * Checks what tapping Join, and tapping the row itself, does for the second group in both New
 * Groups (Group) and a category's list (Click_On_Categories) as WhatsApp packages appear. With
 * neither package installed, a tap only shows a warning toast. With only com.whatsapp.w4b
 * installed, the link opens in that package. Once com.whatsapp is installed as well, it is chosen
 * instead. Both first pages are queued before the screens are built, because each activity sends
 * its request as soon as it is set up.
 */
package telrevio.girlsnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import telrevio.girlsnumber.Activity.Groups.Activity.Click_On_Categories;
import telrevio.girlsnumber.Activity.Groups.Activity.Group;

/** Join and a tap on the row, in New Groups and in a category's groups. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    /**
     * Kept in a field so clickJoinAndRow can run the same checks on each screen.
     */
    private Activity[] screens;

    @Rule
    public final Host api = new Host();

    @Test
    public void joinOpensWhatsAppElseBusinessElseWarns() throws Exception {
        // With checkActivities(true), startActivity throws when no installed activity resolves the
        // intent, as on a device, so the fake installs below decide what can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Two identical answers of three groups, one per screen, so it does not matter which
        // screen's request comes first.
        api.server.enqueue(Host.page("SPORTS", 0, 3));
        api.server.enqueue(Host.page("SPORTS", 0, 3));
        screens = new Activity[] {
                Robolectric.buildActivity(Group.class).setup().get(),
                Robolectric.buildActivity(Click_On_Categories.class, new Intent(RuntimeEnvironment.getApplication(),
                        Click_On_Categories.class).putExtra("position", "SPORTS")).setup().get()};
        for (Activity screen : screens) {
            RecyclerView list = screen.findViewById(R.id.RecyclerView);
            Host.waitFor(() -> list.getAdapter().getItemCount() == 3);
        }

        // The order changes one thing at a time: w4b alone must be used, then adding com.whatsapp
        // must switch to it although w4b is still installed.
        clickJoinAndRow(null);
        install("com.whatsapp.w4b");
        clickJoinAndRow("com.whatsapp.w4b");
        install("com.whatsapp");
        clickJoinAndRow("com.whatsapp");
    }

    /** Clicks Join and the row of the second group on each screen: opened in the app, or warned. */
    private void clickJoinAndRow(String app) {
        for (Activity screen : screens) {
            View row = ((RecyclerView) screen.findViewById(R.id.RecyclerView)).findViewHolderForAdapterPosition(1).itemView;
            // The Join button and the row itself must behave the same, so both get the same
            // checks.
            for (View view : new View[] {row.findViewById(R.id.join), row}) {
                // Clearing toasts before each click keeps an earlier toast from passing the
                // warning check.
                ShadowToast.reset();
                view.performClick();
                // getNextStartedActivity also removes the intent, so each click is judged only by
                // what it started itself.
                Intent started = shadowOf(screen).getNextStartedActivity();
                if (app == null) {
                    assertNull(started);
                    assertEquals(" WhatsApp Not Installed ", ShadowToast.getTextOfLatestToast());
                } else {
                    assertEquals(app, started.getPackage());
                    assertEquals(Intent.ACTION_VIEW, started.getAction());
                    assertEquals("https://chat.whatsapp.com/g1", started.getDataString());
                }
            }
        }
    }

    private void install(String app) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity class name only has to exist in the fake package manager; resolution
        // depends on the package and the filter.
        ComponentName activity = new ComponentName(app, app + ".Main");
        packages.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // startActivity adds CATEGORY_DEFAULT to implicit intents, so without it in the filter the
        // https VIEW intent would not resolve to this package.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(activity, filter);
    }
}
