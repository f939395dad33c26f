/*
 * Holds an item's title, variant text and image, looked up by id once. The cover layout is found
 * only as a local and is not kept in a field.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class VariantImageHolder extends RecyclerView.ViewHolder
{

    public ImageView imageView;
    public TextView TV_title;
    public TextView tv_variant;

    public VariantImageHolder(View itemView)
    {
        super(itemView);
        TV_title = itemView.findViewById(R.id.tv_title);
        RelativeLayout layout_cover = itemView.findViewById(R.id.layout_cover);
        tv_variant = itemView.findViewById(R.id.tv_variant);
        imageView = itemView.findViewById(R.id.imageView);
    }
}
