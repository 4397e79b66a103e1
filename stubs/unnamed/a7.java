package unnamed;

import android.content.Context;
import android.os.Process;

/** Stand-in for the support library's ContextCompat.checkSelfPermission. */
public class a7 {

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
