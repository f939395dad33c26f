/*
 * Shows one facet's options as a searchable two-column checkbox grid in a full-screen dialog, and
 * saves the user's choice into the temporary search filter. onCreate parses the facet from the
 * "item" JSON argument. onCreateView builds the views and lists the options, checking those
 * already stored in the temp filter; the temp filter is first filled from the main filter when it
 * has no queries. Typing in the search view re-lists the options through populateItemsFiltered.
 * Checkbox callbacks keep selectedValues and removedValues current; confirm writes selectedValues
 * back as a facet and notifies FilterSubmitListener, while clear-all and back write nothing to
 * FileStorage.
 */
package app.ui;

import app.font.SearchViewObservable;

import app.model.Facet;

import androidx.fragment.app.DialogFragment;

import app.catalog.FacetValue;
import app.data.SearchFilter;
import app.font.FileStorage;
import app.model.FilterOption;
import app.ui.holder.CheckboxBinder;
import ui.home.HomeAdapter;
import ui.home.HomeItem;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.view.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FilterDialog extends DialogFragment implements CheckboxBinder.CheckedChangeListener, View.OnClickListener {

    /**
     * Facet parsed from the "item" argument in onCreate; its items are the listed options and its
     * name keys the facet saved on confirm.
     */
    public FacetValue filterData;
    /**
     * Option values currently checked; rebuilt by the populate methods from storage, edited by
     * onItemClick, and saved as they stand on confirm.
     */
    public List<String> selectedValues;
    /**
     * Values unchecked during this dialog, so populateItemsFiltered does not add them back from
     * the stored facet; created in onCreateView after the first populateItems call.
     */
    public List<String> removedValues;

    public HomeAdapter adapter;
    /**
     * Its name is what both populate methods match against the names of stored queries.
     */
    public Facet namedQuery;
    public FilterSubmitListener submitListener;

    public View rootView;
    public SearchView searchView;
    public TextView noResultText;

    public List<HomeItem> checkItems;
    public final void applyQuery(String query) {
        // A null or empty query lists every option that has a count or is selected; any other text
        // narrows the list.
        if (query != null && query.length() >= 1) {
            populateItemsFiltered(rootView, query);
        } else {
            populateItemsFiltered(rootView, null);
        }
    }

    public final void populateItems(View view) {
        SearchFilter sFilter;
        Facet queriesItem = new Facet();


        // Prefers the temp filter; if it has no queries but the main filter does, the main one is
        // copied into temp first, so edits start from the applied filter. With neither, sFilter
        // stays null.
        if (new FileStorage(getActivity()).getTempFilterObject().getQueries().size() > 0) {
            sFilter = new FileStorage(getActivity()).getTempFilterObject();
        } else if (new FileStorage(getActivity()).getMainFilterObject().getQueries().size() > 0) {

            new FileStorage(getActivity()).copyMainToTempFilterFile();

            sFilter = new FileStorage(getActivity()).getTempFilterObject();
        } else {
            sFilter = null;
        }

        // If no stored facet has this name, queriesItem stays an empty Facet and selectedValues is
        // kept; with no stored queries at all, selectedValues is reset to an empty list.
        if (sFilter != null && sFilter.getQueries() != null && sFilter.getQueries().size() > 0) {
            for (Facet item : sFilter.getQueries()) {
                if (item.getName().equals(namedQuery.getName())) {
                    queriesItem = item;
                    break;
                }
            }
        } else {
            selectedValues = new ArrayList<>();
        }

        checkItems = new ArrayList<>();
        // Stored values are appended with addAll, without checking whether selectedValues already
        // holds them.
        if (queriesItem.getValues() != null && queriesItem.getValues().size() > 0)
            selectedValues.addAll(queriesItem.getValues());

        if (filterData != null && filterData.getItems() != null && filterData.getItems().size() > 0) {

            for (FilterOption item : filterData.getItems()) {
                // With stored values, items whose value matches are checked and the rest keep
                // their current flag; with none, every item is unchecked.
                if (queriesItem.getValues() != null && queriesItem.getValues().size() > 0) {
                    for (String query : queriesItem.getValues()) {
                        if (item.getValue().equals(query))
                            item.setChecked(true);
                    }
                } else {
                    item.setChecked(false);
                }
                CheckboxBinder carrierItem = new CheckboxBinder();
                carrierItem.setItems(item);
                carrierItem.setItemCheckedChangeListener(this);
                // Options with a zero count are left out unless already selected.
                if (item.getSelected() || item.getCount() > 0) {
                    checkItems.add(carrierItem);
                }
            }
        }
        adapter.setItems(checkItems);
    }


    /**
     * Uses the same storage lookup as populateItems, but check state comes from selectedValues,
     * and a non-null searchQuery keeps only options whose value contains it, ignoring case.
     */
    public final void populateItemsFiltered(View view, String searchQuery) {
        SearchFilter sFilter;
        Facet queriesItem = new Facet();

        if (new FileStorage(getActivity()).getTempFilterObject().getQueries().size() > 0) {
            sFilter = new FileStorage(getActivity()).getTempFilterObject();
        } else if (new FileStorage(getActivity()).getMainFilterObject().getQueries().size() > 0) {

            new FileStorage(getActivity()).copyMainToTempFilterFile();
            sFilter = new FileStorage(getActivity()).getTempFilterObject();
        } else {
            sFilter = null;
        }

        if (sFilter != null && sFilter.getQueries() != null && sFilter.getQueries().size() > 0) {
            for (Facet item : sFilter.getQueries()) {
                if (item.getName().equals(namedQuery.getName())) {
                    queriesItem = item;
                    break;
                }
            }
        } else {
            selectedValues = new ArrayList<>();
        }

        checkItems = new ArrayList<>();
        // Merges stored values into selectedValues, skipping those already present or unchecked in
        // this dialog; e.g. stored [a, b], selected [a], removed [b] gives selected [a].
        if (queriesItem.getValues() != null && queriesItem.getValues().size() > 0) {
            for (String value : queriesItem.getValues()) {
                if (!selectedValues.contains(value) && !removedValues.contains(value))
                    selectedValues.add(value);
            }
        }
        if (filterData != null && filterData.getItems() != null && filterData.getItems().size() > 0) {
            for (FilterOption item : filterData.getItems()) {
                // Every item's flag is reset from selectedValues, so checks made before a search
                // survive re-filtering.
                item.setChecked(selectedValues.contains(item.getValue()));

                CheckboxBinder carrierItem = new CheckboxBinder();
                carrierItem.setItems(item);
                carrierItem.setItemCheckedChangeListener(this);
                if (searchQuery == null) {
                    if (item.getSelected() || item.getCount() > 0) {
                        checkItems.add(carrierItem);
                    }
                } else if (item.getValue().toLowerCase().contains(searchQuery.toLowerCase()) && (item.getSelected() || item.getCount() > 0)) {
                    checkItems.add(carrierItem);
                }
            }
        }
        // An empty result shows the no-result text in place of an empty grid.
        if (checkItems.size() == 0)
            noResultText.setVisibility(View.VISIBLE);
        else
            noResultText.setVisibility(View.GONE);
        adapter.setItems(checkItems);
    }

    /**
     * Backs clear-all: unchecks every option and re-lists without reading storage; the caller
     * empties selectedValues first.
     */
    public final void refreshAdapter() {
        checkItems = new ArrayList<>();
        if (filterData != null && filterData.getItems() != null && filterData.getItems().size() > 0) {

            for (FilterOption item : filterData.getItems()) {
                item.setChecked(false);

                CheckboxBinder carrierItem = new CheckboxBinder();
                carrierItem.setItems(item);
                carrierItem.setItemCheckedChangeListener(this);
                if (item.getSelected() || item.getCount() > 0) {
                    checkItems.add(carrierItem);
                }
            }
        }
        adapter.setItems(checkItems);
        adapter.notifyDataSetChanged();

    }

    public Disposable searchDisposable;
    public final void initView(View view) {

        searchView = view.findViewById(R.id.search_view);
        final RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerView);

        noResultText = view.findViewById(R.id.txt_not_result);

        TextView toolbarText = view.findViewById(R.id.fi_back);
        toolbarText.setOnClickListener(this);
        Button btn_confirm = (Button) view.findViewById(R.id.Btn_confirm);
        TextView icon_clear_all = (TextView) view.findViewById(R.id.icon_clear_all);
        btn_confirm.setOnClickListener(this);
        icon_clear_all.setOnClickListener(this);

        // Two-column grid; the adapter must exist before populateItems calls adapter.setItems.
        RecyclerView.LayoutManager layoutManager = new RtlGridLayoutManager(getContext(),2);
        adapter = new HomeAdapter(getContext());
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(layoutManager);

        // distinctUntilChanged drops repeats of the same text, and switchMap discards a pending
        // searchAsync when new text arrives, so only text left unchanged for 300 ms reaches
        // applyQuery. The mapped result is written into the query hint.
        searchDisposable = SearchViewObservable.fromView(searchView)
                .debounce(0, TimeUnit.MILLISECONDS)
                .filter(p -> true)
                .distinctUntilChanged()
                .switchMap(this::searchAsync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> searchView.setQueryHint(p));
    }

    public final Observable<String> searchAsync(String query) {
        // Filters the list with the query after a short delay on the main thread
        return Observable.just(true)
                .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(pSearch -> {
                    // This runs on the main thread, the delay's scheduler, which the adapter and
                    // noResultText updates require.
                    applyQuery(query);
                    return "";
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so the animation style can be set on its
        // attributes.
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Saves the selection under filterData's name into the temp filter, adding or
            // replacing that facet, then notifies the listener and dismisses.
            case R.id.Btn_confirm:
                if (selectedValues != null) {
                    Facet queriesItem = new Facet();
                    queriesItem.setName(filterData.getName());
                    queriesItem.setValues(selectedValues);
                    new FileStorage(getActivity()).addOrUpdateTempFilterFile(queriesItem);
                }
                if (submitListener != null) submitListener.onFilterFragmentSubmitted();
                searchView.clearFocus();
                getDialog().dismiss();

                break;
            // Clears only in memory; nothing is stored until confirm.
            case R.id.icon_clear_all:
                selectedValues = new ArrayList<>();
                refreshAdapter();

                break;
            // Dismisses without saving, so in-memory changes are discarded.
            case R.id.fi_back:
                if (searchView.hasFocus()) {
                    searchView.clearFocus();
                }

                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String item = getArguments().getString("item");
            // The argument must deserialize into FacetValue; filterData is read later by
            // onCreateView and onClick.
            filterData = new Gson().fromJson(item, FacetValue.class);
            selectedValues = new ArrayList<>();
            namedQuery = new Facet();

            namedQuery.setName(filterData.getName());
            // namedQuery shares the initial selectedValues list object until selectedValues is
            // reassigned.
            namedQuery.setValues(selectedValues);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_filter_dialog, container, false);

        TextView toolbarText = rootView.findViewById(R.id.toolbar_text);
        toolbarText.setText(filterData.getTitle());

        // The no-title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        FileStorage fs = new FileStorage(getActivity());

        // initView must run before populateItems, which needs the adapter it creates.
        initView(rootView);
        populateItems(rootView);

        // Created after the first populate; populateItemsFiltered, which reads it, is reached only
        // through the search stream at least 300 ms later.
        removedValues = new ArrayList<>();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops a pending delayed applyQuery from touching the views after destruction.
        if (searchDisposable != null && !searchDisposable.isDisposed())
            searchDisposable.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the detached dialog no longer references the host.
        submitListener = null;
    }

    @Override
    public void onItemClick(FilterOption item, View itemView, boolean value) {
        // Checking adds a value once; e.g. selected [a] plus check b gives [a, b], and checking a
        // again leaves it unchanged.
        if (value) {
            if (selectedValues.size() > 0) {
                boolean exist = false;
                for (int i = 0; i < selectedValues.size(); i++) {
                    if (item.getValue().equals(selectedValues.get(i))) {
                        exist = true;
                    }
                }
                if (!exist) {
                    selectedValues.add(item.getValue());
                }
            } else {
                selectedValues.add(item.getValue());
            }
        } else {
            // Unchecking removes the value and records it in removedValues so later searches don't
            // restore it from storage.
            for (int i = 0; i < selectedValues.size(); i++) {
                if (item.getValue().equals(selectedValues.get(i))) {
                    selectedValues.remove(item.getValue());
                    removedValues.add(item.getValue());
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog fill the screen; set after
            // super.onStart has shown the dialog.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Implemented by the host to react once confirm has written the temp filter.
     */
    public interface FilterSubmitListener {
        void onFilterFragmentSubmitted();
    }

    public void setFilterSubmitListener(FilterSubmitListener listener) {
        this.submitListener = listener;
    }
}
