/*
 * The main screen: a bottom navigation bar swaps two fragments in the R.id.layout container, with
 * a banner ad below. It opens on ShowGroups_Whatsapp, and the navigation listener replaces the
 * container's fragment and retitles the toolbar for each tab. Back must be pressed twice to leave,
 * and the banner is destroyed with the activity.
 */
package telrevio.girlsnumber.Activity.Groups.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import telrevio.girlsnumber.Activity.Api.ApiCalls;
import telrevio.girlsnumber.R;

public class Group extends AppCompatActivity {
    com.facebook.ads.AdView adView;
    ApiCalls apiCalls;
    private boolean isRunning = true;
    private LinearLayout layout;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each recognised tab creates a new fragment instance and replaces whatever fills the
            // container. Any other item ID returns false, so the navigation bar does not mark it
            // as selected.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    getSupportActionBar().setTitle("Group Categories");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Categories categories = new Categories();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // replace drops the current fragment, and the transaction is not added to the
                    // back stack, so Back never returns to the previous tab.
                    fragmentTransaction.replace(R.id.layout, categories);
                    fragmentTransaction.commit();

                    return true;

                case R.id.navigation_dashboard:
                    getSupportActionBar().setTitle("New Groups");
                    FragmentManager fragmentManagers = getSupportFragmentManager();
                    ShowGroups_Whatsapp showGroups_whatsapp = new ShowGroups_Whatsapp();
                    FragmentTransaction fragmentTransaction2 = fragmentManagers.beginTransaction();
                    fragmentTransaction2.replace(R.id.layout, showGroups_whatsapp);
                    fragmentTransaction2.commit();


                    return true;
            }
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        AudienceNetworkAds.initialize(Group.this);
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        layout = findViewById(R.id.layout);
        getSupportActionBar().setTitle("Groups");

        // The starting fragment is the same one the dashboard tab shows, although the toolbar
        // title here is "Groups" rather than "New Groups".
        FragmentManager fragmentManager = getSupportFragmentManager();
        ShowGroups_Whatsapp showGroups_whatsapp = new ShowGroups_Whatsapp();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout, showGroups_whatsapp);
        fragmentTransaction.commit();
        // The banner unit ID is read from the "b1" preference that Splash stores, with
        // R.string.banner as the fallback.
        adView = new com.facebook.ads.AdView(Group.this,
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("b1", getResources().getString(R.string.banner)), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Counts back presses. It is never reset, so after the first warning any later back press
     * exits.
     */
    int count = 0;

    @Override
    public void onBackPressed() {
        // The first press only shows a toast and increments count; every later press falls through
        // to the normal back behaviour.
        if (count == 0) {
            Toast.makeText(this, "Press Back Again to Exit", Toast.LENGTH_SHORT).show();
            count++;
        } else {
            super.onBackPressed();
        }
    }

}
