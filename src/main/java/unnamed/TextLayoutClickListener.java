/*
 * Reads the slok and translation from the activity's text views at click time, joins them under
 * two labels and sends the result as plain text through a chooser titled with the app name.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalroren.bhagvad.gita.adhyay.R;
import com.dalroren.bhagvad.gita.adhyay.activity.TranslationActivity;

/** Closes the share dialog and shares the slok as the same text that Copy puts on the clipboard. */
public class TextLayoutClickListener extends CancelDialogListener {

    public TextLayoutClickListener(TranslationActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Sections are separated by two newlines; TranslationTest's TEXT shows the result for one
        // slok: Slok label, slok, Translation label, translation.
        String shareText = activity.getString(R.string.slok) + "\n\n" + activity.slokText.getText() + "\n\n"
                + activity.getString(R.string.translation) + "\n\n" + activity.translationText.getText();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
