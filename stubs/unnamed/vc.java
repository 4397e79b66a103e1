package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the support library's divider decoration: a thin grey line between rows. */
public class vc extends RecyclerView.ItemDecoration {

    public vc(Context context, int orientation) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.LTGRAY);
        line.setSize(1, Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)));
        divider = line;
    }
}
