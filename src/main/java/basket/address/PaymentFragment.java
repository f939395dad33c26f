/*
 * Runs the checkout payment step. It fetches payment methods, prices and delivery time frames
 * through ShopApi, shows the methods as selectable rows in a RecyclerView, and lets the user pick
 * a method and a time frame before submitting. onCreateView binds the views, then
 * loadPaymentMethods starts the request, and its callback switches between the loading, main,
 * offline and system-error layouts. selectedMethod, selectedIndex and selectedTimeFrame hold the
 * user's choices; the binding code and click callbacks write them, and submitPayment reads them. A
 * submit result either opens the payment gateway in a browser or moves on to
 * PaymentSuccessFragment.
 */
package basket.address;

import app.model.ApiResponse;

import app.checkout.model.CheckoutInfo;
import app.checkout.model.PaymentMethod;
import app.checkout.model.TimeFrame;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.util.NumberFormatter;

import app.ui.holder.DateRangeBinder;
import app.ui.holder.SelectableItemBinder;

import shop.api.ShopApi;

import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokEvent;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.font.EventType;
import app.font.FragmentLoader;
import com.google.gson.Gson;

/**
 * Acts as the listener for button clicks, payment-row checks, date-row clicks, the retry button
 * and error-view text updates, so every callback ends up back in this fragment.
 */
