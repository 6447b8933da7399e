/*
 * Holds one set of ad settings as plain values: String flags and unit ids for banner,
 * interstitial, app-open and native placements, split into adMob-prefixed and fb-prefixed ids,
 * plus int counts for four screens and for native ads. Nothing here reads, checks or enforces the
 * values. The constructor fills every field in one call. Each field can then be read or replaced
 * either directly, since all are public, or through its matching getter and setter, and both
 * routes touch the same storage. Because every field is a String or an int, the object can go
 * through standard Java serialization without extra code.
 */
package com.example.item;

import java.io.Serializable;

/**
 * Only silences the IDE inspection that these public members could have narrower visibility; it
 * does not change how the class compiles or runs.
 */
@SuppressWarnings("WeakerAccess")
public class ItemSettings implements Serializable{
    /**
     * The flags are stored as String rather than boolean, so whatever text marks a flag as on is
     * decided by callers; this class never compares or parses them, and a null passed in stays
     * null.
     */
    public String isBannerAd;
    public String adMobBannerId;
    public String fbBannerId;
    public String adMobPublisherId;

    /**
     * The five per-screen flags line up by name with the five adMob-prefixed interstitial ids
     * below and with the five fb-prefixed ones after them: splash, listing, category, home and
     * latest button.
     */
    public String isSplashInterstitialAd;
    public String isListingInterstitial;
    public String isCategoryInterstitial;
    public String isHomeInterstitial;
    public String isLatestBtnInterstitial;

    /**
     * The two fields share one declaration, but app_open_ad_splash_id is a separate value with no
     * fb-prefixed counterpart.
     */
    public String adMobSplashInterstitialId,app_open_ad_splash_id;
    public String adMobListingInterstitialId;
    public String adMobCategoryInterstitialId;
    public String adMobHomeInterstitialId;
    public String adMobLatestBtnInterstitialId;

    public String fbSplashInterstitialId;
    public String fbListingInterstitialId;
    public String fbCategoryInterstitialId;
    public String fbHomeInterstitialId;
    public String fbLatestBtnInterstitialId;

    /**
     * The constructor always assigns these counts, so each holds exactly what the caller passed,
     * including zero or a negative number; no range is checked anywhere in this class.
     */
    public int AD_COUNT_SHOW_LISTING;
    public int AD_COUNT_SHOW_CATEGORY;
    public int AD_COUNT_SHOW_HOME;
    public int AD_COUNT_SHOW_LATESTBTN;

    /**
     * The native ids are single values with no adMob or fb split, unlike the banner and
     * interstitial ids.
     */
    public String isNativeAd;
    public String nativeId;
    public int NATIVE_AD_COUNT;

    public String isNativeHomeAd;
    public String nativeHomeId;

    /**
     * All 29 arguments are positional, and several adjacent ones share the same type, so a swapped
     * pair still compiles and silently lands in the wrong field. The order is: banner flag and
     * ids, then the publisher id, then the five interstitial flags, then the adMob splash id and
     * the app-open id, then four more adMob ids, five fb ids, the four screen counts, and finally
     * the two native groups.
     */
    public ItemSettings(String isBannerAd, String adMobBannerId, String fbBannerId, String adMobPublisherId, String isSplashInterstitialAd, String isListingInterstitial, String isCategoryInterstitial, String isHomeInterstitial, String isLatestBtnInterstitial, String adMobSplashInterstitialId,String app_open_ad_splash_id, String adMobListingInterstitialId, String adMobCategoryInterstitialId, String adMobHomeInterstitialId, String adMobLatestBtnInterstitialId, String fbSplashInterstitialId, String fbListingInterstitialId, String fbCategoryInterstitialId, String fbHomeInterstitialId, String fbLatestBtnInterstitialId, int AD_COUNT_SHOW_LISTING, int AD_COUNT_SHOW_CATEGORY, int AD_COUNT_SHOW_HOME, int AD_COUNT_SHOW_LATESTBTN,  String isNativeAd, String nativeId, int NATIVE_AD_COUNT,String isNativeHomeAd, String nativeHomeId) {
        this.isBannerAd = isBannerAd;
        this.adMobBannerId = adMobBannerId;
        this.fbBannerId = fbBannerId;
        this.adMobPublisherId = adMobPublisherId;
        this.isSplashInterstitialAd = isSplashInterstitialAd;
        this.isListingInterstitial = isListingInterstitial;
        this.isCategoryInterstitial = isCategoryInterstitial;
        this.isHomeInterstitial = isHomeInterstitial;
        this.isLatestBtnInterstitial = isLatestBtnInterstitial;
        this.adMobSplashInterstitialId = adMobSplashInterstitialId;
        // The app-open id is argument eleven, wedged between the adMob splash id and the adMob
        // listing id, so callers must keep it in that slot.
        this.app_open_ad_splash_id = app_open_ad_splash_id;
        this.adMobListingInterstitialId = adMobListingInterstitialId;
        this.adMobCategoryInterstitialId = adMobCategoryInterstitialId;
        this.adMobHomeInterstitialId = adMobHomeInterstitialId;
        this.adMobLatestBtnInterstitialId = adMobLatestBtnInterstitialId;
        this.fbSplashInterstitialId = fbSplashInterstitialId;
        this.fbListingInterstitialId = fbListingInterstitialId;
        this.fbCategoryInterstitialId = fbCategoryInterstitialId;
        this.fbHomeInterstitialId = fbHomeInterstitialId;
        this.fbLatestBtnInterstitialId = fbLatestBtnInterstitialId;
        // The four int counts come after all twenty String arguments for banner and interstitial,
        // and before the native group. NATIVE_AD_COUNT sits apart from them, as argument 27.
        this.AD_COUNT_SHOW_LISTING = AD_COUNT_SHOW_LISTING;
        this.AD_COUNT_SHOW_CATEGORY = AD_COUNT_SHOW_CATEGORY;
        this.AD_COUNT_SHOW_HOME = AD_COUNT_SHOW_HOME;
        this.AD_COUNT_SHOW_LATESTBTN = AD_COUNT_SHOW_LATESTBTN;
        this.isNativeAd = isNativeAd;
        this.nativeId = nativeId;
        this.NATIVE_AD_COUNT = NATIVE_AD_COUNT;
        this.isNativeHomeAd = isNativeHomeAd;
        this.nativeHomeId = nativeHomeId;
    }


