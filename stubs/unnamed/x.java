package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/** Stand-in for the compat alert dialog and its builder, over android.app.AlertDialog. */
public class x extends AlertDialog {

    public x(Context context, int theme) {
        super(context, theme);
    }

    public static class a {
        public final AlertController.b a = new AlertController.b();
        public final Context context;
        public final int theme;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public x a() {
            x dialog = new x(context, theme);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.i != null) dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            if (a.l != null) dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            if (a.o != null) dialog.setButton(BUTTON_NEUTRAL, a.o, a.q);
            dialog.setCancelable(a.r);
            return dialog;
        }
    }
}
