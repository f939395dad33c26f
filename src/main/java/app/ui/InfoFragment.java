/*
 * Shows an information page for a NavItem passed as JSON in the item argument. The item's
 * description names a string resource whose text fills the page, and its title goes in the
 * activity toolbar. The toolbar back button pops the fragment, and the home entry of the bottom
 * navigation is kept checked while the page shows.
 */
package app.ui;

import app.data.NavItem;
import app.ui2.BottomNavigationHelper;
import app.util.NumberFormatter;
import com.google.gson.Gson;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorralix.modiseh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;


public class InfoFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public NavItem item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public BottomNavigationView bottomNavigation;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so returning from the back stack
        // reuses it without parsing the argument again.
        if (rootView != null)
            return rootView;
        Gson gson = new Gson();
        // Requires arguments holding the item JSON; nothing handles their absence.
        String jsonDashItem = getArguments().getString("item");
        item = gson.fromJson(jsonDashItem, NavItem.class);

        rootView = inflater.inflate(R.layout.frg_info, container, false);

        bindDescription();

        return rootView;
    }


    public final void bindDescription() {

        // bottomNavigation is assigned here, so onActivityCreated relies on bindDescription having
        // run during an earlier onCreateView.
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        TextView TV_description = rootView.findViewById(R.id.TV_description);
        // The description is a resource name: it is looked up as a string first, then passed
        // through numberEn2Fa before display.
        TV_description.setText(NumberFormatter.numberEn2Fa(NumberFormatter.getStringResourceByName(item.getDescription(),getActivity())));

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.HomeMenuItemPosition).setChecked(true);
    }

    public final void customToolbar() {


        TextView backButton = getActivity().findViewById(R.id.btn_back);
        TextView clearAllButton = getActivity().findViewById(R.id.icon_clear_all);
        TextView toolbarTextView = getActivity().findViewById(R.id.toolbar_text);

        if (item != null)
            toolbarTextView.setText(item.getTitle());

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        // Clear-all is shared with the filter screen and is hidden because this page has nothing
        // to clear.
        clearAllButton.setVisibility(View.GONE);

        toolbarTextView.setVisibility(View.VISIBLE);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {

            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
    }

}
