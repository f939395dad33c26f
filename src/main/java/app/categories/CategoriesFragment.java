/*
 * Shows the shop's top-level categories in a two-column grid and opens the next screen for a
 * tapped category. onCreateView inflates the layout once, wires the views in initView and starts
 * loadCategories. The fetch result picks one of four outcomes: the grid, a toast, a system-error
 * view or an offline view, and the offline view's retry button calls loadCategories again. A
 * category that has children opens CategoryDetailFragment. A category without children is routed
 * by its link type to a home page, a product list or an external link. The bottom navigation bar
 * is shown while this screen's view exists and hidden when the view is destroyed.
 */
package app.categories;

import app.model.ApiResponse;

import app.ui.holder.DividedItemBinder;

import app.ui2.NetworkErrorView;
import app.ui2.MessageHelper;
import app.ui2.BottomNavigationHelper;
import app.ui2.ContentType;

import app.font.FragmentLoader;

import app.ui.ExternalLinkFragment;
import app.ui.HomeFragment;
import app.ui.ProductListFragment;

import app.menu.MenuNode;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import shop.api.ShopApi;

import com.google.gson.Gson;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.view.RtlGridLayoutManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives row taps from the category cells through onItemClick, and retry taps from the offline
 * view through onRetryBtnClick.
 */
public class CategoriesFragment extends Fragment implements DividedItemBinder.OnRowClickListener, NetworkErrorView.OnRetryClickListener
{

    public RecyclerView recyclerView;
    public View rootView;
    public ShopApi categoryRepository;
    public HomeAdapter adapter;
    public BottomNavigationView bottomNavigation;
    public RelativeLayout progressLayout, offlineLayout;

