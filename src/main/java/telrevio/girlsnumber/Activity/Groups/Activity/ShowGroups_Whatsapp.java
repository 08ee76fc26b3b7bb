/*
 * Shows a paged list of WhatsApp group entries inside a fragment and runs a Facebook Audience
 * Network interstitial ad alongside it. onCreateView builds the list, its adapter and a NoPaginate
 * helper. Each load-more signal from NoPaginate calls callDb, whose Retrofit callback appends the
 * page to the shared list, refreshes the adapter and hides both loading indicators. The limit
 * field carries the server's total count from one response into the next request. The interstitial
 * is created in onCreateView, offered again after ten seconds and on each onResume, and the
 * handler and ad are released in onDestroy.
 */
package telrevio.girlsnumber.Activity.Groups.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import telrevio.girlsnumber.Activity.Api.ApiCalls;
import telrevio.girlsnumber.Activity.Api.Instance;
import telrevio.girlsnumber.Activity.Groups.Adapter.CustomLoadingItem;
import telrevio.girlsnumber.Activity.Groups.Adapter.MyShowGroups_Adapter;
import telrevio.girlsnumber.Activity.Model.GetGroupPojo;
import telrevio.girlsnumber.Activity.Model.Value;
import telrevio.girlsnumber.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.paginate.NoPaginate;

public class ShowGroups_Whatsapp extends Fragment  {
    private RecyclerView recyclerView;
    /**
     * Backing list shared by reference with MyShowGroups_Adapter; callDb appends to it, and the
     * adapter shows new rows only after notifyDataSetChanged.
     */
    private ArrayList<Value> getAllGroupModels_ArrayList;
    private SpinKitView progressBar;
    /**
     * Request parameter for get_groups: empty before the first successful response, then the
     * string form of the last getTotalCount(), so a count of 40 becomes "40".
     */
    String limit = "";
    MyShowGroups_Adapter adapter;
    NoPaginate noPaginate;
    int count = 0;
    private static final String TAG = "ShowGroups_Whatsapp";
    private InterstitialAd mInterstitialAd;
    /**
     * Handler bound to the thread that constructs the fragment, used only for the delayed ad
     * check; onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_groups__whatsapp, container, false);

        AudienceNetworkAds.initialize(getActivity());

        // The ad unit id comes from the app's private preferences under key i1, falling back to
        // the R.string.inter resource when that key is absent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        mInterstitialAd = new InterstitialAd(getActivity(),
                sharedPreferences.getString("i1", getResources().getString(R.string.inter)));
        mInterstitialAd.loadAd();
        // Ten seconds after the view is created, show the ad if it has finished loading, otherwise
        // start another load so a later onResume can show it; onDestroy removes this runnable so
        // it cannot fire on a destroyed fragment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                } else {
                    mInterstitialAd.loadAd();
                }
            }
        }, 10000);

        getAllGroupModels_ArrayList = new ArrayList<>();
        // Reset so the first request after the view is created is sent with an empty limit.
        limit = "";

        progressBar = view.findViewById(R.id.spin_kit);
        recyclerView = view.findViewById(R.id.RecyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this same list instance, so appends in callDb need no new adapter.
        adapter = new MyShowGroups_Adapter(getActivity(), getAllGroupModels_ArrayList);
        recyclerView.setAdapter(adapter);

        // NoPaginate calls onLoadMore as the list nears its end; the loading row stays visible
        // until callDb's response or failure hides it.
        noPaginate = NoPaginate.with(recyclerView)
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        noPaginate.showLoading(true);
                        callDb();
                    }
                })
                .setCustomLoadingItem(new CustomLoadingItem())
                .build();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground shows the interstitial if one is ready, or starts loading
        // one if not.
        showAds();
    }

    private void showAds() {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            mInterstitialAd.loadAd();
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable and message on this handler, including the
        // ten-second ad check.
        handler.removeCallbacksAndMessages(null);
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Nothing is fetched directly from onCreateView; pages arrive only through NoPaginate's
     * onLoadMore, and all list and view updates happen inside the asynchronous callback below.
     */
    private void callDb() {
        ApiCalls apiCalls = Instance.getRetrofit().create(ApiCalls.class);
        Call<GetGroupPojo> call = apiCalls.get_groups(limit);
        call.enqueue(new Callback<GetGroupPojo>() {
            @Override
            public void onResponse(Call<GetGroupPojo> call, Response<GetGroupPojo> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: " + response.body());
                    // On success the body's total count becomes the limit sent with the next page
                    // request.
                    limit = String.valueOf(response.body().getTotalCount());
                    // LinkedHashSet drops entries that Value's equals and hashCode treat as the
                    // same while keeping server order, but only within this page; rows already in
                    // the list are not compared.
                    LinkedHashSet<Value> hashSet = new LinkedHashSet<>(response.body().getValue());
                    getAllGroupModels_ArrayList.addAll(hashSet);
                }
                // This runs for non-2xx responses too, so the loading row and spinner are cleared
                // whatever the status, with nothing appended.
                recyclerView.getAdapter().notifyDataSetChanged();
                noPaginate.showLoading(false);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GetGroupPojo> call, Throwable t) {
                // On a network or parsing failure nothing is appended and limit is unchanged, so
                // the next load-more repeats the same request.
                noPaginate.showLoading(false);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unbinds the pagination helper from the RecyclerView; the null check covers detaching
        // before onCreateView ever ran.
        if (noPaginate != null) {
            noPaginate.unbind();
        }
    }

}
