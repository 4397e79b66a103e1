/*
 * Only dismisses its dialog; the activity is kept for subclasses, which call this onClick first so
 * the dialog is always closed before their own work starts.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dalroren.bhagvad.gita.adhyay.activity.TranslationActivity;

/** Closes the share dialog. */
public class CancelDialogListener implements View.OnClickListener {

    public final TranslationActivity activity;
    public final Dialog dialog;

    public CancelDialogListener(TranslationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
