/*
 * Fills and reveals an error panel inside the given view, in one of two modes chosen by type.
 * Offline mode shows fixed no-internet text and icon. Network-error mode shows the caller's
 * message, an error icon and a close label on the button. After filling, an optional
 * OfflineUiUpdateListener may restyle the three views. A click goes to the retry listener if one
 * is set; otherwise, in network-error mode only, it pops the fragment back stack.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorralix.modiseh.R;

public class NetworkErrorView {
    public View view;
    public String type;
    public FragmentManager fragmentManager;
    public OfflineUiUpdateListener offlineUiUpdateListener;
    public OnRetryClickListener retryClickListener;

    public static String TypeOffline="TypeOffline";
    public static String TypeNetWorkError="TypeNetWorkError";

    public NetworkErrorView( View view, String type) {
        this.view = view;
        this.type = type;
    }
    public void setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager=fragmentManager;
    }


    public interface OfflineUiUpdateListener{
        /**
         * The second argument receives the FI_Network icon text view.
         */
        void UpdateUi(TextView tv_message,TextView tv_retry, Button button_retry);
    }
    public void setOfflineUiUpdateListener(OfflineUiUpdateListener listener){
        offlineUiUpdateListener=listener;
    }

    public interface OnRetryClickListener{
        void onRetryBtnClick();
    }
    public void setOnClickListener(OnRetryClickListener listener){
        retryClickListener=listener;
    }



    public void showView(String message) {

        view.setVisibility(View.VISIBLE);

		final TextView tv_message = view.findViewById(R.id.TV_description);
        final TextView tv_icon = view.findViewById(R.id.FI_Network);
        final Button button_retry = view.findViewById(R.id.tv_retry);

		// A type that matches neither constant leaves the texts unchanged, but the view is still
		// shown and the button still bound.
		if(type.equals(TypeOffline)){
		    tv_message.setText(view.getResources().getString(R.string.no_internet));
            tv_icon.setText(view.getResources().getString(R.string.icon_no_internet_1));


		}else if(type.equals(TypeNetWorkError)){
            // message is used only in network-error mode; offline mode ignores it.
            tv_message.setText(message);
            tv_icon.setText(view.getResources().getString(R.string.icon_system_error));

		    button_retry.setText(view.getResources().getString(R.string.close));
		}


        if (offlineUiUpdateListener != null)
            offlineUiUpdateListener.UpdateUi(tv_message,tv_icon,button_retry);



        // The listeners are read at click time, so one set after showView still takes effect.
        button_retry.setOnClickListener(v -> {

            if (retryClickListener != null)
                retryClickListener.onRetryBtnClick();
            else{
                //close and go back
                if(type.equals(TypeNetWorkError)){

                   // Without a fragment manager the click does nothing.
                   if(fragmentManager!=null)
                    fragmentManager.popBackStack();

                }
            }
        });



    }

}
