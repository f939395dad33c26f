/*
 * Binds a FilterOption into a CheckableTitleHolder row whose checkbox mirrors option.isChecked().
 * setup clears any listener left on the recycled checkbox, restores the checked state, then
 * bindViews sets the title and attaches a listener that writes each toggle back into the option
 * and notifies the CheckedChangeListener. Restoring the state before attaching the listener keeps
 * a recycled row from firing a callback for the option it showed before.
 */
package app.ui.holder;

import app.model.FilterOption;

import ui.home.HomeItem;

import app.viewholders.CheckableTitleHolder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

public class CheckboxBinder implements HomeItem
{
    public FilterOption option;
    public CheckedChangeListener listener;
    public CheckableTitleHolder holder;

    public CheckboxBinder()
    {
    }

    public void setItems(FilterOption item)
    {
        this.option = item;
    }

    @Override
    public int getTypeId()
    {
        return 11;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder)
    {
        this.holder = (CheckableTitleHolder) holder;
        if (holder != null)
        {
            // detach the old listener so restoring the state does not report a change
            this.holder.checkbox.setOnCheckedChangeListener(null);
            this.holder.checkbox.setChecked(option.isChecked());

            bindViews();
        }

    }

    public void setItemCheckedChangeListener(CheckedChangeListener clickListener)
    {
        this.listener = clickListener;
    }

    public final void bindViews()
    {

        holder.TV_title.setText(option.getValue());

        // Sets the same state as setup; the checkbox has no listener yet at this point, so no
        // callback fires.
        if (option.isChecked())
        {
            holder.checkbox.setChecked(true);
        } else
        {
            holder.checkbox.setChecked(false);
        }


        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The option is only updated when a listener is set; without one a user toggle
                // changes the checkbox but leaves option.isChecked() as it was, and the next bind
                // restores that old state.
                if (listener != null)
                {

                    if (isChecked)
                    {
                        option.setChecked(true);
                    } else
                    {
                        option.setChecked(false);
                    }

                    // The option is updated before the callback, so the listener already sees the
                    // new checked state on it.
                    listener.onItemClick(option, buttonView, isChecked);

                }
            }
        });
    }

    @Override
    public Object getItem()
    {
        return option;
    }

    public interface CheckedChangeListener
    {
        void onItemClick(FilterOption option, View v, boolean isChecked);
    }
}
