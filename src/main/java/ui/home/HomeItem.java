/*
 * Contract for one row: its view type id, payload, and binding code.
 */
package ui.home;

import androidx.recyclerview.widget.RecyclerView;

public interface HomeItem {

    int getTypeId();

    Object getItem();

    void setup(RecyclerView.ViewHolder vh);

}
