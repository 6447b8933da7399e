/*
 * Robolectric tests that start Home and check what it shows and starts. They cover the search form
 * and session state, the consent dialog, the notification permission request, the home native ad,
 * and the interstitial that every third latest-jobs tap shows. They also cover ad-click blocking
 * through the Logger, sign-in navigation, the exit and rate dialog, and a flexible in-app update
 * driven by a fake manager. Ad settings and counters are static Constant fields shared by all
 * tests, so the counters are reset before each test and the changed settings are restored after
 * it. Most steps run the main looper so posted work finishes before asserting.
 */
package com.brinoro.jobsinsingapore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.util.Constant;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.ump.ConsentInformation;
import com.tmclients.technoutils.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The one permission Home is expected to request, compared as a whole array.
     */
    private static final String[] NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};
    private final Application app = RuntimeEnvironment.getApplication();
    private final String isNativeHomeAd = Constant.isNativeHomeAd;
    private final String nativeHomeId = Constant.nativeHomeId;
    private final String isLatestBtnInterstitial = Constant.isLatestBtnInterstitial;
    private final String adMobLatestBtnInterstitialId = Constant.adMobLatestBtnInterstitialId;

    @Before
    public void resetCounters() {
        // The counters are zeroed rather than restored, so each test counts taps, clicks and
        // closes from nothing, and the third latest tap is always the ad tap.
        Constant.AD_COUNT_LATESTBTN = 0;
        Constant.SPLASHADVIEWS = 0;
        Constant.ADCLOSED = 0;
    }

    @After
    public void restoreSettings() {
        Constant.isNativeHomeAd = isNativeHomeAd;
        Constant.nativeHomeId = nativeHomeId;
        Constant.isLatestBtnInterstitial = isLatestBtnInterstitial;
        Constant.adMobLatestBtnInterstitialId = adMobLatestBtnInterstitialId;
    }

    private Home start() {
        // setup() runs create, start, post-create, resume and visible, so Home is fully on screen.
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    private static void idle() {
        // Runs the work posted to the main thread, such as callbacks, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener at once; idle then runs anything the listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    private static void assertStarted(Activity from, Class<?> screen, String key, String value) {
        // Consumes the next started intent, so each call checks one start, and back-to-back calls
        // check successive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    private Logger logger() {
        // A fresh Logger on the LOGGERSAVINGKEY store. The tests use it both to set the ad status
        // before Home starts and to read what Home wrote.
        return new Logger(app, Constant.LOGGERSAVINGKEY, "JOBS_APP");
    }

    @Test
    public void startFromTheLauncherShowsTheSearchForm() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the launcher entry is Home, then starts Home with that exact intent.
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();

        AutoCompleteTextView location = home.findViewById(R.id.joblocation);
        // With no saved city, the field shows the saved_city string, and its dropdown holds
        // Constant.city_list in order.
        assertEquals(app.getString(R.string.saved_city), location.getText().toString());
        assertEquals(Constant.city_list.length, location.getAdapter().getCount());
        assertEquals(Constant.city_list[1], location.getAdapter().getItem(1));
        assertEquals("Sign In", text(home, R.id.button_sign_in));
        assertEquals(R.drawable.signin, shadowOf(home.findViewById(R.id.session).getBackground()).getCreatedFromResId());
    }

    @Test
    public void startShowsTheSavedCityAndTheSignedInUser() {
        // Writes the city into the same "jobsapp" preferences that MyApplication uses, before Home
        // starts, so Home reads it on create.
        app.getSharedPreferences("jobsapp", Context.MODE_PRIVATE).edit().putString("City", "Changi").apply();
        // getInstance is non-null here because Robolectric creates the application, running its
        // onCreate, before the test body.
        MyApplication.getInstance().saveIsLogin(true);
        Home home = start();

        assertEquals("Changi", text(home, R.id.joblocation));
        assertEquals("Sign Out", text(home, R.id.button_sign_in));
        assertEquals(R.drawable.signout, shadowOf(home.findViewById(R.id.session).getBackground()).getCreatedFromResId());
    }

    @Test
    public void consentFormShowsUntilTheUserAnswers() {
        Home home = start();
        // The consent form is showing right after the first start.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());

        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(form.isShowing());
        // The positive button records consent as OBTAINED on Home's consentInformation and
        // dismisses the form.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, home.consentInformation.getConsentStatus());
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());

        // Once consent is answered, a second start shows no new dialog, so the latest dialog is
        // still the answered form.
        start();
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void notificationPermissionIsAskedWhenNotificationsAreOff() {
        // With notifications off and the permission not held, Home asks for it with request code
        // 1.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Home home = start();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(NOTIFICATIONS, request.requestedPermissions);

        // A grant toasts "Permission Allowed!!". A denial and an empty result array, as a
        // cancelled request returns, both toast "Permissions Denied".
        home.onRequestPermissionsResult(1, NOTIFICATIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Allowed!!", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(1, NOTIFICATIONS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permissions Denied", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(1, NOTIFICATIONS, new int[0]);
        assertEquals("Permissions Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationPermissionIsNotAskedWhenHeldOrNotificationsAreOn() {
        // Notifications are enabled by default here, so no request is made.
        assertNull(shadowOf(start()).getLastRequestedPermission());

        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // With notifications off but the permission already held, the request is skipped too.
        shadowOf(app).grantPermissions(NOTIFICATIONS);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void homeNativeAdFillsTheAdLayout() {
        // Only create() runs, so the progress views can be checked before the looper delivers the
        // ad.
        Home home = Robolectric.buildActivity(Home.class).create().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_loading_ad).getVisibility());
        // Running the looper delivers the test native ad. Its headline, body, advertiser, action
        // and 4-star rating then fill the views, and the progress views hide.
        idle();

        assertEquals(View.VISIBLE, home.findViewById(R.id.admob_layout).getVisibility());
        assertEquals("Test ad: headline", text(home, R.id.ad_headline));
        assertEquals("Test ad: body text", text(home, R.id.ad_body));
        assertEquals("Test advertiser", text(home, R.id.ad_advertiser));
        assertEquals("Open", text(home, R.id.ad_call_to_action));
        assertEquals(4.0f, ((RatingBar) home.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.txt_loading_ad).getVisibility());
    }

    @Test
    public void homeNativeAdIsHiddenWhenBlockedOffOrNotLoaded() {
        // A BLOCKED status written before start stops Home from inflating the ad, so the container
        // is hidden and no ad views exist.
        logger().LOGSTATUS(Constant.UPDATE_USERSTATUS, "BLOCKED");
        Home blocked = start();
        assertEquals(View.GONE, blocked.findViewById(R.id.admob_layout).getVisibility());
        assertNull(blocked.findViewById(R.id.ad_headline));

        logger().LOGSTATUS(Constant.UPDATE_USERSTATUS, "ACTIVE");
        // With the status back at ACTIVE but the home native flag off, the container still hides.
        Constant.isNativeHomeAd = "off";
        assertEquals(View.GONE, start().findViewById(R.id.admob_layout).getVisibility());

        Constant.isNativeHomeAd = "on";
        // An empty unit id makes the load fail, so the failure path hides the container and the
        // progress bar and never inflates the ad layout.
        Constant.nativeHomeId = "";
        Home failed = start();
        assertEquals(View.GONE, failed.findViewById(R.id.admob_layout).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.progress).getVisibility());
        assertNull(failed.findViewById(R.id.ad_headline));
    }

    /**
     * Taps the latest button until the third, which shows the interstitial, and returns it.
     */
    private Dialog tapLatestToTheAd(Home home) {
        // The first two taps open MainActivity with "latest" at once, and each one counts toward
        // the ad.
        click(home, R.id.recomendbtn);
        assertStarted(home, MainActivity.class, "selection", "latest");
        click(home, R.id.recomendbtn);
        assertStarted(home, MainActivity.class, "selection", "latest");
        // The third tap shows the interstitial dialog and starts nothing until it closes.
        click(home, R.id.recomendbtn);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        return ad;
    }

    @Test
    public void latestJobsShowAnInterstitialOnEveryThirdTap() {
        Home home = start();
        Dialog ad = tapLatestToTheAd(home);

        // Closing the ad opens the latest list, dismisses Home's pDialog and counts one close.
        ad.findViewById(android.R.id.closeButton).performClick();
        idle();
        assertStarted(home, MainActivity.class, "selection", "latest");
        assertFalse(home.pDialog.isShowing());
        assertEquals(1, Constant.ADCLOSED);
    }

    @Test
    public void latestJobsOpenWithoutAdWhenItFailsToLoadOrIsOff() {
        // An empty interstitial id makes the load fail. A counter of 2 makes the next tap the ad
        // tap, which then opens the list directly.
        Constant.adMobLatestBtnInterstitialId = "";
        Home failed = start();
        Constant.AD_COUNT_LATESTBTN = 2;
        click(failed, R.id.recomendbtn);
        assertStarted(failed, MainActivity.class, "selection", "latest");
        assertFalse(failed.pDialog.isShowing());

        // With the interstitial off, the tap opens the list without running the looper, so nothing
        // waits on an ad.
        Constant.isLatestBtnInterstitial = "off";
        Home off = start();
        Constant.AD_COUNT_LATESTBTN = 2;
        off.findViewById(R.id.recomendbtn).performClick();
        assertStarted(off, MainActivity.class, "selection", "latest");
    }

    @Test
    public void adClicksBlockTheAdsAtTheLimit() {
        Home home = start();
        Dialog ad = tapLatestToTheAd(home);
        View body = ad.findViewById(android.R.id.message);
        // Clicks the ad body TOTALADVIEWS - 1 times, 2 of 3 here, which leaves the status ACTIVE.
        // The next click reaches the limit and blocks the ads.
        for (int clicks = 1; clicks < Constant.TOTALADVIEWS; clicks++) {
            body.performClick();
        }
        assertEquals("ACTIVE", logger().RETURNADSTATUS());
        body.performClick();
        assertEquals("BLOCKED", logger().RETURNADSTATUS());
        String log = app.getSharedPreferences(Constant.LOGGERSAVINGKEY, Context.MODE_PRIVATE).getString("activity", "");
        // The activity log starts with a USER_ACTIVITY line that names the app tag and the home
        // interstitial.
        assertTrue(log.startsWith("USER_ACTIVITY JOBS_APP HOME_INTERSTITAL_ADMOB\n"));

        // One close short of TOTALADCLOSE, so this close wraps ADCLOSED back to 0.
        Constant.ADCLOSED = Constant.TOTALADCLOSE - 1;
        ad.findViewById(android.R.id.closeButton).performClick();
        idle();
        assertEquals(0, Constant.ADCLOSED);
        assertStarted(home, MainActivity.class, "selection", "latest");

        // With ads blocked, the tap that would be the third shows no new dialog and opens the list
        // directly.
        Constant.AD_COUNT_LATESTBTN = 2;
        click(home, R.id.recomendbtn);
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertStarted(home, MainActivity.class, "selection", "latest");
    }

    @Test
    public void signInButtonsOpenSignInInsteadOfHome() {
        // Both the sign-in button and the session view open SignInActivity and finish Home.
        for (int button : new int[]{R.id.button_sign_in, R.id.session}) {
            Home home = start();
            click(home, button);
            assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void backShowsTheExitDialogWhoseExitClosesTheApp() {
        Home home = start();
        // Back opens the exit dialog without finishing Home. The dialog's exit button then
        // finishes Home and dismisses the dialog.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());

        exit.findViewById(R.id.btn_dialog_exit).performClick();
        assertTrue(home.isFinishing());
        assertFalse(exit.isShowing());
    }

    @Test
    public void rateOpensTheMarketOrSaysThereIsNone() {
        Home home = start();
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_rate).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.brinoro.jobsinsingapore", market.getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // Home falls back to the toast.
        shadowOf(app).checkActivities(true);
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_rate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Hands Home the app-update library's own fake manager, since no Play Store is found here.
     */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * The test sets this before Home starts; create ignores its context and returns it.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void flexibleUpdateIsStartedAndReported() {
        // Offers version 2 as a flexible update, so Home's check on start shows the confirmation
        // dialog.
        FakeAppUpdateManager manager = new FakeAppUpdateManager(app);
        ShadowAppUpdateManagerFactory.manager = manager;
        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        Home home = start();
        assertTrue(manager.isConfirmationDialogVisible());

        // Drives the fake through accept, download start and download completion. After idle, Home
        // has toasted and shown the install splash.
        manager.userAcceptsUpdate();
        manager.downloadStarts();
        manager.downloadCompletes();
        idle();
        assertEquals("App Updated", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.isInstallSplashScreenVisible());

        // A cancelled result for request code 11 reports the failed update.
        home.onActivityResult(11, Activity.RESULT_CANCELED, null);
        assertEquals("App Update Failed!!!", ShadowToast.getTextOfLatestToast());
    }
}
