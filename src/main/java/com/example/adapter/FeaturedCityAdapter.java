/*
 * Lists featured cities as clickable rows with a job count, and lets the caller narrow them by a
 * case-insensitive name filter. A click opens SearchActivity with an empty search term and the
 * city as location. The constructor keeps the caller's list for display and a separate snapshot of
 * its contents for filtering, and it captures ad settings from Constant. Each click increments the
 * static Constant.AD_COUNT_HOME; on reaching the home cadence, the click may first load and show a
 * Google Mobile Ads interstitial, and every outcome of that attempt ends in the same navigation.
 * filter rebuilds the displayed list from the snapshot and calls notifyDataSetChanged.
 */
package com.example.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.item.ItemCity;
import com.example.item.ItemSettings;
import com.example.util.Constant;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brinoro.jobsinsingapore.R;
import com.brinoro.jobsinsingapore.SearchActivity;
import com.tmclients.technoutils.Logger;

import java.util.ArrayList;
import java.util.Locale;

public class FeaturedCityAdapter extends RecyclerView.Adapter<FeaturedCityAdapter.ItemRowHolder> {

    /**
     * The caller's list, held by reference; filter clears and refills it in place, so the caller's
     * own list changes too.
     */
    private ArrayList<ItemCity> dataList;
    private Context mContext;
    /**
     * Snapshot of dataList's contents taken at construction; filter always draws from it, so
     * cities added to dataList later are dropped on the next filter call.
     */
    private ArrayList<ItemCity> arraylist;
    private Logger logger;
    /**
     * Filled once in the constructor from Constant; only the home cadence and home interstitial
     * fields are read here.
     */
    private ItemSettings settings;
    /**
     * Most recent loaded interstitial, replaced on each successful load.
     */
    InterstitialAd interstitialAd;
    /**
     * Set by Loaddialog before each "google" ad request and dismissed by the callback that ends
     * the attempt.
     */
    ProgressDialog pDialog;
    /**
     * Status string from the Logger; null drops into the NullPointerException handler, which
     * navigates without an ad.
     */
    String STATUS;


