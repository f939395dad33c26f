/*
 * Binds one RadioPriceHolder row to either a CustomerAddress or a ShippingMethod, and the address
 * wins when both are set. setup casts the view holder, detaches the old checked-change listener
 * and sets the checkbox from the model. It then calls bindViews, which fills the title, price and
 * colors and attaches a fresh listener. That listener forwards each check change with the stored
 * position to ItemCheckedListener. The model, position and listener must be set through the
 * setters before the adapter calls setup.
 */
package app.ui.holder;

import app.checkout.model.ShippingMethod;
import app.model2.CustomerAddress;
import app.viewholders.RadioPriceHolder;

import app.util.NumberFormatter;

import ui.home.HomeItem;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class CheckableAddressHolder implements HomeItem {

    public RadioPriceHolder holder;
    /**
     * May be null, and check changes are then dropped.
     */
    public ItemCheckedListener listener;
    public CustomerAddress address;
    /**
     * Only set through setCurrentItemPostion, and passed back unchanged in every callback.
     */
    public int position;
    public ShippingMethod shippingMethod;


    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (RadioPriceHolder) holder;
        if (this.holder != null) {
            // Clearing the listener first keeps the setChecked calls below, which act on a
            // possibly recycled checkbox, from reporting to whatever listener the previous item
            // left attached.
            this.holder.checkbox.setOnCheckedChangeListener(null);

            if (address != null) {
                this.holder.checkbox.setChecked(address.isSelected());
            } else if (shippingMethod != null) {
                this.holder.checkbox.setChecked(shippingMethod.getSelected());
            }
            bindViews();
        }
    }

    /**
     * With neither model set, nothing in the row changes. This needs a holder stored by setup.
     */
    public final void bindViews() {
        if (address != null) {
            if (address.isSelected()) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            // An empty street line switches to a two-line title. Example: city X, state Y, name Z
            // gives "X _ Y", a newline, then the receiver label and "Z".
            if (address.getAddress().length() == 0) {
                StringBuilder builder = new StringBuilder();
                // The city and its separator are dropped when the city is null or empty.
                builder.append(address.getCity() != null && address.getCity().length() > 0 ? address.getCity() + " _ " : "");
                builder.append(address.getStateName() != null && address.getStateName().length() > 0 ? address.getStateName() : "").append("\n").append(holder.TV_title.getResources().getString(R.string.receiver)).append(" ").append(address.getName());

                holder.TV_title.setText(builder.toString());
            } else {
                // Otherwise one line: state, city, then address and address2, with underscores
                // removed from address2 only, passed through numberEn2Fa.
                holder.TV_title.setText(address.getStateName() + " _ " + address.getCity() + " _ " + NumberFormatter.numberEn2Fa(address.getAddress() + " " + address.getAddress2().replace("_", "")));
            }

            holder.TV_price.setTextColor(holder.TV_price.getResources().getColor(R.color.green_dark));
            holder.TV_title.setTextColor(holder.TV_price.getResources().getColor(R.color.green_dark));
            holder.TV_price.setVisibility(View.GONE);
            // Installed after setChecked so the state set above is not reported.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (CheckableAddressHolder.this.listener != null) {
                        CheckableAddressHolder.this.listener.onItemClick(address, compoundButton, b, position);
                    }
                }
            });

        } else if (shippingMethod != null) {
            // Shown again because the row may earlier have been an address row, which hides it.
            holder.TV_price.setVisibility(View.VISIBLE);
            // The cost is truncated to an int first, so any cost below 1, for example 0.5, shows
            // the free label.
            if (shippingMethod.getCost().intValue() > 0) {
                holder.TV_price.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(shippingMethod.getCost())));
                holder.TV_price.append(" " + holder.TV_title.getResources().getString(R.string.rial));
            } else {
                holder.TV_price.setText(holder.TV_price.getResources().getString(R.string.free));
            }

            holder.TV_title.setText(shippingMethod.getName());
            holder.TV_price.setTextColor(holder.TV_price.getResources().getColor(R.color.green_ligth));
            holder.TV_title.setTextColor(holder.TV_price.getResources().getColor(R.color.green_ligth));

            // This state is applied after the one setup took from getSelected, so it is the one
            // the checkbox keeps.
            if (shippingMethod.getIsSelected()) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (listener != null) {
                        listener.onItemClick(shippingMethod, compoundButton, b, position);
                    }
                }
            });
        }
    }

    public void setItemCheckedChangeListener(ItemCheckedListener itemCheckedChangelistener) {
        this.listener = itemCheckedChangelistener;
    }

    public void setItems(CustomerAddress item) {
        this.address = item;
    }

    public void setCurrentItemPostion(int currentItemPostion) {
        this.position = currentItemPostion;
    }

    public void setShippingMethod(ShippingMethod shippingMethod) {
        this.shippingMethod = shippingMethod;
    }


    @Override
    public int getTypeId() {
        return 15;
    }

    @Override
    public Object getItem() {
        // Only the address is returned, so a shipping-method row gives null.
        return address;
    }

    /**
     * Two overloads let one listener serve both kinds of row. The view is the checkbox and
     * isChecked is its new state.
     */
    public interface ItemCheckedListener {
        void onItemClick(CustomerAddress address, View view, boolean isChecked, int position);

        void onItemClick(ShippingMethod method, View view, boolean isChecked, int position);
    }
}
