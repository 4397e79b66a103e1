/*
 * Binds each Adhyay's name into an inflated row_adhyay row. A tap first asks the shared
 * MainApplication instance to show its interstitial, then starts AdhyaySlokActivity with the
 * adhyay's name and its row position as extras. The list is held by reference, not copied.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalroren.bhagvad.gita.adhyay.MainApplication;
import com.dalroren.bhagvad.gita.adhyay.R;
import com.dalroren.bhagvad.gita.adhyay.activity.AdhyaySlokActivity;

import java.util.ArrayList;

/** One row per adhyay; a tap shows a loaded interstitial and opens that adhyay's sloks. */
public class AdhyayAdapter extends RecyclerView.Adapter<AdhyayAdapter.Holder> {

    public Context context;
    public ArrayList<Adhyay> adhyays;

    public AdhyayAdapter(Context context, ArrayList<Adhyay> adhyays) {
        this.context = context;
        this.adhyays = adhyays;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row its layout params but leaves attaching the
        // row to RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_adhyay, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final String name = adhyays.get(position).name;
        holder.nameText.setText(name);
        holder.itemView.setOnClickListener(v -> {
            MainApplication.instance.showAdIfLoaded();
            Intent intent = new Intent(context, AdhyaySlokActivity.class);
            intent.putExtra("adhyay_name", name);
            // This is the zero-based position captured at bind time, so tapping the second row
            // sends 1.
            intent.putExtra("adhyay_no", position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, so a null list throws here.
        return adhyays.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
