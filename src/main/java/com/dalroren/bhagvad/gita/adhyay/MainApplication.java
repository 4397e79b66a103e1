/*
 * Sets up ads and analytics once when the app process starts, and keeps one interstitial ad that
 * other code reaches through static fields. onCreate stores the instance, initializes Mobile Ads
 * with the app id resource and starts Firebase Analytics. It then calls initAds, which builds the
 * interstitial and starts loading it. showAdIfLoaded displays that ad only once loading has
 * finished.
 */
package com.dalroren.bhagvad.gita.adhyay;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainApplication extends Application {

    public static MainApplication instance;
    /**
     * Each initAds call replaces this field. It stays null until the first call, and it keeps its
     * previous value if the InterstitialAd constructor throws inside initAds.
     */
    public static InterstitialAd adManager;
    public AdRequest adRequest;

    /**
     * Returns true only when adManager.isLoaded() is true and show() then runs without throwing. Any
     * exception gives false, including adManager still being null before initAds has run.
     */
    public boolean  showAdIfLoaded()
    {
        boolean status=false;
        try {
            if(adManager.isLoaded())
            {
                adManager.show();
                status=true;
            }else{
                status=false;
            }
        }catch (Exception e){
            status=false;
        }
        return status;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String appId = getResources().getString(R.string.app_id);
        MobileAds.initialize(MainApplication.this, appId);
        FirebaseAnalytics.getInstance(this);
        MainApplication.instance.initAds();

    }

    public void initAds(){
        try {
            adManager = new InterstitialAd(this);
            adManager.setAdUnitId(getApplicationContext().getResources().getString(R.string.inter));
            adRequest = new AdRequest.Builder().build();
            adManager.loadAd(adRequest);

        }catch (Exception e){

        }
    }
}
