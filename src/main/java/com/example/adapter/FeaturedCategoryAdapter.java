/*
 * Shows featured job categories as clickable rows. A click normally opens CategoryItemActivity for
 * that category, but on every Nth click, counted in a shared static counter, it may first try to
 * show a full-screen Google Mobile Ads interstitial. The constructor captures ad settings from
 * Constant, onCreateViewHolder inflates each row, ItemRowHolder finds its views, and
 * onBindViewHolder fills the texts and wires the click listener. Every path through the listener
 * ends in the same navigation, with the category id and name as extras: no ad due, inactive
 * status, another network value, a null value, a failed load, a failed show, or a dismissed ad.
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

import com.example.item.ItemCategory;
import com.example.item.ItemSettings;
import com.example.util.Constant;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brinoro.jobsinsingapore.CategoryItemActivity;
import com.brinoro.jobsinsingapore.R;
import com.tmclients.technoutils.Logger;

import java.util.ArrayList;

public class FeaturedCategoryAdapter extends RecyclerView.Adapter<FeaturedCategoryAdapter.ItemRowHolder> {

    /**
     * Held by reference, not copied, so rows reflect whatever the caller's list holds at bind
     * time; a null list yields zero rows through getItemCount.
     */
    private ArrayList<ItemCategory> dataList;
    private Context mContext;
    private Logger logger;
    /**
     * Built once in the constructor from the Constant fields as they stand then. The click
     * listener reads the cadence, network name and unit id from here, while the running counters
     * stay in Constant.
     */
    private ItemSettings settings;
    /**
     * Holds the most recently loaded interstitial; it is replaced on each successful load and used
     * only to show the ad and attach its full-screen callback.
     */
    InterstitialAd interstitialAd;
    /**
     * Created anew by Loaddialog on each "google" ad attempt and dismissed by whichever load or
     * show callback ends that attempt.
     */
    ProgressDialog pDialog;
    /**
     * Last ad status string returned by the Logger; a null value makes the equals call below
     * throw, which lands in the NullPointerException handler and navigates without an ad.
     */
    String STATUS;


    public FeaturedCategoryAdapter(Context context, ArrayList<ItemCategory> dataList) {
        this.dataList = dataList;
        this.mContext = context;
        logger = new Logger(mContext, Constant.LOGGERSAVINGKEY, "JOBS_APP");

        if (settings == null) {
            // Gathers the ad-related Constant values into one object; this adapter reads only the
            // home cadence and home interstitial fields from it.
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
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // parent still lets the row's layout params resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_featured_list_category, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int position) {
        // Captured as final so the listener and the later asynchronous ad callbacks open the item
        // bound at this position.
        final ItemCategory singleItem = dataList.get(position);

        holder.text.setText(singleItem.getCategoryName());
        holder.num_cat_jobs.setText(singleItem.getCategoryJobsNum());

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The counter is static and shared. With AD_COUNT_SHOW_HOME at 3, clicks one and
                // two navigate at once, and the third resets the counter to 0 and tries an ad.
                Constant.AD_COUNT_HOME++;
                if (Constant.AD_COUNT_HOME == settings.getAD_COUNT_SHOW_HOME()) {
                    Constant.AD_COUNT_HOME = 0;
                    // Read on each due click rather than at construction, so a status change takes
                    // effect on the next ad attempt.
                    STATUS = logger.RETURNADSTATUS();
                    // Catches only what is thrown synchronously in this block, such as a null
                    // status or a null network name; the ad callbacks run later, outside this try.
                    try {
                        if (STATUS.equals("ACTIVE")) {
                            // "google" requests an interstitial with the home unit id; "facebook"
                            // and any other value skip the ad and navigate directly.
                            if (settings.getIsHomeInterstitial().equals("google")) {
                                // Shown before the request so the user sees progress while the ad
                                // loads; it is not cancelable, so the callbacks below dismiss it.
                                Loaddialog();
                                AdRequest interstitialRequest = new AdRequest.Builder().build();
                                // Loading is asynchronous: the listener returns at once, and
                                // navigation happens later in one of the callbacks.
                                InterstitialAd.load(mContext, settings.getAdMobHomeInterstitialId(), interstitialRequest,
                                        new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                super.onAdFailedToLoad(loadAdError);
                                                // The ad failed to load, so the dialog is cleared
                                                // and the category still opens.
                                                pDialog.dismiss();
                                                Intent intent = new Intent(mContext, CategoryItemActivity.class);
                                                intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                                                intent.putExtra("name", singleItem.getCategoryName());
                                                mContext.startActivity(intent);
                                            }

                                            @Override
                                            public void onAdLoaded(InterstitialAd interstitialAd1) {
                                                super.onAdLoaded(interstitialAd1);
                                                interstitialAd = interstitialAd1;
                                                // The cast needs the adapter to have been built with
                                                // an Activity context; any other Context type throws
                                                // ClassCastException here. The full-screen callback
                                                // is attached right after show is called.
                                                interstitialAd.show((Activity) mContext);
                                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdClicked() {
                                                        super.onAdClicked();
                                                        // Logs the click with a fixed label, then counts it
                                                        // toward the shared ad click total.
                                                        if (settings.getIsHomeInterstitial().equals("google")) {
                                                            logger.LOGACTIVITY(Constant.POST_USERSTATUS, "FEATURED_CAT_INTERSTITAL_ADMOB");
                                                        } else if (settings.getIsHomeInterstitial().equals("facebook")) {
                                                            logger.LOGACTIVITY(Constant.POST_USERSTATUS, "FEATURED_CAT_INTERSTITAL_ADMOB");
                                                        }
                                                        Constant.SPLASHADVIEWS++;
                                                        // Once clicks reach TOTALADVIEWS, the Logger posts a
                                                        // "BLOCKED" user status; the click counter itself is
                                                        // not reset here.
                                                        if (Constant.SPLASHADVIEWS >= Constant.TOTALADVIEWS) {
                                                            logger.LOGSTATUS(Constant.UPDATE_USERSTATUS, "BLOCKED");
                                                        }
                                                    }

                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        super.onAdDismissedFullScreenContent();

                                                        // Dismissal is the normal end of a shown ad, so the
                                                        // dialog from Loaddialog is cleared before leaving.
                                                        pDialog.dismiss();
                                                        // Wraps a close counter; with TOTALADCLOSE at 5, the
                                                        // fifth close sets it back to 0.
                                                        Constant.ADCLOSED++;
                                                        if (Constant.ADCLOSED >= Constant.TOTALADCLOSE) {
                                                            Constant.ADCLOSED = 0;
                                                        }
                                                        Intent intent = new Intent(mContext, CategoryItemActivity.class);
                                                        intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                                                        intent.putExtra("name", singleItem.getCategoryName());
                                                        mContext.startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        super.onAdFailedToShowFullScreenContent(adError);
                                                        // The ad loaded but could not be shown, so the click
                                                        // still leads to the category.
                                                        pDialog.dismiss();
                                                        Intent intent = new Intent(mContext, CategoryItemActivity.class);
                                                        intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                                                        intent.putExtra("name", singleItem.getCategoryName());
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

                                // No ad is requested for this network value here; the click
                                // navigates directly.
                                Intent intent = new Intent(mContext, CategoryItemActivity.class);
                                intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                                intent.putExtra("name", singleItem.getCategoryName());
                                mContext.startActivity(intent);
                            } else {

                                // Any unrecognised network value also navigates directly.
                                Intent intent = new Intent(mContext, CategoryItemActivity.class);
                                intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                                intent.putExtra("name", singleItem.getCategoryName());
                                mContext.startActivity(intent);
                            }
                        } else {
                            // Any status other than "ACTIVE" skips the ad for this click; the
                            // counter has already been reset to 0, so the next attempt comes a
                            // full cycle later.
                            Intent intent = new Intent(mContext, CategoryItemActivity.class);
                            intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                            intent.putExtra("name", singleItem.getCategoryName());
                            mContext.startActivity(intent);
                        }
                    } catch (NullPointerException e) {

                        // Reached when the status or the network name is null; navigation still
                        // happens.
                        Intent intent = new Intent(mContext, CategoryItemActivity.class);
                        intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                        intent.putExtra("name", singleItem.getCategoryName());
                        mContext.startActivity(intent);
                    }

                } else {

                    // Below the threshold, no status check or ad request takes place.
                    Intent intent = new Intent(mContext, CategoryItemActivity.class);
                    intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                    intent.putExtra("name", singleItem.getCategoryName());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null-safe, so an adapter built with a null list reports zero rows instead of throwing.
        return (null != dataList ? dataList.size() : 0);
    }

    /**
     * Looks up the three row views once per inflated row so binding does not search again;
     * lyt_parent is the whole-row click target.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {

        TextView text, num_cat_jobs;
        LinearLayout lyt_parent;

        public ItemRowHolder(View view) {
            super(view);

            text = view.findViewById(R.id.text_job_category);
            num_cat_jobs = view.findViewById(R.id.num_cat_jobs);
            lyt_parent = view.findViewById(R.id.rootLayout);
        }
    }

    /**
     * Creates a fresh dialog on each call and replaces the field's earlier reference; the
     * callbacks dismiss whichever dialog is current.
     */
    public void Loaddialog() {
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Loading...");
        // Not cancelable, so back presses cannot hide it while the ad request is pending; only a
        // callback's dismiss removes it.
        pDialog.setCancelable(false);
        pDialog.show();

    }


}