    public FeaturedCityAdapter(Context context, ArrayList<ItemCity> dataList) {
        this.dataList = dataList;
        this.mContext = context;
        // Copied before any filtering so that filtering with an empty string can restore the full
        // list.
        arraylist = new ArrayList<>();
        arraylist.addAll(dataList);
        logger = new Logger(mContext, Constant.LOGGERSAVINGKEY, "JOBS_APP");

        if (settings == null) {
            settings = new ItemSettings(
                    Constant.isBannerAd,
                    Constant.adMobBannerId,
                    Constant.fbBannerId,
                    Constant.adMobPublisherId,
                    Constant.isSplashInterstitialAd,
                    Constant.isListingInterstitial,
                    Constant.isCategoryInterstitial,
                    Constant.isHomeInterstitial,
                    Constant.isLatestBtnInterstitial,
                    Constant.adMobSplashInterstitialId,
                    Constant.app_open_ad_splash_id,
                    Constant.adMobListingInterstitialId,
                    Constant.adMobCategoryInterstitialId,
                    Constant.adMobHomeInterstitialId,
                    Constant.adMobLatestBtnInterstitialId,
                    Constant.fbSplashInterstitialId,
                    Constant.fbListingInterstitialId,
                    Constant.fbCategoryInterstitialId,
                    Constant.fbHomeInterstitialId,
                    Constant.fbLatestBtnInterstitialId,
                    Constant.AD_COUNT_SHOW_LISTING,
                    Constant.AD_COUNT_SHOW_CATEGORY,
                    Constant.AD_COUNT_SHOW_HOME,
                    Constant.AD_COUNT_SHOW_LATESTBTN,
                    Constant.isNativeAd,
                    Constant.nativeID,
                    Constant.NATIVE_MAIN_AD_COUNT,
                    Constant.isNativeHomeAd,
                    Constant.nativeHomeId
            );
        }

    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, since RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_featured_list_city, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int position) {
        // Final so the click listener and the later ad callbacks use the city bound at this
        // position.
        final ItemCity singleItem = dataList.get(position);

        holder.text.setText(singleItem.getCityName());
        holder.num_city_jobs.setText(singleItem.getCityJobsNum());

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same static counter FeaturedCategoryAdapter increments, so clicks on either
                // list count toward one cadence. With a threshold of 2, a category click followed
                // by a city click makes the city click try an ad.
                Constant.AD_COUNT_HOME++;
                if (Constant.AD_COUNT_HOME == settings.getAD_COUNT_SHOW_HOME()) {
                    Constant.AD_COUNT_HOME = 0;
                    // Fetched per due click, so a newly posted status applies to the next attempt.
                    STATUS = logger.RETURNADSTATUS();
                    // Guards only the synchronous checks below; the ad callbacks run later and are
                    // outside this try.
                    try {
                        if (STATUS.equals("ACTIVE")) {
                            // Only "google" triggers an ad request; other network values open the
                            // search directly.
                            if (settings.getIsHomeInterstitial().equals("google")) {
                                // Non-cancelable progress dialog shown while the ad loads; each
                                // callback below must dismiss it.
                                Loaddialog();
                                AdRequest interstitialRequest = new AdRequest.Builder().build();
                                // Returns immediately, and the outcome arrives later through this
                                // callback object.
                                InterstitialAd.load(mContext, settings.getAdMobHomeInterstitialId(), interstitialRequest,
                                        new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                super.onAdFailedToLoad(loadAdError);
                                                // A failed load still opens the city search, so the
                                                // click always leads somewhere.
                                                pDialog.dismiss();
                                                Intent intent = new Intent(mContext, SearchActivity.class);
                                                // An empty search term with the city as location
                                                // lets SearchActivity list that city's jobs without
                                                // a keyword.
                                                intent.putExtra("search", "");
                                                intent.putExtra("location", singleItem.getCityName());
                                                mContext.startActivity(intent);
                                            }

                                            @Override
                                            public void onAdLoaded(InterstitialAd interstitialAd1) {
                                                super.onAdLoaded(interstitialAd1);
                                                interstitialAd = interstitialAd1;
                                                // The cast requires an Activity context; the
                                                // full-screen callback is set after show is called.
                                                interstitialAd.show((Activity) mContext);
                                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdClicked() {
                                                        super.onAdClicked();
                                                        // Logs the click under a network-specific label,
                                                        // then adds it to the shared ad click total.
                                                        if (settings.getIsHomeInterstitial().equals("google")) {
                                                            logger.LOGACTIVITY(Constant.POST_USERSTATUS, "FEATURED_CITY_INTERSTITAL_ADMOB");
                                                        } else if (settings.getIsHomeInterstitial().equals("facebook")) {
                                                            logger.LOGACTIVITY(Constant.POST_USERSTATUS, "FEATURED_CITY_INTERSTITAL_FACEBOOK");
                                                        }
                                                        Constant.SPLASHADVIEWS++;
                                                        // When the total reaches TOTALADVIEWS, a "BLOCKED"
                                                        // status is posted through the Logger; SPLASHADVIEWS
                                                        // keeps counting afterwards.
                                                        if (Constant.SPLASHADVIEWS >= Constant.TOTALADVIEWS) {
                                                            logger.LOGSTATUS(Constant.UPDATE_USERSTATUS, "BLOCKED");
                                                        }
                                                    }

                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        super.onAdDismissedFullScreenContent();
                                                        // Normal end of a shown ad: the dialog from
                                                        // Loaddialog is cleared before navigating.
                                                        pDialog.dismiss();
                                                        Constant.ADCLOSED++;
                                                        // Close counter wraps to 0 on reaching TOTALADCLOSE,
                                                        // so with a limit of 3 the counts run 1, 2, then
                                                        // back to 0.
                                                        if (Constant.ADCLOSED >= Constant.TOTALADCLOSE) {
                                                            Constant.ADCLOSED = 0;
                                                        }
                                                        Intent intent = new Intent(mContext, SearchActivity.class);
                                                        intent.putExtra("search", "");
                                                        intent.putExtra("location", singleItem.getCityName());
                                                        mContext.startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        super.onAdFailedToShowFullScreenContent(adError);
                                                        // The ad could not be shown, so the dialog is
                                                        // cleared and the city search opens anyway.
                                                        pDialog.dismiss();
                                                        Intent intent = new Intent(mContext, SearchActivity.class);
                                                        intent.putExtra("search", "");
                                                        intent.putExtra("location", singleItem.getCityName());
                                                        mContext.startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onAdImpression() {
                                                        super.onAdImpression();
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                        super.onAdShowedFullScreenContent();
                                                    }
                                                });
                                            }
                                        });
                            } else if (settings.getIsHomeInterstitial().equals("facebook")) {

                                // No ad request is made for "facebook" here; the search opens at
                                // once.
                                Intent intent = new Intent(mContext, SearchActivity.class);
                                intent.putExtra("search", "");
                                intent.putExtra("location", singleItem.getCityName());
                                mContext.startActivity(intent);
                            } else {

                                // Unknown network value: navigate without an ad.
                                Intent intent = new Intent(mContext, SearchActivity.class);
                                intent.putExtra("search", "");
                                intent.putExtra("location", singleItem.getCityName());
                                mContext.startActivity(intent);
                            }
                        } else {
                            // Status is not "ACTIVE": no ad for this cycle, and the counter has
                            // already restarted from 0.
                            Intent intent = new Intent(mContext, SearchActivity.class);
                            intent.putExtra("search", "");
                            intent.putExtra("location", singleItem.getCityName());
                            mContext.startActivity(intent);
                        }
                    } catch (NullPointerException e) {

                        // Null status or null network name ends up here, and the search still
                        // opens.
                        Intent intent = new Intent(mContext, SearchActivity.class);
                        intent.putExtra("search", "");
                        intent.putExtra("location", singleItem.getCityName());
                        mContext.startActivity(intent);
                    }

                } else {

                    // Clicks below the cadence go straight to the search.
                    Intent intent = new Intent(mContext, SearchActivity.class);
                    intent.putExtra("search", "");
                    intent.putExtra("location", singleItem.getCityName());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list instead of throwing.
        return (null != dataList ? dataList.size() : 0);
    }

    /**
     * Finds the row's views once per inflation; lyt_parent receives the whole-row click.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {

        TextView text, num_city_jobs;
        LinearLayout lyt_parent;

        public ItemRowHolder(View view) {
            super(view);

            text = view.findViewById(R.id.text_job_city);
            num_city_jobs = view.findViewById(R.id.num_city_jobs);
            lyt_parent = view.findViewById(R.id.rootLayout);
        }
    }

    /**
     * Replaces the displayed rows with the snapshot entries whose name contains the text, ignoring
     * case. For example, "WEST" becomes "west" and keeps "West Coast" and "Westgate" but drops
     * "Jurong".
     */
    public void filter(String characterText) {
        // Needs a non-null argument, since toLowerCase on null throws; the default locale is used
        // on both sides so the comparison stays consistent.
        characterText = characterText.toLowerCase(Locale.getDefault());
        // Clears the shared list first, so it holds only matching rows afterwards.
        dataList.clear();
        // An empty query restores every city from the snapshot, in its original order.
        if (characterText.length() == 0) {
            dataList.addAll(arraylist);

        } else {
            for (ItemCity wp : arraylist) {
                // Substring match, so a query matching nothing leaves the list empty and shows no
                // rows.
                if (wp.getCityName().toLowerCase(Locale.getDefault()).contains(characterText)) {
                    dataList.add(wp);
                }
            }
        }
        // Refreshes every row, since any number of rows may have been added or removed.
        notifyDataSetChanged();
    }

    /**
     * Each call builds and shows a new dialog, replacing the field's earlier reference, which the
     * ad callbacks later dismiss.
     */
    public void Loaddialog() {
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

    }
}
