/*
 * The launch screen: if the device reports a connection, it fetches ad unit IDs from the server,
 * stores them in shared preferences, starts push notifications, greets the user and opens Group.
 * Other screens read these stored IDs by key, so this request must succeed before them to give
 * them server values. On no connection, a failed call or an unsuccessful response it only shows a
 * warning toast and stays on this screen without retrying.
 */
package telrevio.girlsnumber.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.onesignal.OneSignal;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Calendar;

import telrevio.girlsnumber.Activity.Api.ApiCalls;
import telrevio.girlsnumber.Activity.Api.GlobalData;
import telrevio.girlsnumber.Activity.Api.Instance;
import telrevio.girlsnumber.Activity.Groups.Activity.Group;
import telrevio.girlsnumber.Activity.Model.AdsPojo;
import telrevio.girlsnumber.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    ApiCalls apiCalls;
    SpinKitView progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        progressBar = findViewById(R.id.spin_kit);

        GlobalData globalData = new GlobalData(Splash.this);
        // The connectivity check runs once at creation. Without a connection no request is made at
        // all.
        if (globalData.isConnectingToInternet()){
            apiCalls = Instance.getRetrofit().create(ApiCalls.class);
            apiCalls.ads().enqueue(new Callback<AdsPojo>() {
                @Override
                public void onResponse(Call<AdsPojo> call, Response<AdsPojo> response) {
                    if (response.isSuccessful()){
                        AdsPojo adsPojo=response.body();
                        // Each ID is written under its own key and committed synchronously, so the
                        // values are on disk before Group starts. The keys b1 to b3 hold banners
                        // and i1 to i5 hold interstitials.
                        getSharedPreferences(getPackageName(),MODE_PRIVATE).edit().putString("b1",adsPojo.getBanner1()).commit();
                        getSharedPreferences(getPackageName(),MODE_PRIVATE).edit().putString("b2",adsPojo.getBanner2()).commit();
                        getSharedPreferences(getPackageName(),MODE_PRIVATE).edit().putString("b3",adsPojo.getBanner3()).commit();
                        getSharedPreferences(getPackageName(),MODE_PRIVATE).edit().putString("i1",adsPojo.getInt1()).commit();
                        getSharedPreferences(getPackageName(),MODE_PRIVATE).edit().putString("i2",adsPojo.getInt2()).commit();
                        getSharedPreferences(getPackageName(),MODE_PRIVATE).edit().putString("i3",adsPojo.getInt3()).commit();
                        getSharedPreferences(getPackageName(),MODE_PRIVATE).edit().putString("i4",adsPojo.getInt4()).commit();
                        getSharedPreferences(getPackageName(),MODE_PRIVATE).edit().putString("i5",adsPojo.getInt5()).commit();
                        // Push notifications start only after a successful ad fetch. Notifications
                        // that arrive while the app is in the foreground are shown as system
                        // notifications.
                        OneSignal.startInit(Splash.this)
                                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                                .unsubscribeWhenNotificationsAreDisabled(true)
                                .init();
                        // The greeting toast is queued before the switch to Group and can still
                        // show after this activity finishes.
                        getTimeFromAndroid();
                        startActivity(new Intent(Splash.this, Group.class));
                        finish();
                    } else {
                        // A reply that arrives but is not successful gets the same internet
                        // warning as a network failure.
                        TastyToast.makeText(Splash.this, "  Turn On Your Internet ", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                    }

                }

                @Override
                public void onFailure(Call<AdsPojo> call, Throwable t) {
                    // Called for network or conversion errors. The user stays on the splash
                    // screen, and only a relaunch tries again.
                    TastyToast.makeText(Splash.this, "  Turn On Your Internet ", TastyToast.LENGTH_LONG, TastyToast.WARNING);

                }
            });
        }
        else
            {
            TastyToast.makeText(Splash.this, "  Turn On Your Internet ", TastyToast.LENGTH_LONG, TastyToast.WARNING);
            }


    }

    /**
     * Chooses a greeting from the local hour of day.
     */
    private void getTimeFromAndroid() {
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        // HOUR_OF_DAY is always 0 to 23, so exactly one branch fires. Hours 0 to 11 give morning,
        // 12 to 15 afternoon, 16 to 20 evening and 21 to 23 night; for example, 15 gives "Good
        // Afternoon" and 16 gives "Good Evening".
        if (timeOfDay >= 0 && timeOfDay < 12) {
            TastyToast.makeText(Splash.this, "Good Morning", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            TastyToast.makeText(Splash.this, "Good Afternoon", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            TastyToast.makeText(Splash.this, "Good Evening", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            TastyToast.makeText(Splash.this, "Good Night", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
        }
    }
}
