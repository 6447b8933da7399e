/*
 * Runs the app's home screen. On creation it asks for a consent-info update and, if a form is
 * available, shows it through loadForm. It also fills the location box from saved preferences and
 * a city list, shows a native ad when the ad status is ACTIVE, and wires buttons to search,
 * sign-in and a latest-jobs list. The latest-jobs button counts clicks in a shared Constant
 * counter; on the threshold click, if the status and setting allow, a Google interstitial plays
 * before MainActivity opens with selection "latest". onStart and onStop pair the flexible in-app
 * update listener, and back opens an exit-or-rate dialog.
 */
package com.brinoro.jobsinsingapore;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.item.ItemSettings;
import com.example.util.ADTYPE;
import com.example.util.Constant;
import com.example.util.NativeAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.tmclients.technoutils.Logger;

import java.util.ArrayList;

/**
 * Activity behind the home layout; every button here either starts another activity or opens a
 * dialog.
 */
public class Home extends AppCompatActivity {

    /**
     * Reused by every ExitApp call, which resets its content view and button listeners each time.
     */
    Dialog myDialog;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    private static final int RC_APP_UPDATE = 11;
    /**
     * Replaced with a new lambda in every onStart, so the instance unregistered in onStop is the
     * one registered in the same start.
     */
    InstallStateUpdatedListener installStateUpdatedListener;
    EditText jobrole;
    AutoCompleteTextView joblocation;
    SharedPreferences preferences;
    /**
     * Name of the private SharedPreferences file from which onCreate reads the saved "City".
     */
    public String prefName = "jobsapp";

    Button searching, session, button_sign_in, recomendbtn;
    ConsentForm consentForm;
    ConsentInformation consentInformation;
    Button cvbtn;
    ArrayList<String> city = new ArrayList<>();

    /**
     * Non-cancelable, so while it shows the user cannot dismiss it. It blocks the screen from
     * Loaddialog until the interstitial fails to load, is dismissed or fails to show.
     */
    ProgressDialog pDialog;
    /**
     * Request code for the notification permission; onRequestPermissionsResult matches it.
     */
    final int PERMISSION_ALL = 1;
    /**
     * Holds one permission, so onRequestPermissionsResult only needs to look at the first grant
     * result.
     */
    String[] PERMISSIONS = {android.Manifest.permission.POST_NOTIFICATIONS};
    MyApplication App;
    private Logger logger;
    ProgressBar progress;
    TextView txt_loading_ad;
    /**
     * Set to the ad that has just loaded, then shown right away on this activity.
     */
    private InterstitialAd interstitialAd;

