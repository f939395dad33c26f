/*
 * Shows the shopping basket as a list backed by the shop API and lets the user change quantities,
 * remove lines, clear the basket, apply or remove a promotion code and go on to checkout. getData
 * fetches the basket; on success it stores the summed quantity as the badge number, redraws the
 * list and discount views, saves the response headers and shows any non-orderable messages.
 * updateBasket, removeLine and clearBasket each end in getData(false) on success, while the
 * promotion dialog refreshes only the discount views. The fields codeUsed and promotionCode carry
 * the applied promotion from fillRecyclerView into the dialog, and the stored badge number decides
 * between the empty and filled layouts. initView must run before getData, because every server
 * callback touches the views it binds.
 */
package com.lorralix.modiseh.view.fragments.basket_tab_fragments;

import app.font.FileStorage;
import app.font.FragmentLoader;
import app.font.KeyboardUtils;

import app.model.ApiResponse;

import app.checkout.model.BasketSummary;
import app.checkout.model.MessageGroup;
import app.checkout.model.Promotion;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.account2.LoginFragment;

import basket.address.AddressSelectionFragment;

import com.koushikdutta.ion.Response;

import app.ui.ProductDetailsFragment;

import shop.api.ShopApi;

import app.ui2.BottomNavigationHelper;
import app.ui2.ConfirmationDialog;
import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import app.model3.Basket;
import app.model3.BasketItem;
import app.model3.ProductCode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.adapter.listitems.BasketSummaryListItem;
import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;
import com.lorralix.modiseh.utils.SharedPreference;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.util.NumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens for row clicks from basket list items, for the clear-basket confirmation dialog, for
 * returns from product details (which trigger a reload) and for retry taps on the network error
 * view.
 */
