/*
 * Binds an OptionValue title and value pair into a TitleValueHolder row and alternates the row
 * background according to the ODD flag set by the caller. setItems and setOdd must run before
 * setup, which casts the holder and binds straight away.
 */
package app.ui.holder;

import data.catalog.OptionValue;

import ui.home.HomeItem;

import app.viewholders.TitleValueHolder;

import app.util.NumberFormatter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class SpecBinder implements HomeItem
{
    public OptionValue spec;
    public TitleValueHolder holder;

    /**
     * Set through setOdd; true selects the gray bordered background, false the white one, which
     * stripes the list.
     */
    public boolean ODD;

    public SpecBinder()
    {
    }

    public void setOdd(boolean odd)
    {
        ODD = odd;
    }

    public void setItems(OptionValue item)
    {
        this.spec = item;
    }

    @Override
    public int getTypeId()
    {
        return 13;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder)
    {
        this.holder = (TitleValueHolder) holder;
        if (holder != null)
        {
            bindViews();
        }
    }

    public void setItemClickListener(SpecClickListener clickListener)
    {
    }

    public final void bindViews()
    {

        // Both title and value pass through numberEn2Fa before display.
        holder.TV_title.setText(NumberFormatter.numberEn2Fa(spec.getTitle()));
        holder.TV_value.setText(NumberFormatter.numberEn2Fa(spec.getValue()));

        // Both branches set a background, so a recycled row never keeps the previous row's stripe.
        if (ODD)
        {
            holder.layout_main.setBackgroundDrawable(holder.layout_main.getResources().getDrawable(R.drawable.bg_rect_border_solid_gray));
        } else
        {
            holder.layout_main.setBackgroundDrawable(holder.layout_main.getResources().getDrawable(R.drawable.bg_rect_border_solid_white));
        }
    }

    @Override
    public Object getItem()
    {
        return spec;
    }

    public interface SpecClickListener
    {
    }
}
