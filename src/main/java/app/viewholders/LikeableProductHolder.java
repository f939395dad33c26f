package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.view.FontIconTextView;

/**
 * Binds a product item with title, subtitle, image, a like icon and two relative layouts for the
 * offer and cover areas. All are looked up by id once, when the holder is created.
 */
public class LikeableProductHolder extends RecyclerView.ViewHolder
{

    public TextView TV_title,TV_subtitle;
    /**
     * Typed as FontIconTextView rather than TextView, so binders get that type without a cast.
     */
    public FontIconTextView fontIcon_like;
    public RelativeLayout layout_offer,layout_cover;
    public ImageView imageView;

    public LikeableProductHolder(View itemView)
    {
        super(itemView);
        TV_title = itemView.findViewById(R.id.tv_title);
        layout_offer = itemView.findViewById(R.id.layout_offer);
        fontIcon_like = itemView.findViewById(R.id.fontIcon_like);
        layout_cover = itemView.findViewById(R.id.layout_cover);
        TV_subtitle = itemView.findViewById(R.id.TV_subtitle);
        imageView = itemView.findViewById(R.id.imageView);
    }
}
