/*
 * Binds a delivery time-frame choice as a single title row: the text joins the frame's Persian
 * date, a localized "from" word and the frame label, and a row click hands the TimeFrame to the
 * listener.
 */
package app.ui.holder;

import app.checkout.model.TimeFrame;

import ui.home.HomeItem;

import app.util.NumberFormatter;

import app.viewholders.TitleHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class DateRangeBinder implements HomeItem {
    public TitleHolder holder;
    public TimeFrame item;
    public OnDateClickListener listener;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 27;
    }

    public DateRangeBinder() {
    }


    public void setItemClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }


    public void setItems(TimeFrame item) {
        this.item = item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (TitleHolder) viewHolder;
        if (holder != null) {
            bind();
        }
    }

    public interface OnDateClickListener {
        void onClick(TimeFrame item, View v);
    }


    public final void bind() {
        // The whole joined string goes through numberEn2Fa, so digits in both the date and the
        // label are converted in one pass.
        holder.TV_title.setText(NumberFormatter.numberEn2Fa(
                item.getPersianDate() + " " + holder.TV_title.getContext().getString(R.string.from) + " " + item.getTimeFrameLabel()));
        // The text color is set to green_dark on every bind, so a recycled holder never keeps a
        // color from another row.
        holder.TV_title.setTextColor(holder.TV_title.getContext().getResources().getColor(R.color.green_dark));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item, v);
                }
            }
        });
    }

}
