/*
 * Shows a scrollable home or landing page built from page content, either passed in as JSON under
 * the "data" argument or fetched from ShopApi when an "id" argument is present. Each content block
 * becomes a holder in a HomeAdapter list, and the fragment handles the clicks those holders report
 * back. Toolbar and bottom navigation views belong to the host activity and are shared. The
 * fragment reconfigures them on attach, activity creation and resume, and resets them on pause,
 * view destruction and detach. An offline layout, an error layout, a not-found layout and the main
 * layout take turns being visible, and errorType records which error retry should act on.
 */
package app.ui;

import app.font.DeepLinkHandler;
import app.font.FileStorage;
import app.font.FragmentLoader;

import app.model.ApiResponse;
import app.model.Block;
import app.model.Item;
import app.model.PageContentModel;

import app.account2.InfoListFragment;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.ui.holder.BannerSliderHolder;
import app.ui.holder.HomeSectionHolder;
import app.ui.holder.ProductGridHolder;

import app.ui2.BottomNavigationHelper;
import app.ui2.ContentType;
import app.ui2.NetworkErrorView;

import com.google.gson.Gson;

import app.util.NumberFormatter;

import shop.api.ShopApi;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.PreCachingLayoutManager;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.utils.view.CustomSwipeToRefresh;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for swipe refresh, section actions, plain view clicks,
 * not-found reports, grid external links and retry on the error view, so every interaction funnels
 * back into this class.
 */
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        HomeSectionHolder.HomeActionListener, View.OnClickListener, DeepLinkHandler.NotFoundListener, ProductGridHolder.GridLinkClickListener, NetworkErrorView.OnRetryClickListener {

    public static String MAIN_FRAGMENTHOME_TAG = "Main_Home";
    /**
     * Static, so every HomeFragment instance shares one value, and each onCreateView overwrites it
     * from its own arguments; it decides first-page toolbar, badge, bottom navigation and retry
     * behaviour.
     */
    public static boolean isFirstPage = false;
    /**
     * Kept across view recreation, so a fragment returning from the back stack hands back the same
     * view tree instead of inflating a new one.
     */
    public View rootView;
    public ImageView logoImage;
    public TextView toolbarText;
    public RecyclerView recyclerView;
    public CustomSwipeToRefresh swipeContainer;
    public PageContentModel pageData;
    public ProgressBar progressBar;
    public RelativeLayout offlineLayout, inboxLayout;
    /**
     * homeId is the page id from the "id" argument, or null when the page data came in the
     * arguments; errorType is set only by showOfflineLayout or showSystemErrorLayout and read by
     * onRetryBtnClick.
     */
    public String homeId, errorType;
    public RelativeLayout systemNotFoundLayout;
    public LinearLayout mainLayout;
    public TextView labelText, inboxText;
    public BottomNavigationView bottomNavigation;
    /**
     * When true, the back button rebuilds a first-page HomeFragment from the activity intent
     * instead of popping the back stack; set through setFromPush.
     */
    public boolean fromPush = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a reused view only the arguments are re-read into pageData and the shared
        // isFirstPage, with no reload or block rebuild, because the existing RecyclerView already
        // holds its items.
        if (rootView != null) {
            isFirstPage = getArguments().getBoolean("isFirstPage", false);
            pageData = new Gson().fromJson(getArguments().getString("data"), PageContentModel.class);
        } else {
            rootView = inflater.inflate(R.layout.fragment_frg__home, container, false); // inflate the xml ui layout file
            initViews();
            pageData = new Gson().fromJson(getArguments().getString("data"), PageContentModel.class);
            isFirstPage = getArguments().getBoolean("isFirstPage", false);
            // The analytics event is logged only on first inflation of a first-page instance, not
            // when the view is reused.
            if (isFirstPage)
                FirebaseAnalytics.getInstance(getActivity()).logEvent("view_home_page", null);
            homeId = getArguments().getString("id", null);
            swipeContainer.setOnRefreshListener(this);

            // With an id the page is fetched (and shown when it arrives); without one the blocks
            // are built straight from the JSON argument.
            if (homeId != null) {
                loadHomeData(false);
            } else {
                setupBlocks(rootView);
            }
        }
        return rootView;
    }


    public final void showNotFoundLayout() {
        systemNotFoundLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Reuses an InboxFragment already registered under its canonical class name as tag, otherwise
     * creates one, then loads it with back stack enabled; does nothing without a fragment manager.
     */
    public final void openInbox() {
        if (getFragmentManager() != null) {
            Fragment targetFragment = null;
            // The lookup by tag only finds the fragment if FragmentLoader registered it under that
            // same canonical name.
            targetFragment = getFragmentManager().findFragmentByTag(InboxFragment.class.getCanonicalName());
            if (null == targetFragment)
                targetFragment = new InboxFragment();
            new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(targetFragment, true);
        }

    }


    public final void initViews() {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        swipeContainer = rootView.findViewById(R.id.swipeContainer);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Tints the indeterminate spinner drawable with the divider colour via SRC_IN, which keeps
        // the drawable's alpha shape and replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);

        offlineLayout = rootView.findViewById(R.id.offline_layout);
        systemNotFoundLayout = rootView.findViewById(R.id.systyem_not_found_Layout);
        mainLayout = rootView.findViewById(R.id.mainLayout);

        Button notFoundBtn = rootView.findViewById(R.id.tv_not_found);
        notFoundBtn.setOnClickListener(this);
    }

    /**
     * Same reuse-or-create pattern as openInbox, targeting InfoListFragment.
     */
    public final void openLabelPage() {
        if (getFragmentManager() != null) {
            Fragment targetFragment = null;
            targetFragment = getFragmentManager().findFragmentByTag(InfoListFragment.class.getCanonicalName());
            if (null == targetFragment)
                targetFragment = new InfoListFragment();
            new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(targetFragment, true);
        }
    }

    public final void showOfflineLayout() {
        // Recording the type here lets onRetryBtnClick choose a reload rather than leaving the
        // page.
        errorType = NetworkErrorView.TypeOffline;
        final NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Configures the activity-owned toolbar for this page: first pages show the logo, label and
     * inbox entries and hide back; other pages show the title and a back button. Called from
     * onAttach, onActivityCreated and onResume. When called from onAttach, it runs before
     * onCreateView, so pageData may still be null and isFirstPage still holds the value set by the
     * last created HomeFragment.
     */
    public final void customToolbar() {
        RelativeLayout toolBarLayout = getActivity().findViewById(R.id.toolBar);

        TextView backButton = getActivity().findViewById(R.id.btn_back);
        logoImage = getActivity().findViewById(R.id.logoIV);


        inboxLayout = getActivity().findViewById(R.id.layout_inbox);
        TextView iconClearAll = getActivity().findViewById(R.id.icon_clear_all);
        labelText = getActivity().findViewById(R.id.tv_label);
        inboxText = getActivity().findViewById(R.id.tv_inbox);
        labelText.setOnClickListener(this);
        inboxText.setOnClickListener(this);
        toolbarText = getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setText("");

        TextView inboxBadgeText = getActivity().findViewById(R.id.badge_inbox);


        // The inbox badge appears only on a first page with a stored count above zero; the count
        // is passed through numberEn2Fa before display, e.g. a stored 3 is shown through that
        // formatter.
        if (new SharedPreference().getInboxBadge(getActivity()) > 0 && isFirstPage) {
            inboxBadgeText.setVisibility(View.VISIBLE);
            inboxBadgeText.setText(NumberFormatter.numberEn2Fa(String.valueOf(new SharedPreference().getInboxBadge(getActivity()))));
        } else
            inboxBadgeText.setVisibility(View.GONE);
        if (pageData != null) {
            toolbarText.setText(pageData.getPageContent().getTitle());
        }

        // The clear-all icon's text, size and colour are set but it is then hidden in both
        // branches.
        if (isFirstPage) {
            toolbarText.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            iconClearAll.setText(getResources().getString(R.string.icon_information));
            iconClearAll.setTextSize(27);
            iconClearAll.setVisibility(View.GONE);
            labelText.setVisibility(View.VISIBLE);
            inboxText.setVisibility(View.VISIBLE);
            inboxLayout.setVisibility(View.VISIBLE);
            iconClearAll.setTextColor(getResources().getColor(R.color.black));
            backButton.setVisibility(View.GONE);

        } else {
            backButton.setOnClickListener(this);
            logoImage.setVisibility(View.GONE);
            toolbarText.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.GONE);
            inboxText.setVisibility(View.GONE);
            inboxLayout.setVisibility(View.GONE);
            iconClearAll.setVisibility(View.GONE);
        }

    }

    public boolean isFromPush() {
        return fromPush;
    }


    /**
     * Shows the bottom navigation only for first pages, but marks the home item as checked either
     * way.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        if (isFirstPage)
            bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.HomeMenuItemPosition).setChecked(true);


    }

    /**
     * The toolbar is first configured at attach time, before the view exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        customToolbar();
    }


    /**
     * Internal links take priority. With an internal id, ProductListFragment gets that id plus the
     * whole block as JSON under "item". With only an external URL, ExternalLinkFragment opens it.
     * With neither, nothing happens.
     */
    @Override
    public void onClick(Block block, View view) {
        Bundle args;
        if (block.getLink().getInternalUrlData() != null) {
            args = new Bundle();
            args.putString("id", block.getLink().getInternalUrlData());
            args.putString("item", new Gson().toJson(block));
            new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new ProductListFragment(), true, args);
        } else if (block.getLink().getExternalUrl() != null) {
            args = new Bundle();
            args.putString("url", block.getLink().getExternalUrl());
            new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new ExternalLinkFragment(), true, args, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hides the activity's bottom navigation whenever this view goes away; onActivityCreated shows
     * it again only for first pages.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bottomNavigation != null)
            bottomNavigation.setVisibility(View.GONE);
    }

    /**
     * Null checks are needed because these toolbar views are only looked up once customToolbar has
     * run.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (logoImage != null)
            logoImage.setVisibility(View.GONE);
        if (toolbarText != null)
            toolbarText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExternalLinkClick(String url) {
        openUrl(url);
    }

    @Override
    public void onGridExternalLinkClick(String url) {
        openUrl(url);
    }

    @Override
    public void onNotFound() {
        showNotFoundLayout();
    }

    /**
     * Returns the shared toolbar to a neutral state (no logo, empty visible title, no label or
     * inbox entries) so the next screen starts clean; onResume reapplies this page's setup.
     */
    @Override
    public void onPause() {
        super.onPause();
        logoImage.setVisibility(View.GONE);
        toolbarText.setVisibility(View.VISIBLE);
        toolbarText.setText("");
        labelText.setVisibility(View.GONE);
        inboxText.setVisibility(View.GONE);
        inboxLayout.setVisibility(View.GONE);
    }


    /**
     * homeItemsPerProductSet is static and thus shared by all HomeSectionHolder instances beyond
     * this fragment's lifetime; it is reset before each reload. Passing true keeps the centre
     * spinner hidden because the swipe indicator is already showing.
     */
    @Override
    public void onRefresh() {
        HomeSectionHolder.homeItemsPerProductSet = null;
        loadHomeData(true);
    }


    /**
     * An offline error retries the fetch without a swipe indicator. A system error leaves the
     * page: a first page finishes the activity, any other page pops the back stack.
     */
    @Override
    public void onRetryBtnClick() {
        HomeSectionHolder.homeItemsPerProductSet = null;
        if (errorType.equals(NetworkErrorView.TypeOffline)) {
            loadHomeData(false);
        } else {
            if (isFirstPage && getActivity() != null)
                getActivity().finish();
            else if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        customToolbar();

    }


    public void onClick(Item item, View view) {
        showNotFoundLayout();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (getActivity() != null && getFragmentManager() != null) {
                    // Opened from a push, there may be nothing underneath to pop back to, so a
                    // fresh first-page HomeFragment is built from the "data" extra of the activity
                    // intent.
                    if (fromPush) {
                        Bundle args = new Bundle();
                        args.putString("data", getActivity().getIntent().getExtras().getString("data"));
                        args.putBoolean("isFirstPage", true);
                        new FragmentLoader(getActivity(), getActivity().getSupportFragmentManager()).loadHomeFistHomeFragment(new HomeFragment(), false, args);
                    } else
                        getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            case R.id.tv_not_found:
                showMainLayout();
                break;

            case R.id.tv_label:
                openLabelPage();
                break;
            case R.id.tv_inbox:
                openInbox();
                break;

        }
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }

    public final void showMainLayout() {
        offlineLayout.setVisibility(View.GONE);
        systemNotFoundLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the offline variant, the error view gets the fragment manager and shows the server's
     * message.
     */
    public final void showSystemErrorLayout(String errorMessage) {
        errorType = NetworkErrorView.TypeNetWorkError;
        final NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView(errorMessage);
        mainLayout.setVisibility(View.GONE);
    }


    /**
     * Hides the offline layout and, unless refreshing, shows the centre spinner. Without homeId it
     * rebuilds from the current pageData synchronously and stops the refresh indicator. Otherwise
     * it fetches asynchronously and the callback picks the layout to show.
     */
    public final void loadHomeData(final boolean isRefresh) {
        offlineLayout.setVisibility(View.GONE);
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ShopApi apiClient = ShopApi.getInstance(getActivity());
        // without a page id, show the page data passed in the arguments
        if (homeId == null) {
            progressBar.setVisibility(View.GONE);
            showMainLayout();
            setupBlocks(rootView);
            swipeContainer.setRefreshing(false);
            return;
        }
        // Indicators are stopped first so they never keep spinning; the attached check then
        // discards results for a fragment that has left its activity.
        apiClient.getHomeData(homeId, (error, apiResponse) -> {
            progressBar.setVisibility(View.GONE);
            if (swipeContainer.isRefreshing())
                swipeContainer.setRefreshing(false);
            if (!isAdded() || getActivity() == null) {
                return;
            }
            // Three outcomes. An error with no response shows the offline layout. An OK result
            // replaces pageData and the title, rebuilds the blocks and stores the response headers
            // through FileStorage. A system error shown in the headers gets the error layout with
            // the result description, or a default string. Any other response leaves only the
            // hidden spinner.
            if (error != null && apiResponse == null) {
                showOfflineLayout();
            } else if (apiResponse != null && ApiResponse.isResponseOk(error, apiResponse.getResult())) {
                showMainLayout();
                pageData = apiResponse.getResult().getResult();
                toolbarText.setText(apiResponse.getResult().getResult().getPageContent().getTitle());
                setupBlocks(rootView);
                FileStorage fileStorage = new FileStorage(getContext());
                fileStorage.updateHeader(apiResponse.getHeaders());
            } else if (apiResponse != null && apiResponse.getHeaders() != null && ApiResponse.hasSystemError(error, apiResponse.getHeaders())) {
                showSystemErrorLayout(apiResponse.getResult() != null && apiResponse.getResult().getDescription() != null ? apiResponse.getResult().getDescription() : getString(R.string.seysem_error));
            }
        });

    }


    /**
     * Rebuilds the list from pageData each call with a fresh adapter, layout manager and view
     * pool, so no holders from an earlier load are reused. Missing page content yields an empty
     * list rather than an error.
     */
    public final void setupBlocks(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        PreCachingLayoutManager preCachingLayoutManager = new PreCachingLayoutManager(getContext());
        // Lays out twice the screen height beyond the visible area, e.g. 1920 px tall gives 3840
        // px, so rows below are prepared before scrolling reaches them.
        preCachingLayoutManager.setExtraLayoutSpace(getResources().getDisplayMetrics().heightPixels * 2);
        HomeAdapter adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(preCachingLayoutManager);
        List<HomeItem> items = new ArrayList<>();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // Slider height keeps a 7:3 ratio to screen width, e.g. width 1080 gives 1080 * 3 / 7 =
        // 462 px with integer division.
        int slider_height = width * 3 / 7;
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        if (pageData == null || pageData.getPageContent() == null || pageData.getPageContent().getContent() == null) {
            adapter.setItems(items);
            return;
        }

        // Block names are matched against ContentType names. Slider becomes a banner slider.
        // BannerTile, ProductSet and ImageAccordion become a titled section of the given type.
        // ImageTile becomes a tile grid. Blocks with any other name are skipped, and list order
        // follows the content order.
        for (Block block : pageData.getPageContent().getContent()) {
            if (block.getBlockName().equals(ContentType.Slider.toString())) {
                BannerSliderHolder bannerSliderHolder = new BannerSliderHolder();
                bannerSliderHolder.setItems(block.getSlides());
                bannerSliderHolder.setFragmentManager(getFragmentManager());

                bannerSliderHolder.setWidth(width);
                bannerSliderHolder.setHeight(slider_height);
                items.add(bannerSliderHolder);
            } else if (block.getBlockName().equals(ContentType.BannerTile.toString()) ||
                    block.getBlockName().equals(ContentType.ProductSet.toString()) ||
                    block.getBlockName().equals(ContentType.ImageAccordion.toString())) {

                HomeSectionHolder homeSectionHolder = new HomeSectionHolder();
                homeSectionHolder.setType(block.getBlockName());
                homeSectionHolder.setItemClickListener(this);
                homeSectionHolder.setFragmentManager(getFragmentManager());
                homeSectionHolder.setItems(block);
                homeSectionHolder.setHeader(block.getTitle());
                items.add(homeSectionHolder);
            } else if (block.getBlockName().equals(ContentType.ImageTile.toString())) {
                ProductGridHolder productGridHolder = new ProductGridHolder();
                productGridHolder.setItems(block);
                productGridHolder.setFragmentManager(getFragmentManager());
                productGridHolder.setItemClickListener(this);
                productGridHolder.setTile(true);
                items.add(productGridHolder);
            }

        }


        // The adapter receives the list only after every block is converted.
        adapter.setItems(items);
    }

    /**
     * Opens the URL in ExternalLinkFragment with the same arguments and flags that onClick uses
     * for a block's external link.
     */
    public final void openUrl(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new ExternalLinkFragment(), true, args, true);

    }
}
