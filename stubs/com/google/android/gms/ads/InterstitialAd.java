package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's interstitial. No ad server exists here, so no ad is ever loaded. */
public class InterstitialAd {

    public String unitId;
    public AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /**
     * Always false, unlike the SDK, which reports true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
