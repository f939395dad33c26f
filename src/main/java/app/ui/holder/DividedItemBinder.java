/*
 * Binds one menu node into a two-column grid cell: the title and click handling come from the
 * MenuNode, while the rightItem and lastItem flags set by the caller before setup choose which
 * dividers show and which side gets a 30sdp margin.
 */
package app.ui.holder;

import ui.home.HomeItem;

import app.viewholders.DividedImageHolder;

import app.menu.MenuNode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class DividedItemBinder implements HomeItem {
    public DividedImageHolder holder;
    public MenuNode item;
    public OnRowClickListener listener;
    public boolean lastItem;
    public boolean rightItem;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 17;
    }

    public DividedItemBinder() {

    }


    /**
     * Registers the row click listener that bind invokes with the MenuNode and the clicked view.
     */
    public void setItemCheckedChangeListener(OnRowClickListener listener) {
        this.listener = listener;
    }

    public void setItems(MenuNode item) {
        this.item = item;
    }


    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setRightItem(boolean rightItem) {
        this.rightItem = rightItem;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (DividedImageHolder) viewHolder;
        if (holder != null) {
            bind();
        }
    }

    public final void bind() {

        holder.TV_title.setText(item.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, v);
                }
            }
        });

        // Fresh params replace the view's existing ones, so the cell is always match-parent wide
        // and wrap-content high, plus the margin chosen below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A right cell shows only its left divider and gets a right margin; any other cell hides
        // both side dividers and gets a left margin of the same size.
        if (rightItem) {
            holder.divider_left.setVisibility(View.VISIBLE);
            holder.divider_right.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0,holder.itemView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen._30sdp),0);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            holder.divider_right.setVisibility(View.GONE);
            holder.divider_left.setVisibility(View.GONE);
            layoutParams.setMargins(holder.itemView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen._30sdp), 0,0,0);
            holder.itemView.setLayoutParams(layoutParams);


        }
        // This only hides the bottom divider; when lastItem is false its visibility is left as it
        // already is on the holder.
        if (lastItem) {
            holder.divider_bottom.setVisibility(View.GONE);
        }
    }


    public interface OnRowClickListener {
        void onItemClick(MenuNode item, View view);
    }
}
