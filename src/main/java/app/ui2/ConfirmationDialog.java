/*
 * Wraps a yes/no Dialog. The constructor builds it from the dialog_confirmation layout and caches
 * the title and both buttons. showDialog then lets an optional listener customise those views,
 * binds the button and cancel handling to that listener, and shows the dialog.
 * setConfirmationDialogView runs only inside showDialog, so the listener must be set before that
 * call to customise the views.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorralix.modiseh.R;

public class ConfirmationDialog {

    public Context context;

    public boolean cancelable;
    public Dialog dialog;
    public DialogItemListener listener;


    public Button ignoreButton;
    public Button submitButton;

    public TextView titleView;


    public ConfirmationDialog(Context context,boolean cancelable) {
        this.context = context;
        this.cancelable=cancelable;

        initViews();
    }

    public interface DialogItemListener {

        void setConfirmationDialogView(TextView title, Button ignoringBtn, Button submitBtn);

        void onIgnorButtonClick();

        void onSumbitButtonClick();

        void onCancelTouch();
    }

    public void setDialogItemListener(DialogItemListener listener) {
        this.listener = listener;
    }


    public void showDialog() {

        if (listener != null)
            listener.setConfirmationDialogView(titleView, ignoreButton, submitButton);


        ignoreButton.setOnClickListener(view -> {
            if (listener != null)
                listener.onIgnorButtonClick();

            // The ignore button dismisses the dialog whether or not a listener is set.
            dialog.dismiss();
        });

        submitButton.setOnClickListener(view -> {

            // Unlike ignore, submit dismisses the dialog only when a listener is present.
            if (listener != null) {
                listener.onSumbitButtonClick();
                dialog.dismiss();

            }
        });

        dialog.setOnCancelListener(dialogInterface -> {
            if (listener != null) {
                listener.onCancelTouch();
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    public final void initViews() {

        // A second call to initViews reuses the existing dialog and sets its content again.
        if (dialog == null)
            dialog = new Dialog(context);

        dialog.setCancelable(cancelable);
        // Android requires requestWindowFeature to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);

        ignoreButton = dialog.findViewById(R.id.btn_ignore);
        titleView = dialog.findViewById(R.id.tv_title);
        submitButton = dialog.findViewById(R.id.btn_submit);

        submitButton.setText(context.getResources().getString(R.string.yes));
        ignoreButton.setText(context.getString(R.string.no));

    }
}
