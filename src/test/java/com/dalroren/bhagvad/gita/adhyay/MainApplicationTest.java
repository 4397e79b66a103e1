/*
 * Checks that MainApplication starts the ad SDK with the app's ids and gives its interstitial the
 * same request that it keeps. It also checks that showAdIfLoaded calls show and returns true only
 * for a non-null adManager that reports loaded. AdhyayListTest installs LoadedAd as well.
 */
package com.dalroren.bhagvad.gita.adhyay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /** An interstitial that has loaded; the ad stand-in itself never loads one. */
    static class LoadedAd extends InterstitialAd {
        /**
         * Set by show and never reset.
         */
        boolean shown;

        LoadedAd(Context context) { super(context); }

        @Override public boolean isLoaded() { return true; }

        @Override public void show() { shown = true; }
    }

    @Test
    public void startInitialisesAdsWithTheAppsIds() {
        // Robolectric builds the application class named in the manifest, so this cast needs
        // MainApplication registered there.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.instance);
        assertEquals("sample-app-id", MobileAds.appId);
        assertEquals("sample-interstitial-unit", MainApplication.adManager.unitId);
        assertNotNull(app.adRequest);
        // assertSame requires one request object, not merely an equal one.
        assertSame(app.adRequest, MainApplication.adManager.request);
    }

    @Test
    public void showAdIfLoadedShowsOnlyALoadedAd() {
        MainApplication app = MainApplication.instance;
        // The default interstitial never reports loaded, so nothing is shown.
        assertFalse(app.showAdIfLoaded());

        LoadedAd ad = new LoadedAd(app);
        MainApplication.adManager = ad;
        assertTrue(app.showAdIfLoaded());
        assertTrue(ad.shown);

        MainApplication.adManager = null;
        // A null adManager gives false rather than throwing.
        assertFalse(app.showAdIfLoaded());
    }
}
