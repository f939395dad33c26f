/*
 * Binds a navigation entry shown as an icon-font glyph with a title and subtitle; the glyph text
 * is looked up as a string resource named by the item's font-icon value, and row clicks pass the
 * NavItem to the listener.
 */
package app.ui.holder;

import app.data.NavItem;

import ui.home.HomeItem;

import app.viewholders.IconTextHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.NumberFormatter;

public class IconTextBinder implements HomeItem {
    public IconTextHolder holder;
    public NavItem item;
    public OnIconClickListener listener;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 33;
    }

    public IconTextBinder() {
    }


    public void setItemClickListener(OnIconClickListener listener) {
        this.listener = listener;
    }

    public void setItems(NavItem item) {
        this.item = item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (IconTextHolder) viewHolder;
        if (holder != null) {
            bind();
        }
    }


    public final void bind() {
        holder.TV_title.setText(item.getTitle());
        // Only the subtitle passes through numberEn2Fa; the title is shown as returned.
        holder.TV_subtitle.setText(NumberFormatter.numberEn2Fa(item.getSubtitle()));
        holder.FI_icon.setText(NumberFormatter.getStringResourceByName(item.getFontIcon(), holder.FI_icon.getContext()));
        // The type is compared by calling equals on getType, so a null type throws here; only this
        // exact type gets a 25 sp glyph, and other types keep the size already on the view.
        if (item.getType().equals("change_sixe"))
            holder.FI_icon.setTextSize(25f);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(item, v);
            }
        });
    }

    public interface OnIconClickListener {
        void onClick(NavItem item, View v);
    }
}
