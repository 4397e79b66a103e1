package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's entry point: keeps the app id it is initialised with, contacts nothing. */
public class lz2 {

    private static final lz2 instance = new lz2();

    public String appId;

    public static lz2 a() {
        return instance;
    }

    public void a(Context context, String appId, Runnable onInitialised) {
        this.appId = appId;
    }
}
