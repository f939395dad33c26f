/*
 * Binds a PushMessage2 notification into a DiscountCodeHolder row: title and text fill the two
 * text views, a discount-code block appears only for discount-code pushes, and taps on that block
 * or on the main layout go to separate listener methods. setup casts the holder and binds at once,
 * so setItems must run first.
 */
package app.ui.holder;

import ui.home.HomeItem;

import app.viewholders.DiscountCodeHolder;

import app.ui2.ContentType;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import push.PushMessage2;

public class NotificationBinder implements HomeItem {
    public PushMessage2   notification;
    public NotificationListener listener;
    public DiscountCodeHolder holder;


    public NotificationBinder() {
    }

    public void setItems(PushMessage2 item) {
        this.notification = item;
    }

    @Override
    public int getTypeId() {
        return 35;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (DiscountCodeHolder) holder;

        if (holder != null) {
            bindViews();
        }
    }

    public void setItemClickListener(NotificationListener clickListener) {
        this.listener = clickListener;
    }

    public final void bindViews() {
        // The holder's date and time views are reused here for the title and the text.
        holder.txt_date.setText(notification.getTitle());
        holder.txt_time.setText(notification.getDescription());
        // A non-empty subtitle replaces the description; when it is null or empty the description
        // stays.
        if (notification.getSubtitle()!=null && notification.getSubtitle().length()>0){
            holder.txt_time.setText(notification.getSubtitle());
        }
        // getType() must be non-null; it is compared with the string form of
        // ContentType.PushDiscountCode.
        if (notification.getType().equals(ContentType.PushDiscountCode.toString())){
            holder.discount_layout.setVisibility(View.VISIBLE);
            holder.tv_discount_code.setText(notification.getDiscountCode());
        } else {
            holder.discount_layout.setVisibility(View.GONE);
        }

        // The listener is attached even when the block is GONE; a GONE view cannot be tapped, so
        // onCopyBtnClick is only reachable for discount-code pushes.
        holder.discount_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopyBtnClick(notification); }}});

        holder.mainLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(notification);
            }
        }
        );
    }

    @Override
    public Object getItem() {
        return notification;
    }

    public interface NotificationListener {
        void onItemClick(PushMessage2 item);
        void onCopyBtnClick(PushMessage2 item);

    }


}
