/*
 * Lets the base class close the dialog first, then, when storage is already granted, starts a
 * fresh ShareImageTask created through activity.new as an inner class of the activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dalroren.bhagvad.gita.adhyay.activity.TranslationActivity;

/**
 * Closes the share dialog and shares the slok as an image once storage is granted; otherwise the
 * share goes on in onRequestPermissionsResult.
 */
public class ImageLayoutClickListener extends CancelDialogListener {

    public ImageLayoutClickListener(TranslationActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Request code 1 goes with the storage request; TranslationTest expects this code and
        // sends 1 back to onRequestPermissionsResult.
        if (TranslationActivity.checkStoragePermission(activity, 1)) {
            activity.new ShareImageTask().execute();
        }
    }
}