public class PaymentFragment extends Fragment implements View.OnClickListener, SelectableItemBinder.OnItemCheckedChangeListener,
        DateRangeBinder.OnDateClickListener, NetworkErrorView.OnRetryClickListener, NetworkErrorView.OfflineUiUpdateListener {

    public LinearLayout mainLayout;
    public TextView deliveryPriceText, discountText, finalPriceText, deliveryTimeText;
    public LinearLayout dateLayout;
    /**
     * Defaults to the first time frame from the server and changes when a dialog row is clicked;
     * submitPayment sends an empty option while it is null.
     */
    public TimeFrame selectedTimeFrame;
    public HomeAdapter adapter;
    public View rootView;
    public ProgressBar progressBar, submitProgress;
    public RelativeLayout offlineLayout;
    /**
     * Records which error view was last shown, so onRetryBtnClick can choose between reloading and
     * leaving the screen.
     */
    public String errorType;
    public Button confirmButton;
    public TextView clearAllIcon;
    public Dialog dateDialog;
    public List<PaymentMethod> paymentMethods;
    public List<HomeItem> paymentItems;
    /**
     * The method that will be submitted; it stays null until the server marks one as selected or
     * the user checks a row.
     */
    public PaymentMethod selectedMethod = null;
    /**
     * Position of the selected method in paymentMethods, used by onItemClick to clear the old
     * selection.
     */
    public int selectedIndex;
    /**
     * Becomes true only after a successful load; until then taps on the confirm button are
     * ignored.
     */
    public boolean paymentEnabled = false;
    /**
     * Base gateway address; submitPayment appends the transaction id and "/1" to it.
     */
    public String gatewayUrl = "https://shop.example/checkout/mobilebankredirection/";
    /**
     * Total price as a decimal string, set by bindBasketData and later parsed with Long.valueOf
     * for tracking.
     */
    public String price;
    public List<TimeFrame> timeFrames;

    public static PaymentFragment newInstance(String param1, String param2) {
        PaymentFragment fragment = new PaymentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_payment, container, false);

        if (getActivity() != null)
            FirebaseAnalytics.getInstance(getActivity());

        // Views must be bound before loading starts, because showLoading and the response callback
        // use progressBar, mainLayout and offlineLayout.
        initView(rootView);
        loadPaymentMethods();
        return rootView;
    }

    public final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        offlineLayout.setVisibility(View.GONE);
    }

    public final void loadPaymentMethods() {
        showLoading();
        progressBar.setVisibility(View.VISIBLE);
        // The callback can run after the user has left the screen, so it does nothing unless the
        // fragment is still added to an activity.
        ShopApi.getInstance(getActivity()).getPaymentMethods((error, response) -> {
            try {
                if (getActivity() != null && isAdded()) {
                    // An error with no response at all is treated as having no connection.
                    if (error != null && response == null) {
                        //No internet
                        showOfflineView();
                    } else if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                        // Enables submitting, shows the content, then fills it from the result.
                        paymentEnabled = true;
                        showMainLayout();
                        bindBasketData(response.getResult());
                    } else if (response != null && ApiResponse.hasSystemError(error, response.getHeaders())) {
                        showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null
                                ? response.getResult().getDescription() : getString(R.string.retry_basket));
                    }
                }
            } catch (Exception ignored) {
            }
        });
    }

    public final void submitPayment() {
        // Refuses to submit and shows a snackbar when no payment method has been chosen.
        if (selectedMethod == null) {
            MessageHelper.showSnackBar(rootView, getString(R.string.empty_paymentmethod));
            return;
        }
        // Disables the button while the request runs so it cannot be submitted twice; the callback
        // re-enables it whatever the outcome.
        confirmButton.setEnabled(false);
        submitProgress.setVisibility(View.VISIBLE);
        ShopApi.getInstance(getActivity()).setPaymentMethod(selectedMethod != null ?
                        selectedMethod.getId() : "",
                selectedTimeFrame != null ? selectedTimeFrame.getShippingTimeFrameOption() : "", (error, response) -> {
                    submitProgress.setVisibility(View.GONE);
                    confirmButton.setEnabled(true);
                    try {
                        if (getActivity() != null && isAdded()) {
                            if (error != null && response == null) {
                                MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
                            } else if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                                // Only a successful response whose method is "POST" goes to the
                                // browser, e.g. transaction id 42 opens the gateway base followed
                                // by "42/1". Any other successful response goes to the success
                                // screen with its isSuccess flag, the result as JSON and the saved
                                // price.
                                if (response.getResult().getResult().getMethod().getMethod().equals("POST") && response.getResult().getResult().getIsSuccess())
                                    openBrowser(gatewayUrl + response.getResult().getResult().getTransactionId()+"/1");
                                else {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isSuccess", response.getResult().getResult().getIsSuccess());
                                    bundle.putString("data", new Gson().toJson(response.getResult().getResult()));
                                    bundle.putString("Price", price);
                                    FragmentLoader navigator = new FragmentLoader(getActivity(), getFragmentManager());
                                    navigator.loadFragment(new PaymentSuccessFragment(), false, bundle);
                                }
                            } else if ((response == null || !ApiResponse.hasError(error, response.getResult())) && response != null &&
                                    ApiResponse.hasSystemError(error, response.getHeaders())) {
                                showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null ?
                                        response.getResult().getDescription() : getString(R.string.seysem_error));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response, such as a missing nested
                        // result, falls back to the system-error layout.
                        showSystemErrorLayout(response != null && response.getResult() != null && response.getResult().getDescription() != null ?
                                response.getResult().getDescription() : getString(R.string.seysem_error));
                    }
                });
    }

    @Override
    public void UpdateUi(TextView offlineTitle, TextView offlineBody, Button retryBtn) {
        // Only the retry button's label is changed; the title and body texts are left as
        // NetworkErrorView set them.
        retryBtn.setText(getString(R.string.retry));

    }

    /**
     * Looks the toolbar views up on the host activity, so it can only run once the activity's
     * views exist; onActivityCreated calls it.
     */
    public final void customToolbar() {
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        clearAllIcon.setText(getString(R.string.icon_delete));
        clearAllIcon.setVisibility(View.GONE);
        clearAllIcon.setOnClickListener(this);
        TextView t = getActivity().findViewById(R.id.toolbar_text);
        t.setText(getResources().getString(R.string.payment_method));
    }

    public final void initView(View view) {

        progressBar = view.findViewById(R.id.progressBar);
        submitProgress = view.findViewById(R.id.progressBarSubmit);
        // Tints both the loading spinner and the submit spinner with the divider colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        submitProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);

        confirmButton = view.findViewById(R.id.Btn_confirm);

        deliveryPriceText = view.findViewById(R.id.TV_delivery_price);
        RelativeLayout dateRl = view.findViewById(R.id.layout_date);
        offlineLayout = view.findViewById(R.id.offline_layout);
        dateRl.setOnClickListener(this);
        discountText = view.findViewById(R.id.TV_discount);
        mainLayout = view.findViewById(R.id.mainLayout);
        finalPriceText = view.findViewById(R.id.tv_final_price);
        deliveryTimeText = view.findViewById(R.id.tv_delivery_time);
        dateLayout = view.findViewById(R.id.layout_choss_date);
        // The content stays hidden until a successful response calls showMainLayout.
        mainLayout.setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_date:
                // Uses the time frames from the last successful load; with none, the dialog opens
                // with an empty list.
                showColorSizeDialog(timeFrames);
                break;
            case R.id.Btn_confirm:
                if (paymentEnabled)
                    submitPayment();
                break;
        }


    }

    public final void bindBasketData(ApiResponse<CheckoutInfo> response) {
        mainLayout.setVisibility(View.VISIBLE);
        // Shipping above zero is shown as a formatted price in Persian digits plus the rial label;
        // zero or less shows the "free" text.
        if (response.getResult().getGeneralInfo().getShippingCost().intValue() > 0) {
            deliveryPriceText.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(response.getResult().getGeneralInfo().getShippingCost())));
            deliveryPriceText.append(" " + getString(R.string.rial));
        } else {
            deliveryPriceText.setText(getString(R.string.free));
        }
        if (response.getResult() != null && response.getResult().getGeneralInfo() != null && response.getResult().getGeneralInfo().getDiscountAmount() != null) {
            // The discount is shown as an absolute value, so an amount of -5000 displays as 5000.
            discountText.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(Math.abs(response.getResult().getGeneralInfo().getDiscountAmount().intValue()))));
            discountText.append(" " + getString(R.string.rial));
        } else {
            discountText.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(0L)));
            discountText.append(" " + getString(R.string.rial));
        }
        finalPriceText.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(response.getResult().getGeneralInfo().getTotalPrice())));
        finalPriceText.append(" " + getString(R.string.rial));
        // The total is kept as text so it can be passed to the success screen and parsed for
        // purchase tracking.
        price = String.valueOf(response.getResult().getGeneralInfo().getTotalPrice());

        bindPaymentMethods(response.getResult());

        // When time frames exist, the first one is preselected and shown, e.g. its Persian date,
        // the "from" word and its label.
        timeFrames = response.getResult().getTimeFrame();
        if (timeFrames != null && timeFrames.size() != 0) {
            selectedTimeFrame = timeFrames.get(0);
            dateLayout.setVisibility(View.VISIBLE);
            deliveryTimeText.setText(timeFrames.get(0).getPersianDate() + " " + getString(R.string.from) + " " + timeFrames.get(0).getTimeFrameLabel());
        } else {
            dateLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Builds two lists in the server's order: binders for the adapter and the PaymentMethod models
     * that later clicks change. If several methods arrive selected, the last one wins. If none
     * does, selectedMethod keeps its earlier value.
     */
    public final void bindPaymentMethods(CheckoutInfo result) {
        paymentItems = new ArrayList<>();
        paymentMethods = new ArrayList<>();
        for (PaymentMethod item :
                result.getPaymentMethods().getPaymentMethod()) {
            SelectableItemBinder binder = new SelectableItemBinder();
            if (item.getIsSelected() == true) {
                item.setIsSelected(true);
                // indexOf relies on equals, so two equal methods in the list would both report the
                // first one's index.
                selectedIndex = result.getPaymentMethods().getPaymentMethod().indexOf(item);
                selectedMethod = item;
            } else {
                item.setIsSelected(false);
            }
            binder.setCurrentItemPostion(result.getPaymentMethods().getPaymentMethod().indexOf(item));
            binder.setItems(item);
            binder.setItemCheckedChangeListener(this);
            paymentItems.add(binder);
            paymentMethods.add(item);
        }
        adapter.setItems(paymentItems);
    }

    @Override
    public void onItemClick(PaymentMethod item, View view, boolean isChecked, int position) {
        paymentItems = new ArrayList<>();

        if (!item.getIsSelected() && isChecked) {
            paymentMethods.get(selectedIndex).setIsSelected(false);
            paymentMethods.get(position).setIsSelected(true);
        }
        refreshPaymentMethods(paymentMethods);
    }

    /**
     * Rebuilds every binder from the model flags and recalculates selectedIndex and
     * selectedMethod, then redraws the whole list.
     */
    public final void refreshPaymentMethods(List<PaymentMethod> paymentMethods) {
        paymentItems = new ArrayList<>();
        for (PaymentMethod item :
                paymentMethods) {
            SelectableItemBinder binder = new SelectableItemBinder();
            binder.setCurrentItemPostion(paymentMethods.indexOf(item));
            if (item.getIsSelected()) {
                selectedIndex = paymentMethods.indexOf(item);
                selectedMethod = item;
            }
            binder.setItems(item);
            binder.setItemCheckedChangeListener(this);
            paymentItems.add(binder);
        }
        adapter.setItems(paymentItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRetryBtnClick() {
        // After an offline error the load is simply repeated; after any other error the user is
        // taken to the basket summary screen instead.
        if (errorType.equals(NetworkErrorView.TypeOffline)) {
            loadPaymentMethods();
        } else {
            FragmentLoader navigator = new FragmentLoader(getActivity(), getFragmentManager());
            navigator.loadFragment(new Frg_Basket_Summary(), true);
        }
    }

    public final void openBrowser(String url) {
        try {
            // Purchase tracking uses the total parsed as a long. Any failure here, including a
            // non-numeric price, is swallowed so the browser still opens.
            ChabokEvent event = new ChabokEvent(Long.valueOf(price), "Rial");
            AdpPushClient.get().trackPurchase(EventType.EVENT_ONLINE_PAYMENT.toString(), event);
        } catch (Exception e) {

        }

        // Logs a "payment_browser" analytics event with the user id and the price when an activity
        // is available.
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("currency", "USD");
            bundle.putString("UserId", new SharedPreference().getUserId(getActivity()));
            bundle.putDouble("price", Long.valueOf(price));
            FirebaseAnalytics.getInstance(getActivity()).logEvent("payment_browser", bundle);
        }

        // ACTION_VIEW passes the gateway URL to whatever app on the device handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The clear-all icon belongs to the activity's toolbar, so it is hidden again when this
        // fragment detaches.
        if (clearAllIcon != null)
            clearAllIcon.setVisibility(View.GONE);
    }

    @Override
    public void onClick(TimeFrame item, View view) {
        deliveryTimeText.setText(NumberFormatter.numberEn2Fa(item.getPersianDate() + " " + getString(R.string.from) + " " + item.getTimeFrameLabel()));
        selectedTimeFrame = item;
        dateDialog.dismiss();
    }

    /**
     * Each call builds a new dialog and replaces dateDialog, so the row click handler always
     * dismisses the dialog that is currently open.
     */
    public void showColorSizeDialog(List<TimeFrame> days) {
        if (getActivity() != null) {
            dateDialog = new Dialog(getActivity());
            dateDialog.setCancelable(true);
            dateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dateDialog.setContentView(R.layout.dialog_layout_size);
            RecyclerView snappingList = dateDialog.findViewById(R.id.recyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            HomeAdapter adapter1 = new HomeAdapter(getContext());
            snappingList.setAdapter(adapter1);
            snappingList.setLayoutManager(layoutManager);
            List<HomeItem> items = new ArrayList<>();
            if (days != null && days.size() > 0) {
                for (TimeFrame day : days) {
                    DateRangeBinder dateBinder = new DateRangeBinder();
                    dateBinder.setItems(day);
                    dateBinder.setItemClickListener(this);
                    items.add(dateBinder);
                }
            }
            adapter1.setItems(items);

            dateDialog.show();
        }
    }

    /**
     * Hides the spinner and the error area and shows the content.
     */
    public final void showMainLayout() {
        progressBar.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
    }

    public final void showOfflineView() {
        errorType = NetworkErrorView.TypeOffline;
        progressBar.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        // The offline view reports retry taps to onRetryBtnClick through this fragment.
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
    }

    public final void showSystemErrorLayout(String errorMessage) {
        errorType = NetworkErrorView.TypeNetWorkError;
        // Unlike the offline view, this one also gets the fragment manager and the UpdateUi
        // listener that relabels its retry button.
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.setOfflineUiUpdateListener(this);
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView(errorMessage);
        progressBar.setVisibility(View.GONE);
        clearAllIcon.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }
}
