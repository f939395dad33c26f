/*
 * Fetches a report of events from ShopApi.getModisoDetails and shows it as a list, or else an
 * empty, offline or system-error state. Each event becomes a TransactionHolder row in a
 * HomeAdapter. Rows carry a running balance that starts at the report total and falls by each
 * event's value. While the rows are built, the values of events dated in the previous Persian
 * month are summed. That sum is sent to AdpPushClient as a user attribute. The inflated view is
 * cached in rootView, so setup and loading happen once per fragment instance.
 */
package app.account2;

import app.model.ApiResponse;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.util.NumberFormatter;

import app.ui.holder.TransactionHolder;

import shop.api.ShopApi;

import app.ui2.BottomNavigationHelper;
import app.ui2.NetworkErrorView;

import app.font.CustomerField;

import app.model2.EventReport;
import app.model2.EventRecord;
import app.model2.PricingRule;

import saman.zamani.persiandate.PersianDate;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModisoDetailsFragment extends Fragment implements View.OnClickListener, TransactionHolder.TransactionClickListener, NetworkErrorView.OnRetryClickListener {
    public BottomNavigationView bottomNavigation;
    public TextView clearAllIcon, toolbarText;
    public HomeAdapter adapter;
    public ShopApi repository;
    public View rootView;
    public String remainingTotal;
    public RelativeLayout networkErrorOfflineLayout, contentLayout, noItemLayout, progressLayout;
    public ProgressBar progressBar;

    public LinearLayout mainLayout;

    /**
     * Both parameters are ignored, and the fragment is created without arguments.
     */
    public static ModisoDetailsFragment newInstance(String param1, String param2) {
        return new ModisoDetailsFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When onCreateView runs again on the same instance, the cached view is returned, so
        // initView and loadModisoDetails are not repeated.
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.frg_modiso_details, container, false);
        initView(rootView);
        loadModisoDetails();
        return rootView;
    }

    public final void loadModisoDetails() {
        // The progress layout is shown and the offline layout hidden before each request; retries
        // from the error view also pass through here.
        progressLayout.setVisibility(View.VISIBLE);
        networkErrorOfflineLayout.setVisibility(View.GONE);
        repository = ShopApi.getInstance(getContext());
        repository.getModisoDetails((error, response) -> {
            // A response that arrives after the fragment is detached is dropped before any view is
            // touched.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            progressLayout.setVisibility(View.GONE);
            // An error with no response is shown as the offline state.
            if (error != null && response == null) {
                showOfflineView();

            } else if (ApiResponse.isResponseOk(error, response.getResult())) {
                // An OK response with a null or empty events list shows the empty layout instead
                // of the list.
                if (response.getResult().getResult().getEventsList() != null && response.getResult().getResult().getEventsList().size() > 0) {
                    showMainLayout();
                    showModisoItems(response.getResult().getResult());
                } else {
                    showEmtyList();
                }
            } else if (response.getHeaders() != null && ApiResponse.hasSystemError(error, response.getHeaders())) {
                // The server's description is shown when present; otherwise the generic
                // system-error string is used.
                String message = (response.getResult() != null && response.getResult().getDescription() != null) ? response.getResult().getDescription() : getString(R.string.seysem_error);
                showSystemErrorLayout(message);
            }
        });
    }

    public final void customToolbar() {
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        TextView backButton = getActivity().findViewById(R.id.btn_back);
        clearAllIcon.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        toolbarText = getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setText(getResources().getString(R.string.modiso_details));
        toolbarText.setVisibility(View.VISIBLE);
    }


    public final void initView(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        // Also looked up here, not only in customToolbar, because the offline and system-error
        // handlers and onDetach hide this icon.
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        // Tints the spinner with the divider color. SRC_IN keeps the drawable's shape and replaces
        // its color.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.gray_divider),
                android.graphics.PorterDuff.Mode.SRC_IN);
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        progressLayout = view.findViewById(R.id.layout_progressBar);
        contentLayout = view.findViewById(R.id.layout_main);
        TextView emptyText = view.findViewById(R.id.TV_empty);
        String EmtyText = getResources().getString(R.string.empty_modiso);
        // numberEn2Fa is applied to the empty-list text, so any digits in it are converted.
        String activeAudios = NumberFormatter.numberEn2Fa(EmtyText);
        emptyText.setText(activeAudios);
        networkErrorOfflineLayout = view.findViewById(R.id.offline_layout);
        this.mainLayout = view.findViewById(R.id.mainLayout);
        noItemLayout = view.findViewById(R.id.layout_no_item);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter starts empty and is filled by showModisoItems once the request succeeds.
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        bottomNavigation
                .getMenu()
                .getItem(BottomNavigationHelper.ProfileMenuItemPosition).setChecked(true);

    }

    @Override
    public void onClick(View v) {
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
        // Hides the activity's clear-all icon when the fragment leaves its host.
        clearAllIcon.setVisibility(View.GONE);


    }


    @Override
    public void onRetryBtnClick() {
        // Sets a white background on the progress layout before reloading, so it covers the error
        // view while the retry runs.
        progressLayout.setBackgroundColor(getResources().getColor(R.color.white));
        loadModisoDetails();
    }

    public final void showOfflineView() {
        NetworkErrorView error = new NetworkErrorView(networkErrorOfflineLayout, NetworkErrorView.TypeOffline);
        // This fragment, which implements NetworkErrorView.OnRetryClickListener, is passed as the
        // error view's listener.
        error.setOnClickListener(this);
        error.showView("");
        clearAllIcon.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);


    }

    public final void showEmtyList() {
        noItemLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    public final void showSystemErrorLayout(String message) {
        NetworkErrorView error = new NetworkErrorView(networkErrorOfflineLayout, NetworkErrorView.TypeNetWorkError);
        // The system-error view gets the fragment manager rather than this fragment as a listener.
        error.setFragmentManager(getFragmentManager());
        error.showView(message);
        clearAllIcon.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    public void onClick(EventRecord item, View v) {

    }

    public final void sendMonthlyCountAttribute(int monthlyCount) {
        HashMap<String, Object> map = new HashMap<>();
        // Stored under the LastMonthModiso key as an int.
        map.put(CustomerField.LastMonthModiso.toString(), monthlyCount);
        AdpPushClient.get().setUserAttributes(map);
    }

    public final void showListWithItems() {
        noItemLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }


    public final void showModisoItems(EventReport eventReport) {
        List<HomeItem> homeItemList = new ArrayList<>(), ungroupItems = new ArrayList<>();
        // The month parsed from each clientId is compared with getShMonth() minus 1, wrapping to
        // month 12 of the previous year in the first month. If
        // getShMonth() returns 6, only items whose month is 05 are summed.
        int currentMonth = new PersianDate().getShMonth() - 1;
        int currentYear = new PersianDate().getShYear();
        if (currentMonth == 0) {
            currentMonth = 12;
            currentYear--;
        }
        int monthlyCount = 0;
        if (eventReport.getEventsList().size() > 0) {

            // For a report total of 100 and event values 30 then 20, the first row gets total
            // "100" and remainingTotal becomes "70". The second row gets "70" and leaves "50".
            for (EventRecord item : eventReport.getEventsList()) {
                TransactionHolder holder = new TransactionHolder();
                // Position comes from indexOf on the list, so the first item is the one that seeds
                // the balance from the report total.
                if (eventReport.getEventsList().indexOf(item) == 0) {
                    item.setTotal(String.valueOf(eventReport.getTotal()));
                    remainingTotal = String.valueOf(eventReport.getTotal() - item.getValue());
                } else {
                    item.setTotal(remainingTotal);
                    // remainingTotal is kept as a String between items and parsed back with
                    // Integer.valueOf on each step.
                    remainingTotal = String.valueOf((Integer.valueOf(remainingTotal) - item.getValue()));
                }
                try {
                    // The clientId is read as a four-digit year at the start, plus the two
                    // characters after the first slash as the month. For "1402/05/10" these are
                    // 1402 and 5.
                    if (currentYear == Integer.valueOf(item.getClientId()
                            .substring(0, 4))) {
                        int itemMonth =
                                Integer.valueOf(item.getClientId()
                                        .substring(item.getClientId().indexOf("/") + 1,
                                                item.getClientId().indexOf("/") + 3));
                        if (itemMonth == currentMonth) {
                            // Only events matching both the reference year and month are added to
                            // the monthly count.
                            monthlyCount += item.getValue();
                        }
                    }
                } catch (Exception ex) {
                }
                // The first rule whose title equals the event's aggregate type supplies the
                // description passed to setPersianAggregateType. With no match the event is left
                // unchanged.
                for (PricingRule rule : eventReport.getAggregateList()) {
                    if (rule.getTitle().equals(item.getAggregateType())) {
                        item.setPersianAggregateType(rule.getDescription());
                        break;
                    }
                }
                // Events at odd positions (1, 3, 5 …) are flagged with setOdd(true).
                if (eventReport.getEventsList().indexOf(item) % 2 != 0) {
                    holder.setOdd(true);
                }
                holder.setItems(item);
                holder.setItemClickListener(this);
                homeItemList.add(holder);
            }
            // The count is sent after all events are processed, even when it is zero.
            sendMonthlyCountAttribute(monthlyCount);
            adapter.setItems(homeItemList);

        } else {
            showEmtyList();

        }
    }

    public final void showMainLayout() {
        // Any exception while switching layouts is swallowed, leaving the visibility as it was.
        try {
            networkErrorOfflineLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            showListWithItems();

        } catch (Exception ex) {
        }
    }
}
