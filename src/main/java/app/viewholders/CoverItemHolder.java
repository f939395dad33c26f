/*
 * Holds a title, a cover image and the root relative layout of a cover item. No sizing is applied
 * here, so the cover keeps the dimensions set in its layout file.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class CoverItemHolder extends RecyclerView.ViewHolder {

    public TextView TV_title;
    public ImageView IV_Cover;
    public RelativeLayout layout_main;

    public CoverItemHolder(View itemView) {
        super(itemView);

        TV_title = itemView.findViewById(R.id.TV_title);
        IV_Cover = itemView.findViewById(R.id.IV_Cover);
        layout_main = itemView.findViewById(R.id.layout_main);



    }
}