    /**
     * Each getter returns the field as stored, with no default substituted for null.
     */
    public String getIsBannerAd() {
        return isBannerAd;
    }

    /**
     * Each setter overwrites the field with no check, so null or an empty string is accepted as
     * is.
     */
    public void setIsBannerAd(String isBannerAd) {
        this.isBannerAd = isBannerAd;
    }

    public String getAdMobBannerId() {
        return adMobBannerId;
    }

    public void setAdMobBannerId(String adMobBannerId) {
        this.adMobBannerId = adMobBannerId;
    }

    public String getFbBannerId() {
        return fbBannerId;
    }

    public void setFbBannerId(String fbBannerId) {
        this.fbBannerId = fbBannerId;
    }

    public String getAdMobPublisherId() {
        return adMobPublisherId;
    }

    public void setAdMobPublisherId(String adMobPublisherId) {
        this.adMobPublisherId = adMobPublisherId;
    }

    public String getIsSplashInterstitialAd() {
        return isSplashInterstitialAd;
    }

    public void setIsSplashInterstitialAd(String isSplashInterstitialAd) {
        this.isSplashInterstitialAd = isSplashInterstitialAd;
    }

    public String getIsListingInterstitial() {
        return isListingInterstitial;
    }

    public void setIsListingInterstitial(String isListingInterstitial) {
        this.isListingInterstitial = isListingInterstitial;
    }

    public String getIsCategoryInterstitial() {
        return isCategoryInterstitial;
    }

    public void setIsCategoryInterstitial(String isCategoryInterstitial) {
        this.isCategoryInterstitial = isCategoryInterstitial;
    }

    public String getIsHomeInterstitial() {
        return isHomeInterstitial;
    }

    public void setIsHomeInterstitial(String isHomeInterstitial) {
        this.isHomeInterstitial = isHomeInterstitial;
    }

    public String getIsLatestBtnInterstitial() {
        return isLatestBtnInterstitial;
    }

    public void setIsLatestBtnInterstitial(String isLatestBtnInterstitial) {
        this.isLatestBtnInterstitial = isLatestBtnInterstitial;
    }

    public String getAdMobSplashInterstitialId() {
        return adMobSplashInterstitialId;
    }

    /**
     * This getter and setter pair reads and writes app_open_ad_splash_id, not the adMob splash id
     * whose getter and setter surround it.
     */
    public String getApp_open_ad_splash_id() {
        return app_open_ad_splash_id;
    }

    public void setApp_open_ad_splash_id(String app_open_ad_splash_id) {
        this.app_open_ad_splash_id = app_open_ad_splash_id;
    }

    public void setAdMobSplashInterstitialId(String adMobSplashInterstitialId) {
        this.adMobSplashInterstitialId = adMobSplashInterstitialId;
    }

    public String getAdMobListingInterstitialId() {
        return adMobListingInterstitialId;
    }

    public void setAdMobListingInterstitialId(String adMobListingInterstitialId) {
        this.adMobListingInterstitialId = adMobListingInterstitialId;
    }

