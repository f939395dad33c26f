/*
 * Shows one category's subtree as an expandable list, with one group per child and that child's
 * own children inside it. The category arrives as JSON in the "item" argument written by
 * CategoriesFragment. onCreateView decodes it, builds the views and installs the adapter. The
 * toolbar is set up later in onActivityCreated and uses the decoded category for its title, so the
 * two steps must stay in that order. A listener keeps at most one group expanded. The adapter's
 * expansion state is saved and restored through the instance-state bundle.
 */
package app.categories;

import app.category.CategoryAdapter;
import app.category.CategoryNode;

import app.ui.holder.DividedItemBinder;

import app.ui2.BottomNavigationHelper;

import app.menu.MenuNode;

import ui.home.HomeAdapter;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import com.google.gson.Gson;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailFragment extends Fragment implements DividedItemBinder.OnRowClickListener, View.OnClickListener
{

    public RecyclerView recyclerView;
    public CategoryAdapter expandableAdapter;
    public LinearLayoutManager layoutManager;
    public MenuNode category;
    /**
     * The last group expanded by the user, used to collapse it when another group opens.
     */
    public ExpandableGroup selectedGroup;
    public View rootView;
    public BottomNavigationView bottomNavigation;

    public final void initView(View rootView)
    {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        RelativeLayout progressLayout = rootView.findViewById(R.id.layout_progressBar);
        ProgressBar pb = rootView.findViewById(R.id.progressBar);
        pb.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.green_dark), PorterDuff.Mode.SRC_IN);
        LinearLayout resultLayout = rootView.findViewById(R.id.layout_search_result);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // A placeholder adapter; setupAdapter replaces it with the expandable adapter right after
        // initView.
        HomeAdapter adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(rootView);
        // Keeps the categories tab highlighted on this sub-screen; unlike the parent screen it
        // does not change the bar's visibility.
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.CategoriesMenuItemPosition).setChecked(true);
    }

    @Override
    public void onClick(View v)
    {
        // Only the toolbar back button, registered in setupToolbar, pops the back stack to return
        // to the category grid.
        if (v.getId() == R.id.btn_back)
        {
            if (getFragmentManager() != null)
            {
                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.d("OncreateView", CategoryDetailFragment.class.getCanonicalName());
        // Reuses the existing view when returning from the back stack, so the JSON is decoded and
        // the adapter built only once per instance.
        if (rootView != null) return rootView;
        category = new Gson().fromJson(getArguments().getString("item", null), MenuNode.class);
        rootView = inflater.inflate(R.layout.fragment_categores_main, container, false);
        initView(rootView);
        // Needs recyclerView and layoutManager, which initView has just set.
        setupAdapter(category);
        return rootView;
    }

    @Override
    public void onItemClick(MenuNode item, View view)
    {

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // The adapter can be null if state is saved before onCreateView ran.
        if (expandableAdapter != null)
            expandableAdapter.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        if (expandableAdapter != null)
            expandableAdapter.onRestoreInstanceState(savedInstanceState);
    }

    public final void setupToolbar(View rootView)
    {
        TextView btnBack = getActivity().findViewById(R.id.btn_back);
        ImageView logo = getActivity().findViewById(R.id.logoIV);
        // Takes over the shared back button of the activity toolbar so it pops this screen.
        btnBack.setOnClickListener(this);
        logo.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        TextView clearIcon = getActivity().findViewById(R.id.icon_clear_all);
        clearIcon.setVisibility(View.GONE);
        TextView toolbarText = getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setVisibility(View.VISIBLE);
        toolbarText.setText(category.getTitle());
    }

    public final void setupAdapter(MenuNode category)
    {
        List<CategoryNode> node = new ArrayList<>();
        // Each direct child becomes a group whose items are that child's own nodes; deeper levels
        // are not shown as separate groups.
        for (MenuNode child : category.getNodes())
            node.add(new CategoryNode(child, child.getNodes()));
        expandableAdapter = new CategoryAdapter(node, getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(expandableAdapter);
        expandableAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener()
        {
            @Override
            public void onGroupCollapsed(ExpandableGroup group)
            {
                expandableAdapter.collaps();
            }

            @Override
            public void onGroupExpanded(ExpandableGroup group)
            {
                // keep only one group expanded at a time
                if (selectedGroup != null && !selectedGroup.equals(group))
                {
                    if (expandableAdapter.isGroupExpanded(selectedGroup))
                        expandableAdapter.toggleGroup(selectedGroup);
                }
                selectedGroup = group;
            }
        });

    }

}
