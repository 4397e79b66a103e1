/*
 * Drives the launcher, slok list and translation screens under Robolectric. open builds and
 * resumes a screen and idles the main looper, tap clicks a laid-out row and opens the intent that
 * click recorded, and adhyay and slok chain these so a test can start from any screen;
 * TranslationTest reuses them too. Tests check the sample data shown at each step, that a banner
 * got its unit id and a request, that a loaded interstitial is shown on an adhyay tap, and the
 * exit dialog's three buttons.
 */
package com.dalroren.bhagvad.gita.adhyay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dalroren.bhagvad.gita.adhyay.activity.AdhyayActivity;
import com.dalroren.bhagvad.gita.adhyay.activity.AdhyaySlokActivity;
import com.dalroren.bhagvad.gita.adhyay.activity.TranslationActivity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AdhyayListTest {

    /** Starts a screen and lets its first layout pass lay out its list rows. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static AdhyayActivity launcher() {
        return open(AdhyayActivity.class, null);
    }

    /** Taps a row of a list and opens the screen that the tap started. */
    static <T extends Activity> T tap(Activity from, RecyclerView list, int row, Class<T> next) {
        // getChildAt counts only laid-out children, so the row must be visible, and its index
        // equals the adapter position only while the list is unscrolled.
        list.getChildAt(row).performClick();
        // getNextStartedActivity removes the intent from the recorded queue, so each tap's intent
        // is taken only once.
        return open(next, shadowOf(from).getNextStartedActivity());
    }

    static AdhyaySlokActivity adhyay(int row) {
        AdhyayActivity launcher = launcher();
        return tap(launcher, launcher.recyclerView, row, AdhyaySlokActivity.class);
    }

    static TranslationActivity slok(int adhyay, int slok) {
        AdhyaySlokActivity sloks = adhyay(adhyay);
        // Both indexes are zero-based: slok(2, 1) opens the third adhyay's second slok.
        return tap(sloks, sloks.recyclerView, slok, TranslationActivity.class);
    }

    static String row(RecyclerView list, int row) {
        // The cast needs the row layout's root to be the TextView itself.
        return ((TextView) list.getChildAt(row)).getText().toString();
    }

    static void assertBanner(FrameLayout ads) {
        AdView banner = (AdView) ads.getChildAt(0);
        // unitId and request are the fields that AdView keeps from setAdUnitId and loadAd.
        assertEquals(ads.getContext().getString(R.string.banner), banner.unitId);
        assertNotNull(banner.request);
    }

    static AlertDialog latestAlert() {
        // The cast holds only while the latest dialog is an androidx AlertDialog; a ProgressDialog
        // would throw here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        // alertTitle is the id of the title view in the AlertDialog layout.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click posts the dismiss to the main looper, so isShowing stays true until this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherListsEveryAdhyayByNameWithDividersAndBanner() {
        AdhyayActivity launcher = launcher();
        RecyclerView list = launcher.findViewById(R.id.recycler_view);
        // getChildCount counts only laid-out rows, so this holds while all three rows fit on
        // screen.
        assertEquals(3, list.getChildCount());
        assertEquals("Adhyay 1: First Sample", row(list, 0));
        assertEquals("Adhyay 3: Third Sample", row(list, 2));
        assertTrue(list.getItemDecorationAt(0) instanceof DividerItemDecoration);
        assertBanner(launcher.adContainer);
    }

    @Test
    public void tappingAnAdhyayShowsALoadedAdAndOpensItsOwnSloks() {
        AdhyayActivity launcher = launcher();
        // Installing the loaded ad before the tap lets the adapter's showAdIfLoaded call reach
        // show.
        MainApplicationTest.LoadedAd ad = new MainApplicationTest.LoadedAd(launcher);
        MainApplication.adManager = ad;
        AdhyaySlokActivity sloks = tap(launcher, launcher.recyclerView, 1, AdhyaySlokActivity.class);
        assertTrue(ad.shown);
        // Row 1 is the second adhyay, sent as the zero-based adhyay_no 1.
        assertEquals(1, sloks.adhyayNo);
        assertEquals("Adhyay 2: Second Sample", sloks.titleText.getText().toString());
        assertEquals(3, sloks.recyclerView.getChildCount());
        assertEquals("Third sample slok of adhyay two.", row(sloks.recyclerView, 2));
        assertBanner(sloks.adContainer);
    }

    @Test
    public void tappingASlokShowsItWithItsTranslation() {
        TranslationActivity slok = slok(2, 1);
        assertEquals("Adhyay 3: Third Sample", slok.adhyayText.getText().toString());
        assertEquals("Second sample slok of adhyay three.", slok.slokText.getText().toString());
        assertEquals("Translation of the second sample slok of adhyay three.", slok.translationText.getText().toString());
    }

    @Test
    public void backOnTheListAsksBeforeExit() {
        AdhyayActivity launcher = launcher();
        launcher.backButton.performClick();
        AlertDialog exit = latestAlert();
        assertEquals("Exit", title(exit));
        // The negative button only closes the dialog and keeps the launcher open.
        press(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(launcher.isFinishing());

        launcher.onBackPressed();
        press(latestAlert(), AlertDialog.BUTTON_NEUTRAL);
        // By default Robolectric records an intent even when nothing could handle it, so the
        // market: link counts as opened.
        assertEquals("market://details?id=" + launcher.getPackageName(),
                shadowOf(launcher).getNextStartedActivity().getDataString());

        launcher.onBackPressed();
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        // The positive button finishes the launcher.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void rateWithoutAStoreOpensTheWebListing() {
        AdhyayActivity launcher = launcher();
        ShadowApplication app = shadowOf(launcher.getApplication());
        // From here on, startActivity throws for intents that no registered activity handles, so
        // the market: link fails and the test expects the http listing instead.
        app.checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // The browser accepts only VIEW with DEFAULT and the http scheme, which the market: link
        // does not match.
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(browser, web);

        launcher.onBackPressed();
        press(latestAlert(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("http://play.google.com/store/apps/details?id=" + launcher.getPackageName(),
                shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void backLeavesTheSlokListAndTheTranslation() {
        AdhyaySlokActivity sloks = adhyay(0);
        sloks.backButton.performClick();
        // The back button finishes the slok list without asking.
        assertTrue(sloks.isFinishing());
        TranslationActivity slok = slok(0, 0);
        slok.onBackPressed();
        assertTrue(slok.isFinishing());
    }
}
