/*
 * Stand-in for the Google Mobile Ads SDK (not served here): what an AdLoader tells its app.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
