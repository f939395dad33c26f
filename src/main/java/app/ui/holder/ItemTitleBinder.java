/*
 * Binds a ProductDetails title into a TitleHolder row, colored by whether the product can be
 * ordered, and forwards row clicks with the product to the ItemClickListener. setup casts the
 * holder and calls bindViews straight away, so setItems must run before it.
 */
package app.ui.holder;

import app.catalog.ProductDetails;

import ui.home.HomeItem;

import app.viewholders.TitleHolder;

import app.util.NumberFormatter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class ItemTitleBinder implements HomeItem
{
    public ProductDetails item;
    public ItemClickListener listener;
    public TitleHolder holder;

    public ItemTitleBinder()
    {
    }

    public void setItems(ProductDetails item)
    {
        this.item = item;
    }

    @Override
    public int getTypeId()
    {
        return 12;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder)
    {
        this.holder = (TitleHolder) holder;
        if (holder != null)
        {
            bindViews();
        }
    }

    public void setItemClickListener(ItemClickListener clickListener)
    {
        this.listener = clickListener;
    }

    public final void bindViews()
    {

        // The title is passed through numberEn2Fa, as numeric text is in the other binders.
        holder.TV_title.setText(NumberFormatter.numberEn2Fa(item.getTitle()));

        // Orderable products show in green_dark and others in gray_divider; setting the color in
        // both branches keeps a recycled row from keeping the previous product's color.
        if (item.getIsOrderable())
        {
            holder.TV_title.setTextColor(holder.TV_title.getContext().getResources().getColor(R.color.green_dark));
        } else
        {
            holder.TV_title.setTextColor(holder.TV_title.getContext().getResources().getColor(R.color.gray_divider));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is read when the click happens, so setItemClickListener may be
                // called before or after setup.
                if (listener != null)
                {
                    listener.onClick(item, v);
                }
            }
        });

    }

    @Override
    public Object getItem()
    {
        return item;
    }

    public interface ItemClickListener
    {

        void onClick(ProductDetails productDetails, View view);
    }
}
