package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for the compat alert controller: only its params b, which the builder x.a holds. */
public class AlertController {

    /** f title, h message; i/k positive, l/n negative, o/q neutral text and listener; r cancelable. */
    public static class b {
        public CharSequence f, h, i, l, o;
        public DialogInterface.OnClickListener k, n, q;
        public boolean r = true;
    }
}
