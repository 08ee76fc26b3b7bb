/*
 * Unlike the tests, it declares no Host rule, so it registers Picasso's provider itself and the
 * API address must come from outside. The next screen is built from the class name in Splash's
 * intent, with that intent passed along, so whatever Splash chooses is what runs. That screen
 * counts as loaded once spin_kit turns GONE. print then walks the content view depth first and
 * prints visible texts in layout order.
 */
package telrevio.girlsnumber;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrevio.girlsnumber.Activity.Splash;

/**
 * The start (README): does the Android host's part against the API at -Dapi.url: launches Splash,
 * then the activity that it starts, and prints that screen's title and texts once its list loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "telrevio.girlsnumber.com.squareup.picasso");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // If Splash does not finish within 10 s, Host.waitFor fails the run here.
        Host.waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass throws ClassCastException if the started activity is not an
        // AppCompatActivity, which getSupportActionBar below needs.
        AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(AppCompatActivity.class), next).setup().get();
        // The screen must contain a view with id spin_kit; otherwise findViewById gives null and
        // this throws inside waitFor.
        Host.waitFor(() -> screen.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + screen.getSupportActionBar().getTitle());
        print(screen.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; other leaf views print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
