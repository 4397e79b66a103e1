package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial. No ad server exists here, so the ad in field a is never
 * loaded.
 */
public class xj {

    public String unitId;
    public sj request;
    public Ad a = new Ad();

    public xj(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(sj request) {
        this.request = request;
    }

    /** b() tells whether an ad is loaded, c() shows it. */
    public static class Ad {
        public boolean b() {
            return false;
        }

        public void c() {
        }
    }
}
