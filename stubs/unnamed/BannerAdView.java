package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's banner view. No ad server exists here, so it stays empty and takes no room. */
public class BannerAdView extends FrameLayout {

    public String unitId;
    public sj request;

    public BannerAdView(Context context) {
        super(context);
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(sj request) {
        this.request = request;
    }
}
