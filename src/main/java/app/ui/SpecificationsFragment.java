/*
 * Shows a product's specifications in a full-screen dialog. newInstance stores product JSON under
 * "item". onCreateView parses it into a Product, then populateList creates one SpecBinder per
 * specification and feeds them to a HomeAdapter. onStart stretches the dialog window to match its
 * parent, and onActivityCreated sets the window animation style.
 */
package app.ui;

import app.font.FileStorage;

import app.ui.holder.SpecBinder;

import catalog.Product;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

import java.util.ArrayList;
import java.util.List;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

public class SpecificationsFragment extends DialogFragment implements View.OnClickListener {
    public View rootView;
    public HomeAdapter adapter;
    public Product specifications;

    /**
     * param1 is expected to be Product JSON that Gson can parse in onCreateView.
     */
    public static SpecificationsFragment newInstance(String param1) {
        SpecificationsFragment fragment = new SpecificationsFragment();
        Bundle args = new Bundle();
        args.putString("item", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView must run first because it creates the adapter that setItems is called on below.
     */
    public final void populateList(View view) {
        initView(view);


        List<HomeItem> items = new ArrayList<>();
        // Requires specifications to be non-null. If the dialog has no arguments, the field is
        // never set.
        for (int i = 0; i < specifications.getSpecifications().size(); i++) {
            SpecBinder specBinder = new SpecBinder();
            specBinder.setItems(specifications.getSpecifications().get(i));
            // Flags every odd index, so with five specifications the items at indices 1 and 3 are
            // marked, giving alternating rows.
            if(i % 2 !=0)
            specBinder.setOdd(true);
            items.add(specBinder);
        }

        adapter.setItems(items);
    }

    public final void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView btnBack = view.findViewById(R.id.TV_back);
        btnBack.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        // Applies the dialog's enter and exit animation style to the window.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.TV_back){
            getDialog().dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_specifications, container, false);
        // Window features must be requested before the dialog's content is set, which is why this
        // is done during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {
            specifications = new Gson().fromJson(getArguments().getString("item"), Product.class);
        }

        FileStorage tempStore = new FileStorage(getActivity());
        tempStore.getTempFilterObject();
        populateList(rootView);


        List<String> finalSelectedCatIds = new ArrayList<>();

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null) {
            int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;

            // Makes the dialog fill the screen in both dimensions.
            dialog.getWindow().setLayout(matchParent, matchParent);
        }

    }


}
