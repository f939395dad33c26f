/*
 * Shows the info menu. onCreateView inflates the layout once. initView attaches an empty
 * HomeAdapter, and loadInfoList parses the bundled JSON into NavItem objects, which showInfoItems
 * wraps as IconTextBinder rows. Row taps come back to onClick(NavItem, View), which either opens
 * the support chat or pushes an InfoFragment that carries the item as JSON. The toolbar belongs to
 * the activity, so customToolbar sets it up once the activity exists, and onDetach hides the
 * clear-all icon again. Retry from the error view reads the same file again.
 */
package app.account2;

import app.font.EventType;

import app.font.AppFileStorage;

import app.font.FragmentLoader;

import app.ui.holder.IconTextBinder;

import app.ui.InfoFragment;

import app.data.NavItem;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.ui2.NetworkErrorView;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.util.NumberFormatter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A menu of info items read from the local file "info_list.json", not from the network. The
 * support item opens an external chat instead of an info page.
 */
public class InfoListFragment extends Fragment implements View.OnClickListener,
        IconTextBinder.OnIconClickListener, NetworkErrorView.OnRetryClickListener {
    /**
     * clearAllIcon and toolbarText are views of the activity's toolbar, not of this fragment's
     * layout; they are found through getActivity() in initView and customToolbar.
     */
    public TextView clearAllIcon, toolbarText;
    public HomeAdapter adapter;
    public View rootView;
    public ProgressBar progressBar;
    /**
     * noItemLayout and mainLayout are swapped by showEmtyList, while progressLayout only gets its
     * background changed on retry.
     */
    public RelativeLayout noItemLayout, progressLayout;
    public LinearLayout mainLayout;

    /**
     * Both parameters are ignored, and the fragment is created without arguments.
     */
    public static InfoListFragment newInstance(String param1, String param2) {
        return new InfoListFragment();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On return from a pushed screen, the existing view is reused. The file is not read again
        // and the adapter keeps its items.
        if (rootView != null) return rootView;
        // initView must run before loadInfoList, because showInfoItems writes to the adapter and
        // layouts that initView assigns.
        rootView = inflater.inflate(R.layout.frg_order_list, container, false);
        initView(rootView);
        loadInfoList();
        return rootView;
    }

    public final void openSupportChat() {
        // The support event counter is raised on the push client each time the chat is opened.
        AdpPushClient.get().incrementUserAttribute(EventType.EVENT_SUPPORT.toString());

        // ACTION_VIEW hands the link to whatever app on the device handles it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        String url ="https://chat.example/c/CHAT_ID";
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public final void loadInfoList() {
        // File reading needs the activity, so nothing loads while detached.
        if (getActivity() == null) {
            return;
        }
        Gson gson = new Gson();
        // A type token is needed because the element type of List<NavItem> is erased at runtime.
        Type userTypes = new TypeToken<List<NavItem>>() {
        }.getType();
        String usersJson = new AppFileStorage(getContext()).readJson(getActivity(), "info_list.json");
        // Gson maps each JSON object to a NavItem by field name, and the list goes straight to
        // showInfoItems in file order.
        List<NavItem> navItems = gson.fromJson(usersJson, userTypes);
        showInfoItems(navItems);
    }

    /**
     * Called from onActivityCreated, because these views belong to the activity. It hides
     * clear-all, shows the back button that onClick(View) handles, and sets the title from
     * R.string.modiseh.
     */
    public final void customToolbar() {
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        TextView backButton = getActivity().findViewById(R.id.btn_back);
        clearAllIcon.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        toolbarText = getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setText(getResources().getString(R.string.modiseh));
        toolbarText.setVisibility(View.VISIBLE);
    }

    public final void initView(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        // SRC_IN keeps the spinner's shape and replaces its color with gray_divider.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.gray_divider),
                android.graphics.PorterDuff.Mode.SRC_IN);
        BottomNavigationView bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        progressLayout = view.findViewById(R.id.layout_progressBar);
        RelativeLayout mainLayout = view.findViewById(R.id.layout_main);
        TextView emptyText = view.findViewById(R.id.TV_empty);
        String EmtyText = getResources().getString(R.string.empty_orders);
        // The empty-state text has its digits converted with numberEn2Fa before display.
        String activeAudios = NumberFormatter.numberEn2Fa(EmtyText);
        emptyText.setText(activeAudios);
        RelativeLayout networkErrorOfflineLayout = view.findViewById(R.id.offline_layout);
        this.mainLayout = view.findViewById(R.id.mainLayout);
        noItemLayout = view.findViewById(R.id.layout_no_item);

        // The adapter starts empty and is filled only when loadInfoList hands it the parsed rows.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. popBackStack returns to the previous screen and is
        // skipped when no fragment manager is attached.
        switch (v.getId()) {
            case R.id.btn_back:
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
                break;

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The clear-all icon lives in the shared activity toolbar, so it is hidden again when this
        // screen leaves.
        clearAllIcon.setVisibility(View.GONE);


    }


    @Override
    public void onRetryBtnClick() {
        // The progress layout's background turns white before the file is read again.
        progressLayout.setBackgroundColor(getResources().getColor(R.color.white));
        loadInfoList();
    }

    /**
     * Shows the no-item layout in place of the list content.
     */
    public final void showEmtyList() {
        noItemLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(NavItem item, View v) {
        // Items of type "support" open the chat. Every other item is serialized to JSON under the
        // key "item" for InfoFragment to read.
        if (item.getType().equals("support")) {
            openSupportChat();
        } else {
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            // Gson writes every non-transient field of the NavItem, so InfoFragment receives the
            // row's data as the file held it.
            String itemJson = gson.toJson(item);
            bundle.putString("item", itemJson);
            new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new InfoFragment(), true, bundle);
        }


    }

    /**
     * Each NavItem is wrapped in an IconTextBinder with this fragment as its click listener. An
     * empty list switches to the empty layout.
     */
    public final void showInfoItems(List<NavItem> items) {
        List<HomeItem> homeItemList = new ArrayList<>(), ungroupItems = new ArrayList<>();
        // Example: a file with three entries gives three binders, set on the adapter in file
        // order. An empty array shows the empty layout and leaves the adapter as it was.
        if (items.size() > 0) {

            for (NavItem item : items) {
                IconTextBinder binder = new IconTextBinder();
                binder.setItems(item);
                binder.setItemClickListener(this);
                homeItemList.add(binder);
            }
            adapter.setItems(homeItemList);

        } else {
            showEmtyList();

        }
    }

}
