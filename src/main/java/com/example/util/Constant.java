package com.example.util;

public class Constant {

    /**
     * The cities of the jobs in res/raw/jobs.txt, offered by Home's location field.
     */
    public static final String[] city_list = {"Raffles Place", "Jurong East", "Tampines", "Woodlands", "Changi"};

    // The ad flags are "google", "facebook", "on" or "off"; the AdMob ids are Google's published test ids.
    public static String isBannerAd = "off";
    public static String adMobBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String fbBannerId = "";
    public static String adMobPublisherId = "ca-app-pub-3940256099942544";

    public static String isSplashInterstitialAd = "off";
    public static String isListingInterstitial = "off";
    public static String isCategoryInterstitial = "off";
    public static String isHomeInterstitial = "google";
    public static String isLatestBtnInterstitial = "google";

    public static String adMobSplashInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String app_open_ad_splash_id = "ca-app-pub-3940256099942544/9257395921";
    public static String adMobListingInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String adMobCategoryInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String adMobHomeInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String adMobLatestBtnInterstitialId = "ca-app-pub-3940256099942544/1033173712";

    public static String fbSplashInterstitialId = "";
    public static String fbListingInterstitialId = "";
    public static String fbCategoryInterstitialId = "";
    public static String fbHomeInterstitialId = "";
    public static String fbLatestBtnInterstitialId = "";

    public static int AD_COUNT_SHOW_LISTING = 3;
    public static int AD_COUNT_SHOW_CATEGORY = 3;
    public static int AD_COUNT_SHOW_HOME = 3;
    public static int AD_COUNT_SHOW_LATESTBTN = 3;

    public static String isNativeAd = "off";
    public static String nativeID = "ca-app-pub-3940256099942544/2247696110";
    public static int NATIVE_MAIN_AD_COUNT = 5;
    public static String isNativeHomeAd = "on";
    public static String nativeHomeId = "ca-app-pub-3940256099942544/2247696110";

    // Taps counted toward the next interstitial, on the latest button and on the home lists.
    public static int AD_COUNT_LATESTBTN = 0;
    public static int AD_COUNT_HOME = 0;

    // Ad clicks so far; at TOTALADVIEWS the ad status is logged as BLOCKED.
    public static int SPLASHADVIEWS = 0;
    public static int TOTALADVIEWS = 3;
    // Ads closed so far, wrapping to 0 at TOTALADCLOSE.
    public static int ADCLOSED = 0;
    public static int TOTALADCLOSE = 5;

    // Where the Logger keeps the ad status and the activity log, and the names of its two logs.
    public static final String LOGGERSAVINGKEY = "jobs_logger";
    public static final String POST_USERSTATUS = "USER_ACTIVITY";
    public static final String UPDATE_USERSTATUS = "USER_STATUS";
}