    public String getAdMobCategoryInterstitialId() {
        return adMobCategoryInterstitialId;
    }

    public void setAdMobCategoryInterstitialId(String adMobCategoryInterstitialId) {
        this.adMobCategoryInterstitialId = adMobCategoryInterstitialId;
    }

    public String getAdMobHomeInterstitialId() {
        return adMobHomeInterstitialId;
    }

    public void setAdMobHomeInterstitialId(String adMobHomeInterstitialId) {
        this.adMobHomeInterstitialId = adMobHomeInterstitialId;
    }

    public String getAdMobLatestBtnInterstitialId() {
        return adMobLatestBtnInterstitialId;
    }

    public void setAdMobLatestBtnInterstitialId(String adMobLatestBtnInterstitialId) {
        this.adMobLatestBtnInterstitialId = adMobLatestBtnInterstitialId;
    }

    public String getFbSplashInterstitialId() {
        return fbSplashInterstitialId;
    }

    public void setFbSplashInterstitialId(String fbSplashInterstitialId) {
        this.fbSplashInterstitialId = fbSplashInterstitialId;
    }

    public String getFbListingInterstitialId() {
        return fbListingInterstitialId;
    }

    public void setFbListingInterstitialId(String fbListingInterstitialId) {
        this.fbListingInterstitialId = fbListingInterstitialId;
    }

    public String getFbCategoryInterstitialId() {
        return fbCategoryInterstitialId;
    }

    public void setFbCategoryInterstitialId(String fbCategoryInterstitialId) {
        this.fbCategoryInterstitialId = fbCategoryInterstitialId;
    }

    public String getFbHomeInterstitialId() {
        return fbHomeInterstitialId;
    }

    public void setFbHomeInterstitialId(String fbHomeInterstitialId) {
        this.fbHomeInterstitialId = fbHomeInterstitialId;
    }

    public String getFbLatestBtnInterstitialId() {
        return fbLatestBtnInterstitialId;
    }

    public void setFbLatestBtnInterstitialId(String fbLatestBtnInterstitialId) {
        this.fbLatestBtnInterstitialId = fbLatestBtnInterstitialId;
    }

    /**
     * The count getters return the stored int unchanged; a field that was never passed a value
     * other than 0 reads back as 0.
     */
    public int getAD_COUNT_SHOW_LISTING() {
        return AD_COUNT_SHOW_LISTING;
    }

    public void setAD_COUNT_SHOW_LISTING(int AD_COUNT_SHOW_LISTING) {
        this.AD_COUNT_SHOW_LISTING = AD_COUNT_SHOW_LISTING;
    }

    public int getAD_COUNT_SHOW_CATEGORY() {
        return AD_COUNT_SHOW_CATEGORY;
    }

    public void setAD_COUNT_SHOW_CATEGORY(int AD_COUNT_SHOW_CATEGORY) {
        this.AD_COUNT_SHOW_CATEGORY = AD_COUNT_SHOW_CATEGORY;
    }

    public int getAD_COUNT_SHOW_HOME() {
        return AD_COUNT_SHOW_HOME;
    }

    public void setAD_COUNT_SHOW_HOME(int AD_COUNT_SHOW_HOME) {
        this.AD_COUNT_SHOW_HOME = AD_COUNT_SHOW_HOME;
    }

    public int getAD_COUNT_SHOW_LATESTBTN() {
        return AD_COUNT_SHOW_LATESTBTN;
    }

    public void setAD_COUNT_SHOW_LATESTBTN(int AD_COUNT_SHOW_LATESTBTN) {
        this.AD_COUNT_SHOW_LATESTBTN = AD_COUNT_SHOW_LATESTBTN;
    }

    public String getIsNativeAd() {
        return isNativeAd;
    }

    public void setIsNativeAd(String isNativeAd) {
        this.isNativeAd = isNativeAd;
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    /**
     * The native count is kept apart from the four screen counts and is read and written only
     * through this pair or the public field.
     */
    public int getNATIVE_AD_COUNT() {
        return NATIVE_AD_COUNT;
    }

    public void setNATIVE_AD_COUNT(int NATIVE_AD_COUNT) {
        this.NATIVE_AD_COUNT = NATIVE_AD_COUNT;
    }

    public String getIsNativeHomeAd() {
        return isNativeHomeAd;
    }

    public void setIsNativeHomeAd(String isNativeHomeAd) {
        this.isNativeHomeAd = isNativeHomeAd;
    }

    public String getNativeHomeId() {
        return nativeHomeId;
    }

    /**
     * The last setter, like the others, replaces only this one field and leaves the rest of the
     * settings untouched.
     */
    public void setNativeHomeId(String nativeHomeId) {
        this.nativeHomeId = nativeHomeId;
    }
}
