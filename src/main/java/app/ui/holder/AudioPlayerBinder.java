/*
 * Binds a recorded voice entry: setup fills the date and time labels, each a resource prefix
 * followed by the value with its digits converted by numberEn2Fa, then bind picks the play or
 * pause icon from the item's playing flag and forwards taps on that icon to the listener.
 */
package app.ui.holder;

import app.data.VoiceItem;

import ui.home.HomeItem;

import app.viewholders.AudioPlayerHolder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.NumberFormatter;

import com.lorralix.modiseh.R;

public class AudioPlayerBinder implements HomeItem {
    public AudioPlayerHolder holder;
    public VoiceItem item;
    public OnPlayClickListener listener;


    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 34;
    }

    public void setItemClickListener(OnPlayClickListener listener) {
        this.listener = listener;
    }


    public void setItems(VoiceItem item) {
        this.item = item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (AudioPlayerHolder) viewHolder;

        // setText first replaces any text left by an earlier binding of a recycled holder, so the
        // appends below do not accumulate across bindings.
        holder.txt_date.setText(holder.img_play.getContext().getResources().getString(R.string.request_date));
        holder.txt_time.setText(holder.img_play.getContext().getResources().getString(R.string.request_time));

        holder.txt_date.append(" " + NumberFormatter.numberEn2Fa(item.getDate()));
        holder.txt_time.append(" " + NumberFormatter.numberEn2Fa(item.getTime()));

        if (holder != null) {
            bind();
        }
    }

    public interface OnPlayClickListener {
        void onClick(VoiceItem item, ImageView v);
    }


    public final void bind() {
        // The icon reflects isPlaying only at bind time; a later change to the flag shows only
        // after the row is bound again.
        if (item.isPlaying()) {
            holder.img_play.setImageDrawable(holder.img_play.getContext().getResources().getDrawable(R.drawable.icon_pause));
        } else {
            holder.img_play.setImageDrawable(holder.img_play.getContext().getResources().getDrawable(R.drawable.icon_play));
        }

        holder.img_play.setOnClickListener(v -> {
            if (listener != null) {
                // The listener receives the icon view itself, together with the item.
                listener.onClick(item, holder.img_play);
            }
        });
    }




}
