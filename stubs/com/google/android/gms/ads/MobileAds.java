package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's entry point: keeps the app id it is initialised with, contacts nothing. */
public class MobileAds {

    public static String appId;

    /**
     * Only stores the id; the SDK's initialize also starts the SDK.
     */
    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
