package com.dalroren.bhagvad.gita.adhyay;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.lz2;
import unnamed.sj;
import unnamed.xj;

public class MainApplication extends Application {

    public static MainApplication instance;
    public static xj adManager;
    public sj adRequest;

    /**
     * Returns true only when adManager.a.b() is true and c() then runs without throwing. Any
     * exception gives false, including adManager still being null before initAds has run.
     */
    public boolean  showAdIfLoaded()
    {
        boolean status=false;
        try {
            if(adManager.a.b())
            {
                adManager.a.c();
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
        String unity_id = getResources().getString(R.string.app_id);
        lz2.a().a(MainApplication.this, unity_id, null);
        FirebaseAnalytics.getInstance(this);
        MainApplication.instance.initAds();

    }

    public void initAds(){
        try {
            adManager = new xj(this);
            // Any exception during ad setup is swallowed, so adManager may stay null and
            // showAdIfLoaded then returns false.
            adManager.a(getApplicationContext().getResources().getString(R.string.inter));
            adRequest = new sj.a().a();
            adManager.a(adRequest);

        }catch (Exception e){

        }
    }
}