    /**
     * Built once in onCreate from the Constant ad fields. The latest-jobs click reads its
     * threshold, network choice and ad unit id from here.
     */
    private ItemSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Requests are sent as not tagged for under-age consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Runs asynchronously. On success a form loads only when one is available; on failure the
        // stored consent information is reset instead.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        consentInformation.reset();
                    }
                });

        // Created before the click listeners that show it, so Loaddialog never finds it null.
        pDialog = new ProgressDialog(Home.this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);

        App = MyApplication.getInstance();
        recomendbtn = findViewById(R.id.recomendbtn);
        searching = findViewById(R.id.searching);
        txt_loading_ad = findViewById(R.id.txt_loading_ad);
        progress = findViewById(R.id.progress);
        session = findViewById(R.id.session);
        button_sign_in = findViewById(R.id.button_sign_in);
        // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU). The prompt appears only when
        // the permission is missing and notifications are off, and the answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(this, PERMISSIONS)){
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                }
            }
        }

        // Takes the Constant values as they stand at creation.
        settings = new ItemSettings(Constant.isBannerAd, Constant.adMobBannerId, Constant.fbBannerId, Constant.adMobPublisherId, Constant.isSplashInterstitialAd, Constant.isListingInterstitial, Constant.isCategoryInterstitial, Constant.isHomeInterstitial, Constant.isLatestBtnInterstitial, Constant.adMobSplashInterstitialId, Constant.app_open_ad_splash_id, Constant.adMobListingInterstitialId, Constant.adMobCategoryInterstitialId, Constant.adMobHomeInterstitialId, Constant.adMobLatestBtnInterstitialId, Constant.fbSplashInterstitialId, Constant.fbListingInterstitialId, Constant.fbCategoryInterstitialId, Constant.fbHomeInterstitialId, Constant.fbLatestBtnInterstitialId, Constant.AD_COUNT_SHOW_LISTING, Constant.AD_COUNT_SHOW_CATEGORY, Constant.AD_COUNT_SHOW_HOME,
                Constant.AD_COUNT_SHOW_LATESTBTN, Constant.isNativeAd, Constant.nativeID, Constant.NATIVE_MAIN_AD_COUNT, Constant.isNativeHomeAd, Constant.nativeHomeId
                    );

        myDialog = new Dialog(this);
        logger = new Logger(this, Constant.LOGGERSAVINGKEY, "JOBS_APP");
        jobrole = findViewById(R.id.jobrole);
        joblocation = findViewById(R.id.joblocation);
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Falls back to the saved_city string resource when the preferences file has no "City"
        // key.
        String SAVEDLOCATION = preferences.getString("City", getString(R.string.saved_city));
        joblocation.setText(SAVEDLOCATION);
        // Gives the location box drop-down suggestions from Constant.city_list while the user
        // types.
        ArrayAdapter adapter = new ArrayAdapter(Home.this, R.layout.support_simple_spinner_dropdown_item, Constant.city_list);
        joblocation.setAdapter(adapter);
        // The login flag from MyApplication only changes the icon and label. Both buttons open
        // SignInActivity either way.
        if (App.getIsLogin()) {
            session.setBackgroundResource(R.drawable.signout);
            button_sign_in.setText("Sign Out");
        } else {
            session.setBackgroundResource(R.drawable.signin);
            button_sign_in.setText("Sign In");
        }

        LinearLayout nativead = findViewById(R.id.admob_layout);
        String userstatus = logger.RETURNADSTATUS();

        // The native ad is requested only for an ACTIVE status with the home native flag set to
        // "on". Any other status or flag, or a null one, hides the ad layout.
        if (userstatus != null) {
            if (userstatus.equals("ACTIVE")) {
                if (Constant.isNativeHomeAd != null) {
                    if (Constant.isNativeHomeAd.equals("on")) {
                        NativeAd nativeAd = new NativeAd(Home.this);
                        nativeAd.setProgress(progress, txt_loading_ad);
                        // NativeAd gets the loading spinner and text first so it can show them
                        // while the home native ad loads into the admob_layout container.
                        nativeAd.ShowNativeAd(Home.this, ADTYPE.ADMOB, Constant.nativeHomeId, "MAIN", nativead, R.id.ad_media,R.id.ad_app_icon, R.layout.layout_admob_home,R.id.ad_headline, R.id.ad_body,R.id.ad_advertiser,R.id.ad_call_to_action, 0, R.id.ad_stars, 0  );
                    }else{
                        nativead.setVisibility(View.GONE);
                    }
                }else{
                    nativead.setVisibility(View.GONE);
                }
            }else{
                nativead.setVisibility(View.GONE);
            }
        }else{
            nativead.setVisibility(View.GONE);
        }

        // Each click bumps a static counter, so the count lasts beyond this activity instance.
        // With a threshold of 3, clicks 1 and 2 open the list at once, and click 3 resets the
        // counter to 0 and may try an interstitial. A threshold of zero or below is never equal to
        // the raised counter, so no ad is ever tried.
        recomendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.AD_COUNT_LATESTBTN++;

                if (Constant.AD_COUNT_LATESTBTN == settings.getAD_COUNT_SHOW_LATESTBTN()) {
                    Constant.AD_COUNT_LATESTBTN = 0;
                    // The status is read again at click time, so a change since onCreate takes
                    // effect here.
                    String userstatus = logger.RETURNADSTATUS();
                    if (userstatus != null) {
                        // A NullPointerException here, such as from a null network setting, falls
                        // through to plain navigation instead of crashing the click.
                        try {
                            if (userstatus.equals("ACTIVE")) {
                                // Only "google" loads an ad. "facebook" and any other value open
                                // the list straight away.
                                if (settings.getIsLatestBtnInterstitial().equals("google")) {
                                    // Shown before the asynchronous load so the user cannot start
                                    // a second navigation while waiting.
                                    Loaddialog();
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    InterstitialAd.load(Home.this, settings.getAdMobLatestBtnInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            pDialog.dismiss();
                                            Intent i = new Intent(Home.this, MainActivity.class);
                                            i.putExtra("selection", "latest");
                                            startActivity(i);
                                        }

                                        @Override
                                        public void onAdLoaded(InterstitialAd ads) {
                                            super.onAdLoaded(ads);
                                            interstitialAd = ads;
                                            interstitialAd.show(Home.this);
                                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdClicked() {
                                                    // Called when a click is recorded for an ad.
                                                    super.onAdClicked();
                                                    // A click is logged under the network name and
                                                    // counted in SPLASHADVIEWS. With TOTALADVIEWS at 5,
                                                    // the fifth click posts BLOCKED, and so does every
                                                    // later one, because the test is >=.
                                                    if (settings.getIsLatestBtnInterstitial().equals("google")) {
                                                        logger.LOGACTIVITY(Constant.POST_USERSTATUS, "HOME_INTERSTITAL_ADMOB");
                                                    } else if (settings.getIsLatestBtnInterstitial().equals("facebook")) {
                                                        logger.LOGACTIVITY(Constant.POST_USERSTATUS, "HOME_INTERSTITAL_FACEBOOK");
                                                    }
                                                    Constant.SPLASHADVIEWS++;
                                                    if (Constant.SPLASHADVIEWS >= Constant.TOTALADVIEWS) {
                                                        logger.LOGSTATUS(Constant.UPDATE_USERSTATUS, "BLOCKED");
                                                    }
                                                }
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    // Called when fullscreen content is dismissed.
                                                    super.onAdDismissedFullScreenContent();
                                                    pDialog.dismiss();
                                                    // ADCLOSED wraps around. With TOTALADCLOSE at 3 it
                                                    // goes 1, 2, then back to 0 on the third close.
                                                    Constant.ADCLOSED++;

                                                    if (Constant.ADCLOSED >= Constant.TOTALADCLOSE) {
                                                        Constant.ADCLOSED = 0;
                                                    }

                                                    // Navigation waits for the dismissal, so the list
                                                    // opens only after the user closes the ad.
                                                    Intent i = new Intent(Home.this, MainActivity.class);
                                                    i.putExtra("selection", "latest");
                                                    startActivity(i);

                                                }
                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    // Called when fullscreen content failed to show.
                                                    super.onAdFailedToShowFullScreenContent(adError);
                                                    // If the ad cannot show, the dialog is cleared and
                                                    // the user still reaches the list.
                                                    pDialog.dismiss();
                                                    Intent i = new Intent(Home.this, MainActivity.class);
                                                    i.putExtra("selection", "latest");
                                                    startActivity(i);

                                                }
                                                @Override
                                                public void onAdImpression() {
                                                    // Called when an impression is recorded for an ad.
                                                    super.onAdImpression();
                                                }
                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    // Called when ad is shown.
                                                    super.onAdShowedFullScreenContent();
                                                }
                                            });
                                        }
                                    });

                                } else if (settings.getIsLatestBtnInterstitial().equals("facebook")) {
                                    Intent i = new Intent(Home.this, MainActivity.class);
                                    i.putExtra("selection", "latest");
                                    startActivity(i);
                                } else {
                                    Intent i = new Intent(Home.this, MainActivity.class);
                                    i.putExtra("selection", "latest");
                                    startActivity(i);
                                }
                            } else {
                                Intent i = new Intent(Home.this, MainActivity.class);
                                i.putExtra("selection", "latest");
                                startActivity(i);
                            }
                        } catch (NullPointerException e) {
                            Intent i = new Intent(Home.this, MainActivity.class);
                            i.putExtra("selection", "latest");
                            startActivity(i);
                        }
                    } else {
                        Intent i = new Intent(Home.this, MainActivity.class);
                        i.putExtra("selection", "latest");
                        startActivity(i);
                    }

                } else {
                    Intent i = new Intent(Home.this, MainActivity.class);
                    i.putExtra("selection", "latest");
                    startActivity(i);
                }


            }
        });

        // Both fields go through as raw text, so empty strings can reach SearchActivity.
        searching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jobrolestr = jobrole.getText().toString();
                String joblocationstr = joblocation.getText().toString();
                Intent i  = new Intent(Home.this, SearchActivity.class);
                i.putExtra("search", jobrolestr);
                i.putExtra("location", joblocationstr);
                startActivity(i);

            }
        });

        button_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Home.this, SignInActivity.class);
                // Home finishes right after, so it does not stay on the back stack behind the
                // sign-in screen.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });


        session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Home.this, SignInActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();

            }
        });

        // Enabled from the start and bound to this activity's lifecycle, it replaces the default
        // back action with the exit dialog.
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ExitApp();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }


    /**
     * Loads the form and shows it only while the status is REQUIRED. After each dismissal it calls
     * itself again, so the form keeps coming back until the status stops being REQUIRED. A load
     * failure resets the consent information.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        Home.this.consentForm = consentForm;
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    Home.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // The value returned here is not kept; the recursive
                                            // loadForm reads the status again.
                                            consentInformation.getConsentStatus();
                                            loadForm();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        consentInformation.reset();
                    }
                }
        );
    }

    private OnBackPressedCallback onBackPressedCallback;

    /**
     * Each back press rebuilds the dialog's content and listeners and then shows it.
     */
    public void ExitApp() {
        myDialog.setContentView(R.layout.dialog_exit);
        TextView text_dialog = myDialog.findViewById(R.id.txt_dialog_main);
        Button button_exit = myDialog.findViewById(R.id.btn_dialog_exit);
        Button button_rate = myDialog.findViewById(R.id.btn_dialog_rate);

        button_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and the ones below it in the task that share its affinity.
                finishAffinity();
                myDialog.dismiss();
            }
        });

        button_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
                myDialog.dismiss();
            }
        });

        myDialog.show();

    }

    /**
     * Confirms first. Yes clears the login flag in MyApplication, opens SignInActivity and
     * finishes Home; No leaves everything as it is.
     */
    private void Logout() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.menu_logout))
                .setMessage(getString(R.string.logout_msg))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        App.saveIsLogin(false);
                        Intent i = new Intent(getApplicationContext(), SignInActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Shows the blocking progress dialog that the interstitial callbacks later dismiss.
     */
    public void Loaddialog() {
        pDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on every return to the activity. Each time it builds a new listener and a
        // new manager; the listener unregisters itself once the update is installed, and onStop
        // unregisters it too.
        installStateUpdatedListener = installState -> {
            // DOWNLOADED shows a toast and calls completeUpdate, which installs the update and
            // restarts the app.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                ShowToast();
                mAppUpdateManager.completeUpdate();
            } else {
                if (installState.installStatus() == InstallStatus.INSTALLED) {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                    }
                }
            }
        };

        // A fresh manager on every start. onStop unregisters from this same instance, which
        // onStart always sets before onStop can run.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);

        mAppUpdateManager.registerListener(installStateUpdatedListener);

        // The update query runs asynchronously. A flexible update, if allowed, starts its flow
        // under RC_APP_UPDATE; an update already downloaded earlier is completed at once.
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                ShowToast();
                mAppUpdateManager.completeUpdate();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    /**
     * Any result other than OK for the update request, a user cancel included, shows the failure
     * toast.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_APP_UPDATE && resultCode != RESULT_OK) {
            Toast.makeText(this, "App Update Failed!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown once the update has downloaded, just before completeUpdate.
     */
    private void ShowToast() {
        Toast.makeText(this, "App Updated", Toast.LENGTH_SHORT).show();
    }


    /**
     * Only the first result is checked, which is enough for the single permission requested. An
     * empty array, as from an interrupted request, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_ALL: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(Home.this, "Permission Allowed!!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Home.this, "Permissions Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Returns false at the first permission not granted and true when all are granted. It also
     * returns true for a null context, a null array or an empty one. For example,
     * hasPermissions(ctx) with no permissions gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
