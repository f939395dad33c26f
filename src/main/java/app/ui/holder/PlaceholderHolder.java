/*
 * Wraps a progress view holder as a home list entry with no data: getItem returns null and setup
 * only stores the cast holder.
 */
package app.ui.holder;

import ui.home.HomeItem;

import app.viewholders.ProgressHolder;

import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderHolder  implements HomeItem {
    public ProgressHolder holder;


    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (ProgressHolder)holder;
    }

    @Override
    public Object getItem() {
        return null;
    }

    @Override
    public int getTypeId() {
        return 31;
    }
}
