/*
 * Requests one AdMob native ad for the given unit id. When it arrives, the code inflates the
 * caller's layout, fills whichever asset views that layout has, and appends it to the container.
 * The progress views given to setProgress are shown before the request and hidden on either
 * outcome, so setProgress must come before ShowNativeAd for them to appear. On failure, the error
 * is logged under the place label and the whole container is hidden.
 */
package com.example.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads one native ad and shows it in a container, inflated from the given layout. The view ids
 * name the layout's views; an id of 0 means the layout has no such view.
 */
public class NativeAd {

    /**
     * The AdLoader is built with this context, while inflation uses the activity passed to
     * ShowNativeAd.
     */
    private Context mContext;
    /**
     * Both stay null until setProgress runs. showProgress checks only progress, so txt_loading_ad
     * must be non-null whenever progress is.
     */
    private ProgressBar progress;
    private TextView txt_loading_ad;

    public NativeAd(Context context) {
        this.mContext = context;
    }

    /**
     * The progress bar and text shown while the ad loads.
     */
    public void setProgress(ProgressBar progress, TextView txt_loading_ad) {
        this.progress = progress;
        this.txt_loading_ad = txt_loading_ad;
    }

    /**
     * Each asset id of 0 skips that asset, but layoutId must name a real layout. The load
     * callbacks run later, so the activity and the container must still be usable when the ad
     * loads or fails.
     */
    public void ShowNativeAd(final Activity activity, ADTYPE adtype, String adId, final String place, final LinearLayout nativeAdLayout,
                             final int mediaId, final int iconId, final int layoutId, final int headlineId, final int bodyId,
                             final int advertiserId, final int callToActionId, final int priceId, final int starsId, final int storeId) {
        showProgress(View.VISIBLE);
        AdLoader adLoader = new AdLoader.Builder(mContext, adId)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        showProgress(View.GONE);
                        // With attachToRoot false, the view takes the container's layout params
                        // but is added only by addView below, after its views are filled.
                        View adView = LayoutInflater.from(activity).inflate(layoutId, nativeAdLayout, false);
                        setText(adView, headlineId, nativeAd.getHeadline());
                        setText(adView, bodyId, nativeAd.getBody());
                        setText(adView, advertiserId, nativeAd.getAdvertiser());
                        setText(adView, callToActionId, nativeAd.getCallToAction());
                        setText(adView, priceId, nativeAd.getPrice());
                        setText(adView, storeId, nativeAd.getStore());
                        // An ad may have no icon or no media. Passing null hides the image view,
                        // and the media's main image can itself be null.
                        setImage(adView, iconId, nativeAd.getIcon() == null ? null : nativeAd.getIcon().getDrawable());
                        setImage(adView, mediaId, nativeAd.getMediaContent() == null ? null : nativeAd.getMediaContent().getMainImage());
                        // A native ad may have no star rating. With none the bar is hidden;
                        // otherwise a rating of 4.0 sets the bar to 4.0f.
                        if (starsId != 0) {
                            RatingBar stars = adView.findViewById(starsId);
                            if (nativeAd.getStarRating() == null) {
                                stars.setVisibility(View.GONE);
                            } else {
                                stars.setRating(nativeAd.getStarRating().floatValue());
                            }
                        }
                        // Each successful load appends one more view, so two calls on one
                        // container show two ads.
                        nativeAdLayout.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("NativeAd", place + ": " + loadAdError.getMessage());
                        showProgress(View.GONE);
                        // Hiding the container removes the ad space instead of leaving an empty
                        // box.
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void showProgress(int visibility) {
        // Does nothing when setProgress was never called.
        if (progress != null) {
            progress.setVisibility(visibility);
            txt_loading_ad.setVisibility(visibility);
        }
    }

    /**
     * An ad that has no text for a view hides it.
     */
    private static void setText(View adView, int id, String text) {
        // An id of 0 leaves the layout alone for that asset. A non-zero id must exist in the
        // inflated view, or findViewById returns null.
        if (id != 0) {
            TextView view = adView.findViewById(id);
            if (text == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
            }
        }
    }

    private static void setImage(View adView, int id, Drawable drawable) {
        if (id != 0) {
            ImageView view = adView.findViewById(id);
            // A null drawable hides the view, the same way setText treats missing text.
            if (drawable == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setImageDrawable(drawable);
            }
        }
    }
}
