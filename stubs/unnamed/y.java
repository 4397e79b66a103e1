package unnamed;

import android.app.Activity;

/**
 * Stand-in for the compat activity of the support library: a plain Activity whose field f is the
 * back dispatcher, which runs Activity's own back handling.
 */
public class y extends Activity {

    public final a f = new a();

    public class a {
        public void a() {
            y.super.onBackPressed();
        }
    }
}
