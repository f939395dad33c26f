/*
 * Holds a row that contains its own nested RecyclerView, a header with a title, and a progress
 * spinner. The spinner is recoloured once at construction.
 */
package app.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class NestedListHeaderHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public RelativeLayout layout_header;
    public ProgressBar progressBar;
    public TextView TV_title;


    public NestedListHeaderHolder(View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.recyclerView);
        layout_header = itemView.findViewById(R.id.layout_header);

        TV_title = itemView.findViewById(R.id.TV_title);

        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        // SRC_IN keeps the drawable's shape and replaces its colour with grey. If the layout
        // lacked this id, the call would throw NullPointerException.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);

    }
}
