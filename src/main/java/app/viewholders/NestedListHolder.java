/*
 * Wraps a row that contains its own nested RecyclerView plus a header layout and title, with the
 * header hidden from the start.
 */
package app.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class NestedListHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public RelativeLayout layout_header;
    public TextView TV_title;


    public NestedListHolder(View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.recyclerView);
        layout_header = itemView.findViewById(R.id.layout_header);

        // The header is hidden once here. Binders that want a title must set it visible again,
        // because a recycled view keeps its GONE state.
        layout_header.setVisibility(View.GONE);

        TV_title = itemView.findViewById(R.id.TV_title);
    }
}
