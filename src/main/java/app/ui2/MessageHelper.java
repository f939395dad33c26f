/*
 * Shows styled messages from static helpers: two TSnackbar variants with full-width, centred
 * IRAN-Sans text, and three toasts built from the layout_toast view. Each call builds its views
 * again and loads the font from assets again. Nothing is shared between calls.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.androidadvance.topsnackbar.TSnackbar;
import com.lorralix.modiseh.R;

public class MessageHelper {
    public static void showSnackBar(View view, String message){

        // setText(message) below overwrites this initial text.
        TSnackbar snackbar = TSnackbar.make(view, "Snacking Left & Right", -1);
// for assigning colors to text and buttons
        snackbar.setActionTextColor(Color.WHITE);

//for getting the layout of  Snackbar
        TSnackbar.SnackbarLayout snackbarLayout = (TSnackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setPadding(0,0,0,0);


//for centering the Snackbar and stretching it across the width
        View snackbarView = snackbar.getView();
        // This cast succeeds only when the snackbar's layout params are CoordinatorLayout params,
        // which depends on its parent; showSnackBarMain casts to FrameLayout params instead.
        CoordinatorLayout.LayoutParams params2 =(CoordinatorLayout.LayoutParams)snackbarLayout.getLayoutParams();
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        snackbarView.setLayoutParams(params2);




// for setting bg colour
        snackbarView.setBackgroundColor(Color.parseColor("#ff6961"));

//for assigning color to text
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(message);


        // setPadding takes pixels, while setTextSize(15) below is in sp.
        textView.setPadding(0,-300,0,-300);

        textView.setTextSize(15);

        // The font is loaded from assets on every call rather than cached.
        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/IRAN-Sans.ttf");
        textView.setTypeface(font);

        snackbar.show();


    }


    public static void showSnackBarMain(View view, String message, String backgroudColor, String textColor){

        TSnackbar snackbar = TSnackbar.make(view, "Snacking Left & Right", 0);
// for assigning colors to text and buttons
        snackbar.setActionTextColor(Color.WHITE);

//for getting the layout of  Snackbar
        TSnackbar.SnackbarLayout snackbarLayout = (TSnackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setPadding(0,0,0,0);


//for centering the Snackbar and stretching it across the width
        View snackbarView = snackbar.getView();
        FrameLayout.LayoutParams params2 =(FrameLayout.LayoutParams)snackbarLayout.getLayoutParams();
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        snackbarView.setLayoutParams(params2);




// for setting bg colour
        if(backgroudColor==null)
            backgroudColor="#ff6961";

        // A null background falls back to the same red that showSnackBar uses. parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        snackbarView.setBackgroundColor(Color.parseColor(backgroudColor));

//for assigning color to text
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        // textColor has no fallback, so a null or unparsable value makes parseColor throw.
        textView.setTextColor(Color.parseColor(textColor));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(message);


        textView.setPadding(0,-300,0,-300);

        textView.setTextSize(15);

        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/IRAN-Sans.ttf");
        textView.setTypeface(font);

        snackbar.show();


    }

    /**
     * Shows the message for the short duration inside the inflated toast layout.
     */
    public static void showToastMessage(View view,String message){
        LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View toastView = null;

        // toastView is set only when an inflater is available, and findViewById below needs it to
        // be non-null.
        if (layoutInflater != null) {
            toastView = layoutInflater.inflate(R.layout.layout_toast  , null);
        }

        // setView below replaces makeText's default view, which is why the message is also set on
        // tv_message.
        Toast toast = Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT);

        TextView tv_message = toastView.findViewById(R.id.tv_message);

        tv_message.setText(message);

        // Toast margins are fractions of the container size, so zero removes any offset.
        toast.setMargin(0,0);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Works like the two-argument form, except that duration goes straight to makeText.
     */
    public static void showToastMessage(View view,String message,int duration){
        LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View toastView = null;

        if (layoutInflater != null) {
            toastView = layoutInflater.inflate(R.layout.layout_toast  , null);
        }

        Toast toast = Toast.makeText(view.getContext(), message, duration);

        TextView tv_message = toastView.findViewById(R.id.tv_message);

        tv_message.setText(message);

        toast.setMargin(0,0);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Unlike the View variants, this one centres the toast on screen and gives its view the
     * rounded orange background.
     */
    public static void showToastMessage(Context context, String message) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = null;

        if (layoutInflater != null) {
            toastView = layoutInflater.inflate(R.layout.layout_toast  , null);
        }

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

        TextView tv_message = toastView.findViewById(R.id.tv_message);

        tv_message.setText(message);
        //center the message on screen

        toast.setGravity(Gravity.CENTER, 0,0);
        toastView.setBackgroundResource(R.drawable.bg_rect_rounded_orange);
        toast.setMargin(0,0);
        toast.setView(toastView);
        toast.show();

    }

}