public class Frg_Basket_Summary extends Fragment implements View.OnClickListener,
        BasketSummaryListItem.OnItemClickListener, ConfirmationDialog.DialogItemListener,
        ProductDetailsFragment.OnBackPressedListener,
        NetworkErrorView.OnRetryClickListener {
    /**
     * Bundle key put with the value true when LoginFragment is opened from the submit button of
     * this screen.
     */
    public static final String IsFromBasketSummary = "IsFromBasketSummary";

    /**
     * Code of the applied promotion, or null when none is known. It prefills the dialog's code
     * field, is set from a promotion or after a successful add, and is cleared after a successful
     * removal.
     */
    public String promotionCode = null;
    public TextView btnClearAll;
    public TextView TV_discount;
    public RelativeLayout layout_no_item;
    public TextView TV_orderErrors;
    public ProgressBar progressBar;
    public RelativeLayout layout_progressBar;
    public Button btn_submit_order;
    public RelativeLayout layout_main;
    public RelativeLayout offline_layout;
    public RelativeLayout layout_nonorder_messages;
    public TextView TV_discount_title;
    public HomeAdapter multiRecyclerAdapter;
    public LinearLayout mainLayout;
    public ShopApi server;
    public ConfirmationDialog dialogHandler;
    public TextView tv_price;
    public BottomNavigationView bottomNavigationView;
    public TextView tv_code;
    /**
     * True while the basket carries a promotion with a non-zero price. The promotion dialog reads
     * it to choose between adding a code and removing the current one.
     */
    public boolean codeUsed = false;
    public ProgressBar progressBar_voucher;
    public Typeface face;
    public Dialog dialog;
    public View view;

    /**
     * Hides the code entry link and shows the promotion title and amount in its place. The code is
     * copied into promotionCode only when the server sent one, so an earlier value survives
     * otherwise.
     */
    public void showPromotionCodeView(Promotion promotion) {
        tv_code.setVisibility(View.GONE);
        TV_discount.setVisibility(View.VISIBLE);
        TV_discount_title.setVisibility(View.VISIBLE);
        if (promotion != null && promotion.getPromotionCode() != null) {
            this.promotionCode = promotion.getPromotionCode();
        }
        TV_discount_title.setText(NumberFormatter.numberEn2Fa(promotion.getTitle()));
        // The amount is shown without its sign: a price of -25000 becomes 25000 before price
        // formatting. intValue drops any fractional part first.
        TV_discount.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(Math.abs(promotion.getPrice().intValue()))));
        // The currency name goes after a " - " separator, so the text marks the amount as a
        // deduction.
        String price_unit = " - " + getResources().getString(R.string.rial);
        TV_discount.append(price_unit);
    }

    /**
     * Reverses showPromotionCodeView, bringing back the link that opens the promotion dialog.
     */
    public void hidePromotionCOdeView() {
        TV_discount.setVisibility(View.GONE);
        TV_discount_title.setVisibility(View.GONE);
        tv_code.setVisibility(View.VISIBLE);
    }

    /**
     * Both parameters are ignored. The instance gets no arguments, so onActivityCreated shows the
     * bottom navigation for it.
     */
    public static Frg_Basket_Summary newInstance(String param1, String param2) {
        Frg_Basket_Summary fragment = new Frg_Basket_Summary();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in the field because server callbacks, toasts and onBacePressed all need the root
        // view after this method returns.
        view = inflater.inflate(R.layout.frg_basket_summary, container, false);
        initView(view);
        // The forced load hides the main layout first, so the list is only shown again once fresh
        // data has arrived.
        getData(true);
        return view;
    }

    /**
     * Loads the basket and routes the reply to one of four outcomes: the list, a toast, the system
     * error view or the offline view. Passing false, as edits do, leaves the current list on
     * screen under the progress overlay.
     */
    private void getData(boolean isForceUpdate) {
        if (isForceUpdate)
            hideMainLayout();
        layout_progressBar.setVisibility(View.VISIBLE);
        offline_layout.setVisibility(View.GONE);
        // The server field is assigned here. updateBasket, removeLine, clearBasket, onItemClick
        // and the promotion removal path use it, so they depend on getData having run first.
        server = ShopApi.getInstance(getActivity());
        server.getBasketDetails((exception, response) -> {
            // The reply can arrive after the user has left the screen. Without these guards the
            // callback would touch detached views and resources.
            if (getActivity() != null)
            if (isAdded()) {
            layout_progressBar.setVisibility(View.GONE);
            // A failure with no response at all shows the offline view, whose retry reloads with a
            // forced update.
            if (exception != null && response == null) {
                showOfflineView();
            } else if (response != null && ApiResponse.isResponseOk(exception, response.getResult())) {
                // The badge counts units, not lines: lines with quantities 2 and 3 give a badge of
                // 5.
                int quantity = 0;
                for (ProductLine _productLine : response.getResult().getResult().getProductLines()) {
                    quantity += _productLine.getQuantity();
                }
                // Must come before showMainLayout, which reads the badge number just stored to
                // decide whether the list and clear-all icon appear.
                updateBadge(quantity);
                showMainLayout();
                setUserAttrebiute(response.getResult().getResult());
                fillRecyclerView(response.getResult().getResult());

                // Saves the response headers on every successful load, including loads that follow
                // an edit.
                FileStorage fileStorage = new FileStorage(getContext());
                fileStorage.updateHeader(response.getHeaders());
                //checking for non orderable messages
                checkShowNonOrdarableMessages(response);
            } else if (response != null && ApiResponse.hasError(exception, response.getResult())) {
                // Only the first server error is shown, even when several are returned.
                MessageHelper.showToastMessage(view, response.getResult().getErrors().get(0));
            } else if (response != null && response.getHeaders()!=null && ApiResponse.hasSystemError(exception, response.getHeaders())) {
                showSystemErrorLayout(
                        response.getResult() != null && response.getResult().getDescription() != null
                                ? response.getResult().getDescription() :
                                getString(R.string.seysem_error));
            } else if (exception != null) {
                // Reached when an exception came back together with a response that matched none
                // of the branches above.
                MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
            }
        }
        });
    }

    /**
     * Reports the basket subtotal to the push client as the user attribute "CurrentBasketValue".
     * Any exception is swallowed, so a push failure never interrupts the basket screen.
     */
    private void setUserAttrebiute(BasketSummary basketSummary) {
        try {
            // Stays 0 when no summary is given.
            Integer basketValue = 0;

            if (basketSummary != null) {
                basketValue = basketSummary.getSubTotal();
            }
            AdpPushClient adpClient = AdpPushClient.get();
            HashMap<String, Object> userAttributes = new HashMap<String, Object>();
            userAttributes.put("CurrentBasketValue", basketValue);
            adpClient.setUserAttributes(userAttributes);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the toolbar clear-all icon and the main layout, then shows the system error variant of
     * the network error view in the offline container.
     */
    private void showSystemErrorLayout(String description) {
        btnClearAll.setVisibility(View.GONE);
        layout_main.setVisibility(View.GONE);
        NetworkErrorView networkErrorView = new NetworkErrorView(offline_layout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.showView(description);
    }

    /**
     * Passes this fragment to the error view as its listener. The fragment implements
     * OnRetryClickListener, and its onRetryBtnClick reloads with a forced update.
     */
    private void showOfflineView() {
        NetworkErrorView networkErrorView = new NetworkErrorView(offline_layout, NetworkErrorView.TypeOffline);
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        btnClearAll.setVisibility(View.GONE);
        layout_main.setVisibility(View.GONE);
    }

    /**
     * Builds one block of text from all non-orderable message groups. A group with messages adds
     * its name on one line, then each message on its own line. A group named "Basket_Custom" adds
     * only its messages, and groups with no messages add nothing. Example: group "Stock" with
     * messages "A" and "B" yields "Stock\nA\nB\n". This method only shows the panel; updateBasket
     * and the hide icon hide it.
     */
    private void checkShowNonOrdarableMessages(Response<ApiResponse<BasketSummary>> response) {
        if (response.getResult().getResult().getHasNonOrderable()) {
            StringBuilder messages = new StringBuilder();
            for (MessageGroup _group : response.getResult().getResult().getNonOrderableMessages()) {
                if (_group.getMessages().size() > 0) {
                    if (!_group.getGroupName().equals("Basket_Custom")) {
                        messages.append(
                                _group.getGroupName());
                        messages.append("\n");
                    }
                    for (String _message : _group.getMessages()) {
                        messages.append(_message);
                        messages.append("\n");
                    }
                }
            }
            TV_orderErrors.setText(messages);
            layout_nonorder_messages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog handler is created here, before customToolbar wires the clear-all icon to it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDialogHandlerListener();
        // The bottom bar is hidden only when the argument stored under BASKET_TAG equals
        // BASKET_TAG itself; a missing or different value shows it.
        if (getArguments() != null && getArguments().getString(ProductDetailsFragment.BASKET_TAG) != null &&
                getArguments().getString(ProductDetailsFragment.BASKET_TAG).equals(ProductDetailsFragment.BASKET_TAG)) {
            bottomNavigationView.setVisibility(View.GONE);
        } else {
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
        customToolbar();

        // Checks the basket entry of the bottom menu so the bar marks this screen.
        Menu bottomNavigationMenu = bottomNavigationView.getMenu();
        MenuItem menuItem1 = bottomNavigationMenu.getItem(BottomNavigationHelper.BasketMenuItemPosition);
        menuItem1.setChecked(true);
    }

    /**
     * Binds the fragment's views and the host activity's toolbar and bottom bar. It then picks the
     * empty or filled layout from the stored badge number before the server has replied.
     */
    private void initView(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        // Both the clear-all icon and the bottom navigation belong to the activity, so this
        // fragment must hide them again when it goes away.
        btnClearAll = getActivity().findViewById(R.id.icon_clear_all);
        TV_orderErrors = view.findViewById(R.id.TV_orderErrors);
        TextView TV_hide_noneOrderMessages = view.findViewById(R.id.icon_hide_noneOrderMessages);
        // Bold font used later for the read-only code field in the promotion dialog.
        face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANBold.ttf");
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        bottomNavigationView = (BottomNavigationView) getActivity().findViewById(R.id.bottom_navigation);
        layout_progressBar = view.findViewById(R.id.layout_progressBar);
        btn_submit_order = view.findViewById(R.id.btn_submit_order);
        layout_main = view.findViewById(R.id.layout_main);
        offline_layout = view.findViewById(R.id.offline_layout);
        layout_nonorder_messages = view.findViewById(R.id.layout_nonorder_messages);
        TV_hide_noneOrderMessages.setOnClickListener(this);
        tv_code = view.findViewById(R.id.tv_code);
        TV_discount = view.findViewById(R.id.TV_discount);
        TV_discount_title = (TextView) view.findViewById(R.id.TV_discount_title);
        // The discount title and the code link are both underlined and clickable, and both open
        // the promotion dialog.
        TV_discount_title.setPaintFlags(TV_discount_title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TV_discount_title.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        tv_code.setPaintFlags(tv_code.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mainLayout = view.findViewById(R.id.mainLayout);
        LinearLayout layout_discount = view.findViewById(R.id.layout_discount);
        layout_no_item = view.findViewById(R.id.layout_no_item);
        btn_submit_order.setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        tv_price = view.findViewById(R.id.tv_price);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        multiRecyclerAdapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(multiRecyclerAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // A stored badge of 0 shows the empty layout straight away. Any other value shows the list
        // area until the server reply redraws it.
        if (new SharedPreference().getBadgeNumber(getActivity()) == 0) {
            showEmtyList();
        } else {
            showListWithItems();
        }
    }

    private void setDialogHandlerListener() {
        dialogHandler = new ConfirmationDialog(getActivity(), true);
        dialogHandler.setDialogItemListener(this);
    }

    private void showEmtyList() {
        layout_no_item.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        btn_submit_order.setVisibility(View.GONE);
    }

    private void showListWithItems() {
        layout_no_item.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        btn_submit_order.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the new quantity, inflates a fresh badge view and adds it to the basket item of the
     * bottom navigation. It also switches to the empty layout when the quantity is zero.
     */
    private void updateBadge(int quantity) {
        new SharedPreference().setBadgeNumber(getActivity(), quantity);
        // The menu view is taken as the first child of the navigation view, and the basket item is
        // taken at BasketMenuItemPosition inside it.
        com.google.android.material.bottomnavigation.BottomNavigationMenuView bottomNavigationMenuView = (com.google.android.material.bottomnavigation.BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View view2 = bottomNavigationMenuView.getChildAt(BottomNavigationHelper.BasketMenuItemPosition);
        FrameLayout itemView = (com.google.android.material.bottomnavigation.BottomNavigationItemView) view2;
        View badge = LayoutInflater.from(getActivity()).inflate(R.layout.badge_layout, bottomNavigationMenuView, false);
        TextView tv_badgeValue = (TextView) badge.findViewById(R.id.TV_notif_badge);
        // Reads back the value just stored. A negative number skips the badge, and zero also hides
        // the clear-all icon and shows the empty layout.
        if (new SharedPreference().getBadgeNumber(getActivity()) >= 0) {
            if (new SharedPreference().getBadgeNumber(getActivity()) == 0) {
                showEmtyList();
                btnClearAll.setVisibility(View.GONE);
            } else
                btnClearAll.setVisibility(View.VISIBLE);
            tv_badgeValue.setText(NumberFormatter.numberEn2Fa(String.valueOf(quantity)));
            badge.setVisibility(View.VISIBLE);
            tv_badgeValue.setVisibility(View.VISIBLE);
            itemView.addView(badge);
        }
    }

    /**
     * Removes whatever child sits at index 2 of the navigation item found by itemId. Nothing
     * happens when no item has that id.
     */
    public static void removeBadge(BottomNavigationView navigation, int itemId) {
        FrameLayout itemView = (com.google.android.material.bottomnavigation.BottomNavigationItemView) navigation.findViewById(itemId);
        if (itemView != null) {
            itemView.removeViewAt(2);
        }
    }

    /**
     * Sends a single changed line to the server and reloads on success. The line already carries
     * its new quantity, set by onItemClick. The overlay gets a translucent background, so the list
     * stays visible while the request runs.
     */
    private void updateBasket(ProductLine productLine, int quantity, boolean increment) {
        layout_progressBar.setVisibility(View.VISIBLE);
        layout_progressBar.setBackgroundColor(getResources().getColor(R.color.gray_transparent));
        progressBar.setVisibility(View.VISIBLE);

        // A decrement that reaches zero removes the line instead. For example, pressing minus on a
        // quantity of 1 sets 0 and takes this branch.
        if (increment == false && productLine.getQuantity() == 0) {//remove item from basket
            removeLine(productLine);
            return;
        }
        // The request body is a Basket holding just this one line, serialised with Gson.
        Basket basket = new Basket();
        List<ProductLine> productLines = new ArrayList<>();
        productLines.add(productLine);
        basket.setLines(productLines);
        String jsonParam = new com.google.gson.Gson().toJson(basket);
        server.updateBasket(jsonParam, (exception, response) ->
        {
            if (!isAdded()) return;
            // The non-orderable panel is hidden before any outcome; a successful reload shows it
            // again if the basket still has such items.
            layout_nonorder_messages.setVisibility(View.GONE);
            if (exception != null && response == null) {
                MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
                hideLoading();
            } else if (response != null && ApiResponse.isResponseOk(exception, response.getResult())) {
                // On success the reload keeps the list visible, because isForceUpdate is false.
                getData(false);
            } else if (response != null && ApiResponse.hasError(exception, response.getResult())) {
                MessageHelper.showToastMessage(view, response.getResult().getErrors().get(0));
                hideLoading();
            } else if (response.getHeaders() != null && ApiResponse.hasSystemError(exception, response.getHeaders())) {
                MessageHelper.showToastMessage(view, getResources().getString(R.string.seysem_error));
                hideLoading();
            }
        });
    }

    /**
     * Clears both progress indicators and registers the submit button's click listener again.
     */
    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        layout_progressBar.setVisibility(View.GONE);
        btn_submit_order.setOnClickListener(this);
    }

    /**
     * Redraws the total, the discount views and the list from a basket summary. It also sets
     * codeUsed, which decides what the promotion dialog will offer next.
     */
    private void fillRecyclerView(BasketSummary basketSummary) {
        updateTotalPrice(basketSummary.getSubTotal());
        // A promotion only counts as applied when the whole part of its price is non-zero. A price
        // of 0 hides the discount views and allows a new code.
        if (basketSummary.getPromotion() != null && Math.abs(basketSummary.getPromotion().getPrice().intValue()) > 0) {
            showPromotionCodeView(
                    basketSummary.getPromotion());
            codeUsed = true;
        } else {
            hidePromotionCOdeView();
            codeUsed = false;
        }
        // Each product line becomes one list item with this fragment as its click listener. The
        // adapter's items are then replaced as a whole.
        List<HomeItem> items = new ArrayList<>();
        List<ProductLine> productLines = new ArrayList<>();

        for (ProductLine _productLine : basketSummary.getProductLines()) {
            BasketSummaryListItem listItem = new BasketSummaryListItem();
            listItem.setItems(_productLine);
            listItem.setItemCheckedChangeListener(this);
            items.add(listItem);
            productLines.add(_productLine);
        }
        multiRecyclerAdapter.setItems(items);
    }

    /**
     * Shows the subtotal in price format with the currency name appended after a space.
     */
    private void updateTotalPrice(int subTotal) {
        tv_price.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(subTotal)));
        tv_price.append(" " + getContext().getApplicationContext().getString(R.string.rial));
    }

    /**
     * Routes taps inside a basket row by view id. Plus and minus change the line's quantity in
     * place before the request, so a failed request can leave the row object out of step until the
     * next reload.
     */
    @Override
    public void onItemClick(ProductLine productLine, View view) {
        switch (view.getId()) {
            case R.id.fonticon_plus:
                // Without a network the quantity is left unchanged and only a toast is shown.
                if (server.isNetworkAvailable()) {
                    productLine.setQuantity((productLine.getQuantity() + 1));
                    updateBasket(productLine, new SharedPreference().getBadgeNumber(getActivity()) + 1, true);
                } else {
                    MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
                }
                break;
            case R.id.fonticon_mines:
                if (server.isNetworkAvailable()) {
                    productLine.setQuantity((productLine.getQuantity() - 1));
                    updateBasket(productLine, new SharedPreference().getBadgeNumber(getActivity()) - 1, false);
                } else {
                    MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
                }
                break;
            // Opens product details with the product id under the key "id". This fragment is
            // registered as its back handler, so onBackPressed can reload on return.
            case R.id.imageView:
                Bundle bundle = new Bundle();
                bundle.putString("id", productLine.getProductId());
                ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                productDetailsFragment.setbackHandler(this);
                new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(
                        productDetailsFragment, true, bundle);
                break;
            case R.id.fontIcon_remove_item:
                removeLine(productLine);
                break;
        }
    }

    /**
     * Sends a remove request built from the line's variant, unit, quantity and product id, and
     * reloads the basket on success. On failure it hides the progress views and shows a toast.
     */
    private void removeLine(ProductLine productLine) {
        layout_progressBar.setVisibility(View.VISIBLE);
        layout_progressBar.setBackgroundColor(getResources().getColor(R.color.gray_transparent));
        progressBar.setVisibility(View.VISIBLE);
        BasketItem basketItem = fillAddToBasketObject(productLine);
        String jsonParam = new com.google.gson.Gson().toJson(basketItem);
        server.removeFromBasket(jsonParam,(exception, response) ->
        {
            if (!isAdded()) return;
            if (exception != null && response == null) {
                MessageHelper.showToastMessage(view, getString(R.string.no_internet));
                progressBar.setVisibility(View.GONE);
                layout_progressBar.setVisibility(View.GONE);
            } else if (response != null && ApiResponse.isResponseOk(exception, response.getResult())) {
                getData(false);
            } else if (response != null && ApiResponse.hasError(exception, response.getResult())) {
                progressBar.setVisibility(View.GONE);
                layout_progressBar.setVisibility(View.GONE);
                MessageHelper.showToastMessage(view, response.getResult().getErrors().get(0));
            } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(exception, response.getHeaders())) {
                MessageHelper.showToastMessage(view, getResources().getString(R.string.seysem_error));
                progressBar.setVisibility(View.GONE);
                layout_progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Empties the whole basket. It runs only after the confirmation dialog is submitted, and a
     * successful reply reloads the basket, which then shows as empty.
     */
    private void clearBasket() {
        layout_progressBar.setVisibility(View.VISIBLE);
        layout_progressBar.setBackgroundColor(getResources().getColor(R.color.gray_transparent));
        server.clearBasket((exception, response) ->
        {
            if (!isAdded()) return;
            layout_progressBar.setVisibility(View.GONE);
            if (exception != null && response == null) {
                MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
            } else if (response != null && ApiResponse.isResponseOk(exception, response.getResult())) {
                getData(false);
            } else {
                if (ApiResponse.hasError(exception, response.getResult()))
                    MessageHelper.showToastMessage(view, response.getResult().getErrors().get(0));
                else if (response.getHeaders() != null && ApiResponse.hasSystemError(exception, response.getHeaders()))
                    MessageHelper.showToastMessage(view, getResources().getString(R.string.seysem_error));
            }

        });
    }

    /**
     * Copies the identifying fields of a line into a request object. The quantity is sent as a
     * string, so 3 becomes "3".
     */
    private BasketItem fillAddToBasketObject(ProductLine productLine) {
        BasketItem basketItem = new BasketItem();
        basketItem.setVariantId(productLine.getVariantId());
        basketItem.setUnitOfMeasureId(productLine.getUnitOfMeasurement());
        basketItem.setQuantity(String.valueOf(productLine.getQuantity()));
        basketItem.setProductId(productLine.getProductId());
        return basketItem;
    }

    /**
     * Only the title is set. The dialog's buttons keep whatever text ConfirmationDialog gives
     * them.
     */
    @Override
    public void setConfirmationDialogView(TextView titleTv, Button btnSubmit, Button btnIgnor) {
        titleTv.setText(getString(R.string.delet_line_confirm));
    }

    @Override
    public void onCancelTouch() {
    }

    /**
     * Confirming the dialog clears the basket; cancelling or ignoring does nothing.
     */
    @Override
    public void onSumbitButtonClick() {
        clearBasket();
    }

    @Override
    public void onIgnorButtonClick() {
    }

    /**
     * Handles taps on toolbar and screen controls. The discount title and the code link both open
     * the same promotion dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if(getFragmentManager() != null)
                    getFragmentManager().popBackStack();
                break;
            case R.id.btn_submit_order:
                // A signed-in user goes to address selection. Anyone else is sent to login with
                // the IsFromBasketSummary flag set.
                if (new SharedPreference().isUserAuthentication(getActivity())) {
                    try {
                        // Any exception from loading the address screen is printed, and the user
                        // stays on the basket.
                        new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new AddressSelectionFragment(),
                                true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(IsFromBasketSummary, true);
                    new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new LoginFragment(), true, bundle);
                }
                break;
            case R.id.icon_clear_all:
                dialogHandler.showDialog();
                break;
            case R.id.TV_discount_title:
                showPromotionDialog();
                break;
            case R.id.icon_hide_noneOrderMessages:
                layout_nonorder_messages.setVisibility(View.GONE);
                break;
            case R.id.tv_code:
                showPromotionDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh voucher dialog on every call. When codeUsed is false the dialog adds the
     * typed code; when it is true it removes the current one. Either way, success fetches the
     * basket again to update the discount views. Nothing is shown when the fragment has no
     * activity.
     */
    public void showPromotionDialog() {
        if (getActivity() != null) {
            dialog = new Dialog(getActivity());
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_voucher);
            EditText et_code = dialog.findViewById(R.id.et_code);
            TextView TV_title = dialog.findViewById(R.id.TV_title);
            // Prefills the field with the remembered code, so in remove mode the user sees which
            // code will be dropped.
            if (this.promotionCode != null) {
                et_code.setText(promotionCode);
            }
            progressBar_voucher = dialog.findViewById(R.id.progressBar_voucher);
            progressBar_voucher.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.green_dark), PorterDuff.Mode.SRC_IN);
            Button btn_ignore = dialog.findViewById(R.id.btn_ignore);
            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            // Add mode: an editable field, left-aligned and focused, with a green submit label.
            if (!codeUsed) {
                btn_submit.setText(getResources().getString(R.string.set_promotion_code));
                btn_submit.setTextColor(getResources().getColor(R.color.green_ligth));
                TV_title.setVisibility(View.VISIBLE);
                TV_title.setText(getResources().getString(R.string.enter_discount_code));
                et_code.setEnabled(true);
                et_code.setGravity(Gravity.START);
                et_code.requestFocus();
            } else {
                btn_submit.setText(getResources().getString(R.string.delete_code));
                btn_submit.setTextColor(getResources().getColor(R.color.red));
                TV_title.setText(R.string.remove_discount_code);
                TV_title.setVisibility(View.GONE);
                et_code.setGravity(Gravity.CENTER);
                et_code.setTypeface(face);
                et_code.setEnabled(false);
                et_code.setFocusable(false);
            }
            btn_ignore.setOnClickListener(v -> {
                KeyboardUtils.hideKeyboard(getActivity());
                dialog.dismiss();
            });
            // Cancelling by back press or outside touch also hides the keyboard, as the ignore
            // button does.
            dialog.setOnCancelListener(dialog -> KeyboardUtils.hideKeyboard(getActivity()));
            btn_submit.setOnClickListener(v1 -> {
                // An empty field sends no request and only shows a toast.
                if (et_code.getText().toString().length() == 0) {
                    MessageHelper.showToastMessage(getActivity(), getString(R.string.no_discount_code));
                } else {
                    if (!codeUsed) {
                        progressBar_voucher.setVisibility(View.VISIBLE);
                        ShopApi instance = ShopApi.getInstance(getActivity());
                        ProductCode productCodePostObject = new ProductCode();
                        productCodePostObject.setCode(et_code.getText().toString());
                        String jsonParam = new com.google.gson.Gson().toJson(productCodePostObject);
                        // A successful add is followed by a basket fetch, because the promotion's
                        // title and amount only arrive with the basket details.
                        instance.addPromotionCode(jsonParam, (exception, response) -> {
                            if (response != null && ApiResponse.isResponseOk(exception, response.getResult())) {
                                instance.getBasketDetails((exception1, response1) ->
                                {
                                    progressBar_voucher.setVisibility(View.INVISIBLE);
                                    if (response1 != null && ApiResponse.isResponseOk(exception1, response1.getResult())) {

                                        FileStorage fileStorage = new FileStorage(getContext());
                                        fileStorage.updateHeader(response1.getHeaders());

                                        // When the basket has non-orderable items the messages are
                                        // shown and the dialog closes, but codeUsed and the
                                        // discount views are left unchanged.
                                        if (response1.getResult().getResult().getHasNonOrderable()) {
                                            checkShowNonOrdarableMessages(response1);
                                            KeyboardUtils.hideKeyboard(getActivity());
                                            dialog.dismiss();
                                        } else {
                                            showPromotionCodeView(response1.getResult().getResult().getPromotion());
                                            dialog.dismiss();
                                            codeUsed = true;
                                            MessageHelper.showToastMessage(view, response1.getResult().getDescription());
                                            KeyboardUtils.hideKeyboard(getActivity());
                                            // The remembered code is taken from the field text
                                            // rather than from the server reply.
                                            this.promotionCode = et_code.getText().toString();
                                        }
                                    } else {
                                        //server error
                                        if (response1 != null && ApiResponse.hasError(exception1, response1.getResult())) {
                                            progressBar_voucher.setVisibility(View.INVISIBLE);
                                            MessageHelper.showToastMessage(view, response1.getResult().getErrors().get(0));
                                        } else if (exception1 != null) {
                                            progressBar_voucher.setVisibility(View.INVISIBLE);
                                            MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
                                        }
                                    }
                                });
                            } else {
                                //server error
                                if (response != null && ApiResponse.hasError(exception, response.getResult())) {
                                    progressBar_voucher.setVisibility(View.INVISIBLE);
                                    MessageHelper.showToastMessage(view, response.getResult().getErrors().get(0));
                                } else if (exception != null) {
                                    progressBar_voucher.setVisibility(View.INVISIBLE);
                                    MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
                                }
                            }
                        });
                    } else {
                        progressBar_voucher.setVisibility(View.VISIBLE);
                        ProductCode productCodePostObject = new ProductCode();
                        productCodePostObject.setCode(et_code.getText().toString());
                        String jsonParam = new com.google.gson.Gson().toJson(productCodePostObject);
                        // Removal goes through the server field set by getData, and on success
                        // fetches the basket again.
                        server.removePromotionCode(jsonParam, (exception, response) -> {
                            if (response != null && ApiResponse.isResponseOk(exception, response.getResult())) {
                                server.getBasketDetails((exception1, response1) ->
                                {
                                    progressBar_voucher.setVisibility(View.INVISIBLE);
                                    if (response1 != null && ApiResponse.isResponseOk(exception1, response1.getResult())) {
                                        // As in the add flow, non-orderable items only show their
                                        // messages, and codeUsed stays true.
                                        if (response1.getResult().getResult().getHasNonOrderable()) {
                                            checkShowNonOrdarableMessages(response1);
                                            dialog.dismiss();
                                        } else {
                                            // Clearing both fields makes the next dialog open in
                                            // add mode with an empty field.
                                            codeUsed = false;
                                            hidePromotionCOdeView();
                                            dialog.dismiss();
                                            KeyboardUtils.hideKeyboard(getActivity());
                                            this.promotionCode = null;
                                        }
                                    } else {
                                        //server error
                                        if (response1 != null && ApiResponse.hasError(exception1, response1.getResult())) {
                                            progressBar_voucher.setVisibility(View.INVISIBLE);
                                            MessageHelper.showToastMessage(view, response1.getResult().getErrors().get(0));
                                        } else if (exception1 != null) {
                                            progressBar_voucher.setVisibility(View.INVISIBLE);
                                            MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
                                        }
                                    }
                                });
                            } else {
                                //server error
                                if (response != null && ApiResponse.hasError(exception, response.getResult()))
                                {
                                    progressBar_voucher.setVisibility(View.GONE);
                                    MessageHelper.showToastMessage(view, response.getResult().getErrors().get(0));
                                }
                                else if (exception != null) {
                                    progressBar_voucher.setVisibility(View.INVISIBLE);
                                    MessageHelper.showToastMessage(view, getResources().getString(R.string.no_internet));
                                }
                            }
                        });
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Sets up the activity toolbar for this screen. It hides the inbox, label, logo and back
     * button, shows the basket title and turns the clear-all view into a delete icon at text size
     * 25.
     */
    private void customToolbar() {
        btnClearAll = getActivity().findViewById(R.id.icon_clear_all);
        TextView tvInbox = getActivity().findViewById(R.id.tv_inbox);
        tvInbox.setVisibility(View.GONE);
        btnClearAll.setTextSize(25);
        TextView back_button = getActivity().findViewById(R.id.btn_back);
        RelativeLayout inbox = getActivity().findViewById(R.id.layout_inbox);
        inbox.setVisibility(View.GONE);
        back_button.setVisibility(View.GONE);
        // The back button is hidden but still wired; onClick pops the back stack if it is ever
        // shown.
        back_button.setOnClickListener(this);
        btnClearAll.setText(getString(R.string.icon_delete));
        btnClearAll.setOnClickListener(this);
        TextView toolbarText = getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setText(getResources().getString(R.string.basket));
        toolbarText.setVisibility(View.VISIBLE);
        TextView tv_label = getActivity().findViewById(R.id.tv_label);
        tv_label.setVisibility(View.GONE);
        ImageView logo_IV = getActivity().findViewById(R.id.logoIV);
        logo_IV.setVisibility(View.GONE);
    }

    /**
     * The bottom bar belongs to the activity, so it is hidden here to keep it from staying on the
     * next screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bottomNavigationView != null)
            bottomNavigationView.setVisibility(View.GONE);
    }

    /**
     * The clear-all icon also belongs to the activity toolbar and is hidden once this fragment
     * detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (btnClearAll != null)
            btnClearAll.setVisibility(View.GONE);
    }

    /**
     * Called by ProductDetailsFragment through the back handler. A true flag forces a full reload,
     * because the basket may have changed on that screen.
     */
    @Override
    public void onBackPressed(boolean onResume) {
        if (onResume)
            getData(true);
    }

    /**
     * Shows the list area only when the stored badge number is above zero. The zero case was
     * already handled by updateBadge. Exceptions are swallowed.
     */
    private void showMainLayout() {
        try {
            offline_layout.setVisibility(View.GONE);
            layout_main.setVisibility(View.VISIBLE);
            if (new SharedPreference().getBadgeNumber(getContext()) > 0) {
                btnClearAll.setVisibility(View.VISIBLE);
                showListWithItems();
            }
        } catch (Exception e) {

        }
    }

    private void hideMainLayout() {
        btnClearAll.setVisibility(View.GONE);
        layout_main.setVisibility(View.GONE);
    }

    /**
     * The white background makes the overlay opaque during a retry, unlike the translucent gray
     * used while editing.
     */
    @Override
    public void onRetryBtnClick() {
        layout_progressBar.setBackgroundColor(getResources().getColor(R.color.white));
        getData(true);
    }

    // Handles the hardware back key by returning to the main fragment
    private void onBacePressed() {
        // The root view must be focusable and focused, or it never receives key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only on key release handles each press once. Returning true consumes the
            // event so the activity's own back handling does not also run.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                btnClearAll.setVisibility(View.GONE);
                new FragmentLoader(getActivity(), getFragmentManager()).loadMainFragment();
                return true;
            }
            return false;
        });
    }

    /**
     * Opens the checkout page in a viewer through an ACTION_VIEW intent, with the argument
     * appended as the key query value. It then finishes the host activity.
     */
    private void openBrowser(String url) {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                        "https://store.example/profile/mobile/checkout?key="
                                + url)));
        getActivity().finish();
    }
}
