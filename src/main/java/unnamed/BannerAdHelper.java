package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dalroren.bhagvad.gita.adhyay.R;

/** Puts a banner into a screen's ad container and loads a request into it. */
public class BannerAdHelper {

    public static void a(Activity activity, FrameLayout container) {
        BannerAdView banner = new BannerAdView(activity);
        banner.a(activity.getString(R.string.banner));
        container.addView(banner);
        banner.a(new sj.a().a());
    }
}