    public final void showOfflineLayout ()
    {
        // The view is drawn inside offlineLayout, so showMainLayout hides it again by hiding that
        // container.
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Shows the progress overlay and the list, then fetches the category tree asynchronously; the
     * callback hides the progress overlay and picks one outcome.
     */
    public final void loadCategories ()
    {
        progressLayout.setVisibility(View.VISIBLE);
        showMainLayout();
        categoryRepository.getCategories((error, response) -> {
            // The callback may arrive after the fragment has left its activity; touching views or
            // calling getString then would fail, so late results are dropped.
            if (getActivity() != null && isAdded())
            {
                progressLayout.setVisibility(View.GONE);
                // The branches are checked in order, so a successful result wins over error flags.
                // If the response is null and no error is reported, only the progress overlay is
                // hidden.
                if (response != null && ApiResponse.isResponseOk(error, response.getResult()))
                {
                    showMainLayout();
                    displayCategories(response.getResult().getResult().getNodes());
                }
                else if (response != null && ApiResponse.hasError(error, response.getResult()))
                    MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));
                else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(error, response.getHeaders()))
                {
                    // Falls back to a localized generic message when the server sent no
                    // description.
                    showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
                }
                else if (error != null)
                    showOfflineLayout();
            }
        });
    }

    public final void initView(View rootView)
    {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        progressLayout = rootView.findViewById(R.id.layout_progressBar);
        offlineLayout = rootView.findViewById(R.id.offline_layout);
        ProgressBar pb = rootView.findViewById(R.id.progressBar);
        // Tints the spinner with the app's gray so it matches this screen.
        pb.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.main_gray), PorterDuff.Mode.SRC_IN);
        LinearLayout resultLayout = rootView.findViewById(R.id.layout_search_result);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Two spans per row, laid out by an RtlGridLayoutManager; displayCategories marks
        // even-indexed cells accordingly.
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(getContext(), 2);
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because the toolbar views belong to the activity
        // layout.
        setupToolbar(rootView);
        bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.CategoriesMenuItemPosition).setChecked(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is kept in a field, so coming back from the back stack reuses it. The
        // categories are then not fetched again.
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.fragment_categores_main, container, false);
        // Must be set before loadCategories, which calls it immediately.
        categoryRepository = ShopApi.getInstance(getActivity());
        initView(rootView);
        loadCategories();
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (bottomNavigation != null)
            bottomNavigation.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(MenuNode item, final View view)
    {
        // A node with children opens the detail screen, which reads this JSON back from the "item"
        // argument.
        if (item.getNodes() != null && item.getNodes().size() > 0)
        {
            Bundle bundle = new Bundle();
            bundle.putString("item", new Gson().toJson(item));
            // Only the bundle and the first tag are used further on; the tag "" becomes both the
            // fragment tag and the back-stack entry name.
            swapFragments(R.id.action_catetories, "", "sdf",bundle);
        }
        else
        {
            Bundle bundle = new Bundle();
            // Leaf nodes pass their internal URL as "id". A link type matching none of the three
            // branches does nothing.
            bundle.putString("id", item.getLinkData().getInternalUrlData());
            if (item.getLinkData().getType().equals(ContentType.FlexiPage.toString()))
                new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new HomeFragment(), true, bundle);
            else if (item.getLinkData().getType().equals(ContentType.ProductListPage.toString()))
            {
                // The product list gets the whole node as JSON in addition to the id.
                bundle.putString("item", new Gson().toJson(item));
                new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new ProductListFragment(), true, bundle);
            }
            else if (item.getLinkData().getType().equals(ContentType.ExternalLink.toString()))
            {
                try
                {
                    Bundle externalLinkBundle = new Bundle();
                    externalLinkBundle.putString("url", item.getLinkData().getExternalUrl());
                    // External links use a fresh bundle holding only the URL. Any exception while
                    // opening it is printed and the tap is ignored.
                    new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new ExternalLinkFragment(), true, externalLinkBundle, true);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onRetryBtnClick()
    {
        loadCategories();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    public final void showMainLayout()
    {
        // Counterpart of both error views, which are shown inside offlineLayout and hide the list.
        offlineLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public final void showSystemErrorLayout(String message)
    {
        // Unlike the offline view, this one gets no retry listener; it is handed the fragment
        // manager instead.
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.showView(message);
        recyclerView.setVisibility(View.GONE);
    }

    public void swapFragments(int actionId, String tag, String tag2,Bundle bundle) {
        replaceWithFragment(tag, tag2, actionId,bundle);
    }

    public final void setupToolbar(View rootView)
    {
        // Hides the back button, inbox, label, logo and clear icon that other screens may have
        // left visible, and shows only the "categories" title.
        TextView btnBack = getActivity().findViewById(R.id.btn_back);
        RelativeLayout layoutInbox = getActivity().findViewById(R.id.layout_inbox);
        TextView tvLabel = getActivity().findViewById(R.id.tv_label);
        layoutInbox.setVisibility(View.GONE);
        tvLabel.setVisibility(View.GONE);

        ImageView logo = getActivity().findViewById(R.id.logoIV);
        btnBack.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);

        TextView clearIcon = getActivity().findViewById(R.id.icon_clear_all);
        clearIcon.setVisibility(View.GONE);

        TextView toolbarText = getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setVisibility(View.VISIBLE);
        toolbarText.setText(R.string.categories);
    }

    public final void displayCategories(List<MenuNode> data)
    {
        // Each node becomes one grid cell whose taps come back to onItemClick. For example, with
        // five nodes, indexes 0, 2 and 4 get setRightItem(true) and indexes 1 and 3 do not.
        List<HomeItem> itemList = new ArrayList<>();
        for (MenuNode item : data)
        {
            DividedItemBinder categoryItem = new DividedItemBinder();
            categoryItem.setItems(item);
            categoryItem.setItemCheckedChangeListener(this);
            // items at even positions sit in the right-hand column
            if (data.indexOf(item) % 2 == 0)
                categoryItem.setRightItem(true);
            itemList.add(categoryItem);
        }
        // Replaces the whole list on every successful load, so a retry does not append duplicates.
        adapter.setItems(itemList);
        recyclerView.setAdapter(adapter);
    }

    public final void replaceWithFragment(String tag, String tag2, int menuId,Bundle bundle) {



        Fragment newFragment = new CategoryDetailFragment();
        newFragment.setArguments(bundle);
        // Adding the transaction to the back stack lets the back button in the detail screen pop
        // back to this grid.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container,newFragment,tag).addToBackStack(tag).commit();


    }
}
