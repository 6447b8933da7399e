/*
 * Stand-in for the Google Mobile Ads SDK (not served here): a loaded native ad, carrying plain
 * placeholder texts and no price, store or images.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() {
        return "Test ad: headline";
    }

    public String getBody() {
        return "Test ad: body text";
    }

    public String getAdvertiser() {
        return "Test advertiser";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Double getStarRating() {
        return 4.0;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }
}
