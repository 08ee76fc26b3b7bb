/*
 * Lists the groups of one category and loads more as the user scrolls to the end. The category
 * name arrives in the "position" intent extra and is both the toolbar title and the group_category
 * sent to the server. callDb runs once at start and again whenever a drag reaches the last item,
 * appending each response into the list shared with the adapter. A Handler shows an interstitial
 * ad after ten seconds, two banners load into fixed containers, and onDestroy tears all of these
 * down. Ad unit IDs are read from shared preferences that Splash writes, with string resources as
 * the fallback.
 */
package telrevio.girlsnumber.Activity.Groups.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import telrevio.girlsnumber.Activity.Api.ApiCalls;
import telrevio.girlsnumber.Activity.Api.Instance;
import telrevio.girlsnumber.Activity.Groups.Adapter.Click_On_CategoriesAdapter;
import telrevio.girlsnumber.Activity.Model.GetGroupPojo;
import telrevio.girlsnumber.Activity.Model.Value;
import telrevio.girlsnumber.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Click_On_Categories extends AppCompatActivity {
    private SpinKitView progressBar;
    private RecyclerView recyclerView;
    ArrayList<Value> list;
    LinearLayoutManager manager;
    Click_On_CategoriesAdapter adapter;
    int currentItem;
    int totalItem;
    int scrolledItem;
    /**
     * Starts empty. After each successful response it holds the total count the server reported,
     * and the next callDb sends that value back as the limit field.
     */
    String limit = "";
    /**
     * Set when a drag begins and cleared once a load is triggered, so one drag to the end causes
     * at most one request.
     */
    Boolean isScrolling = false;
    ApiCalls apiCalls;
    String position_name;
    private InterstitialAd mInterstitialAd;
    private final Handler handler = new Handler();
    com.facebook.ads.AdView adView;
    AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click__on__categories);
        AudienceNetworkAds.initialize(Click_On_Categories.this);


        // The interstitial unit ID comes from the "i1" preference. If Splash never stored it,
        // R.string.inter is used.
        mInterstitialAd = new InterstitialAd(Click_On_Categories.this, getSharedPreferences(getPackageName(),MODE_PRIVATE).getString("i1", getResources().getString(R.string.inter)));

        mInterstitialAd.loadAd();


        // Shows the interstitial if it finished loading by the time this runs; otherwise it starts
        // another load, and onResume can show it later.
        Runnable r = new Runnable() {
            public void run() {

                if (mInterstitialAd.isAdLoaded()) {

                    mInterstitialAd.show();

                } else {
                    mInterstitialAd.loadAd();
                }
            }
        };

        // The runnable fires once, ten seconds after creation. onDestroy removes it, so it cannot
        // touch a destroyed activity.
        handler.postDelayed(r, 10000);


        // Both banners use the same "b1" unit ID and are added to their containers before loading,
        // so each shows in place when ready.
        adView = new AdView(Click_On_Categories.this,
                getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("b1", getResources().getString(R.string.banner)), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView1  = new AdView(Click_On_Categories.this,
                getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("b1", getResources().getString(R.string.banner)), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer1 = findViewById(R.id.banner_container1);
        adContainer1.addView(adView1);
        adView1.loadAd();




        progressBar = findViewById(R.id.Progressbar);
        recyclerView = findViewById(R.id.RecyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        // The "position" extra is both the screen title and the category filter for every request.
        position_name = getIntent().getExtras().getString("position", null);
        getSupportActionBar().setTitle(position_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);

        manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // The adapter holds this same list instance, so appending to list and calling
        // notifyDataSetChanged is how new rows appear.
        adapter = new Click_On_CategoriesAdapter(Click_On_Categories.this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The first page is requested before the scroll listener exists, so the initial load does
        // not depend on user input.
        callDb();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag arms loading. Programmatic or settling scroll alone never sets
                // isScrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItem = manager.getChildCount();
                totalItem = manager.getItemCount();
                scrolledItem = manager.findFirstVisibleItemPosition();

                if (isScrolling) {
                    // Visible children plus the first visible position equal the item count only
                    // when the last item is on screen. For example, 20 items with 4 visible
                    // starting at position 16 gives 4 + 16 = 20, so another page is requested.
                    if ((currentItem + scrolledItem == totalItem)) {

                        // Cleared before the request so further onScrolled calls during the same
                        // drag do not start duplicate loads.
                        isScrolling = false;
                        callDb();
                    }
                }

            }
        });
    }

    private void callDb() {
        progressBar.setVisibility(View.VISIBLE);
        // A new client and service are built for each request. The result arrives asynchronously
        // and is applied on the main thread by Retrofit's Android callback executor.
        Instance.getRetrofit().create(ApiCalls.class).get_groupsCategory(position_name, limit).enqueue(new Callback<GetGroupPojo>() {
            @Override
            public void onResponse(Call<GetGroupPojo> call, Response<GetGroupPojo> response) {
                if (response.isSuccessful()) {
                    // Stores the server's total count as the next limit.
                    limit = String.valueOf(response.body().getTotalCount());
                    // The LinkedHashSet removes duplicate Value entries within one response,
                    // comparing them by Value's equals and hashCode, while keeping server order.
                    // It does not compare against rows already in list.
                    LinkedHashSet<Value> hashSet = new LinkedHashSet<Value>(response.body().getValue());
                    list.addAll(hashSet);
                }
                // Runs even for an unsuccessful response, so the spinner is always hidden and the
                // adapter refreshed once the call completes.
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GetGroupPojo> call, Throwable t) {
                // On a network failure the list is left unchanged and only the spinner is hidden.
                // A later drag to the end calls callDb again.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        super.onBackPressed();
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen either shows a loaded interstitial or starts loading one, in
        // addition to the delayed attempt from onCreate.
        if (mInterstitialAd.isAdLoaded()) {

            mInterstitialAd.show();

        } else {
            mInterstitialAd.loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, including the delayed
        // interstitial, before the ad objects are destroyed.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }

        if (adView1 != null) {
            adView1.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
