/*
 * Drives the app's screens through Robolectric the way a user reaches them. Each test builds Home
 * or a screen opened from it, types into fields and clicks views by id, then follows the Intent
 * that the last click started into a new activity built from that same Intent. Every interaction
 * idles the main looper, so work posted to run later on the main thread, such as list filtering or
 * ad callbacks, has finished before the asserts. Tests share static state in the Constant ad
 * counters and the MyApplication login flag, so the counters are zeroed before each test.
 */
package com.brinoro.jobsinsingapore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that Home and the home lists open, reached as the app reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void resetCounters() {
        // These static counters persist across tests in the same process, so a test that depends
        // on how many taps came before must start from zero.
        Constant.AD_COUNT_LATESTBTN = 0;
        Constant.AD_COUNT_HOME = 0;
    }

    private static void idle() {
        // Runs everything queued on the main looper, including callbacks posted after the call
        // that caused them returns; asserting before this would see the state from before those
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener at once, but anything the listener posts waits for
        // idle().
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Opens the screen that the activity started last.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so each started screen can be followed only
        // once; when nothing was started it yields null and the next line throws a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class comes from the Intent's explicit component, so only intents that name a
        // component can be followed.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Building with the original intent lets the new screen read the extras the app gave it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView jobs(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String job(ListView list, int position) {
        // Rows are checked through the adapter item's toString, which is the text the list shows
        // for each job, for example the title, a newline, then company and place.
        return list.getAdapter().getItem(position).toString();
    }

    private static View row(MainActivity main, int position) {
        RecyclerView recycler = main.findViewById(R.id.recycler_featured);
        // A RecyclerView creates no child views until it is measured and laid out; a fixed 720 by
        // 1280 area makes the first rows exist, and a position beyond those that fit returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        return recycler.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static MainActivity openFromHome(int button) throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // MainActivity is opened through Home's button so it receives the intent that Home builds.
        click(home, R.id.recomendbtn);
        MainActivity main = follow(home);
        click(main, button);
        return main;
    }

    @Test
    public void searchListsTheJobsWithTheRoleInTheCity() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        type(home, R.id.jobrole, "engineer");
        type(home, R.id.joblocation, "RAFFLES");
        click(home, R.id.searching);
        ListView found = jobs(follow(home), R.id.list_jobs);

        assertEquals(1, found.getAdapter().getCount());
        assertTrue(job(found, 0).startsWith("Software Engineer\nMerlion Tech - Raffles Place"));
    }

    @Test
    public void searchWithNoMatchSaysSo() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        type(home, R.id.jobrole, "pilot");
        click(home, R.id.searching);
        Activity results = follow(home);

        assertEquals(0, jobs(results, R.id.list_jobs).getAdapter().getCount());
        assertEquals(View.VISIBLE, results.findViewById(R.id.txt_no_jobs).getVisibility());
    }

    @Test
    public void latestListsEveryJobNewestFirst() throws Exception {
        MainActivity main = openFromHome(R.id.btn_latest);
        ListView latest = jobs(main, R.id.list_latest);

        assertEquals(View.VISIBLE, latest.getVisibility());
        assertEquals(14, latest.getAdapter().getCount());
        assertTrue(job(latest, 0).startsWith("Hotel Front Desk Officer"));
        for (int i = 1; i < latest.getAdapter().getCount(); i++) {
            String newer = job(latest, i - 1), older = job(latest, i);
            // The last ten characters of each row are compared as text, so each row's tail must
            // sort at or after the next row's.
            assertTrue(newer.substring(newer.length() - 10).compareTo(older.substring(older.length() - 10)) >= 0);
        }
    }

    @Test
    public void signInRefusesAnEmptyFieldThenSignsInBackToHome() throws Exception {
        // The flag is set first so the next assert shows that opening sign-in from Home clears it.
        MyApplication.getInstance().saveIsLogin(true);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        click(home, R.id.button_sign_in);
        SignInActivity signIn = follow(home);
        assertFalse(MyApplication.getInstance().getIsLogin());

        type(signIn, R.id.edt_email, "tan@example.com");
        click(signIn, R.id.btn_sign_in);
        // With only the e-mail filled, the screen must warn with a toast, stay open and leave the
        // login flag unchanged.
        assertEquals("Enter your e-mail and password", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());
        assertFalse(MyApplication.getInstance().getIsLogin());

        type(signIn, R.id.edt_password, "secret");
        click(signIn, R.id.btn_sign_in);
        // With both fields filled, the screen finishes and starts Home, whose sign-in button then
        // reads Sign Out.
        assertTrue(signIn.isFinishing());
        Home signedIn = follow(signIn);
        assertEquals("Sign Out", ((TextView) signedIn.findViewById(R.id.button_sign_in)).getText().toString());
    }

    @Test
    public void categoriesShowTheirJobCountsAndOpenTheirJobs() throws Exception {
        MainActivity main = openFromHome(R.id.btn_categories);
        View first = row(main, 0);
        assertEquals("Information Technology", text(first, R.id.text_job_category));
        assertEquals("3", text(first, R.id.num_cat_jobs));

        first.performClick();
        CategoryItemActivity category = follow(main);
        assertEquals("Information Technology", category.getTitle().toString());
        ListView list = jobs(category, R.id.list_jobs);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(job(list, 2).startsWith("IT Support Engineer"));
    }

    @Test
    public void everyThirdTapOnTheHomeListsShowsAnInterstitialFirst() throws Exception {
        MainActivity main = openFromHome(R.id.btn_categories);
        row(main, 0).performClick();
        // The first two taps each start their screen directly, carrying the row's extra.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("Id"));
        click(main, R.id.btn_cities);
        row(main, 0).performClick();
        assertEquals("Raffles Place", shadowOf(main).getNextStartedActivity().getStringExtra("location"));

        // The third tap starts nothing at first; the ad dialog shows, and only closing it opens
        // the tapped city's screen.
        row(main, 1).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(android.R.id.closeButton).performClick();
        idle();
        assertEquals("Jurong East", shadowOf(main).getNextStartedActivity().getStringExtra("location"));
    }

    @Test
    public void citiesFilterAsOneTypesAndOpenTheirJobs() throws Exception {
        MainActivity main = openFromHome(R.id.btn_cities);
        assertEquals(View.VISIBLE, main.findViewById(R.id.edt_city_filter).getVisibility());
        // Capitals still match Woodlands, so the filter ignores case.
        type(main, R.id.edt_city_filter, "WOOD");
        RecyclerView recycler = main.findViewById(R.id.recycler_featured);
        assertEquals(1, recycler.getAdapter().getItemCount());
        View woodlands = row(main, 0);
        assertEquals("Woodlands", text(woodlands, R.id.text_job_city));
        assertEquals("3", text(woodlands, R.id.num_city_jobs));

        woodlands.performClick();
        Activity results = follow(main);
        assertEquals(3, jobs(results, R.id.list_jobs).getAdapter().getCount());

        type(main, R.id.edt_city_filter, "Bedok");
        assertEquals(0, recycler.getAdapter().getItemCount());
        // Clearing the filter brings back every city, counted against Constant.city_list.
        type(main, R.id.edt_city_filter, "");
        assertEquals(Constant.city_list.length, recycler.getAdapter().getItemCount());
    }
}
