/*
 * Shows one slok per row_slok row; a tap starts TranslationActivity with the adhyay name plus the
 * slok and the translation at that row's position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalroren.bhagvad.gita.adhyay.R;
import com.dalroren.bhagvad.gita.adhyay.activity.TranslationActivity;

import java.util.ArrayList;

/** One row per slok; a tap opens the slok with its translation. */
public class AdhyaySlokAdapter extends RecyclerView.Adapter<AdhyaySlokAdapter.Holder> {

    public Context context;
    public ArrayList<String> sloks;
    /**
     * Matched to sloks by index and must be at least as long, since the row count comes from sloks
     * alone; a shorter list throws IndexOutOfBoundsException when one of the extra rows is tapped.
     */
    public ArrayList<String> translations;
    public String adhyayName;

    public AdhyaySlokAdapter(Context context, ArrayList<String> sloks, ArrayList<String> translations, String adhyayName) {
        this.context = context;
        this.sloks = sloks;
        this.translations = translations;
        this.adhyayName = adhyayName;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_slok, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Only the slok is shown in the row; the translation travels in the intent.
        holder.slokText.setText(sloks.get(position));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TranslationActivity.class);
            intent.putExtra("adhyay_name", adhyayName);
            // Both lists are read at tap time with the bound position, so tapping row 1 sends
            // sloks.get(1) and translations.get(1).
            intent.putExtra("sloke", sloks.get(position));
            intent.putExtra("translation", translations.get(position));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return sloks.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView slokText;

        public Holder(View itemView) {
            super(itemView);
            slokText = itemView.findViewById(R.id.tv_sloke);
        }
    }
}
