package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's banner view. No ad server exists here, so it stays empty and takes no room. */
public class AdView extends FrameLayout {

    public String unitId;
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Only keeps the request; the SDK's loadAd fetches and displays a banner.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
