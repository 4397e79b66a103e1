package com.dalroren.bhagvad.gita.adhyay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.lz2;
import unnamed.xj;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /** An interstitial that has loaded; the ad stand-in itself never loads one. */
    static class LoadedAd extends xj.Ad {
        boolean shown;

        @Override public boolean b() { return true; }

        @Override public void c() { shown = true; }
    }

    @Test
    public void startInitialisesAdsWithTheAppsIds() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.instance);
        assertEquals("sample-app-id", lz2.a().appId);
        assertEquals("sample-interstitial-unit", MainApplication.adManager.unitId);
        assertNotNull(app.adRequest);
        assertSame(app.adRequest, MainApplication.adManager.request);
    }

    @Test
    public void showAdIfLoadedShowsOnlyALoadedAd() {
        MainApplication app = MainApplication.instance;
        assertFalse(app.showAdIfLoaded());

        LoadedAd ad = new LoadedAd();
        MainApplication.adManager.a = ad;
        assertTrue(app.showAdIfLoaded());
        assertTrue(ad.shown);

        MainApplication.adManager = null;
        assertFalse(app.showAdIfLoaded());
    }
}
