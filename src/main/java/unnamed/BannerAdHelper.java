/*
 * Creates a new AdView on every call, gives it the unit id from R.string.banner, adds it to the
 * container and only then loads a request, so two calls on one container add two banners.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dalroren.bhagvad.gita.adhyay.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Puts a banner into a screen's ad container and loads a request into it. */
public class BannerAdHelper {

    public static void loadBanner(Activity activity, FrameLayout container) {
        AdView banner = new AdView(activity);
        banner.setAdUnitId(activity.getString(R.string.banner));
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
