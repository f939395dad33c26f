/*
 * The caller puts the HTML in the arguments before showing the dialog. onCreateView renders the
 * HTML, and onActivityCreated, which runs once the dialog window exists, sets the window's enter
 * and exit animation.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorralix.modiseh.R;

/**
 * Dialog with a product's description, passed as the "item" argument. The server sends the
 * description as HTML, so it is shown through Html.fromHtml. Back closes it.
 */
public class DescriptionFragment extends DialogFragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_info, container, false);
        // A window feature must be requested before the dialog's content is set, so the title is
        // dropped while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        String description = getArguments() != null ? getArguments().getString("item") : null;
        TextView TV_description = rootView.findViewById(R.id.TV_description);
        // Missing arguments or a missing key give an empty text instead of a crash.
        TV_description.setText(description != null ? Html.fromHtml(description) : "");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
}
