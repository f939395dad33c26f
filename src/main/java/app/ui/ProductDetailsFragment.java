/*
 * Shows one catalog product: it takes the product either as JSON in the "item" argument or by
 * fetching it by the "id" argument, then fills the image slider, prices, discount, variant picker,
 * description, specification and related-product lists, and lets the user add to the basket or
 * toggle the wish list. onCreateView inflates once and runs initView, which looks up every widget
 * and wires the click listeners. loadProduct or the argument path then hands the result to
 * bindProduct, which fans out to setupImages, bindProductInfo, bindMoreFromList and
 * bindRelatedProducts. Network callbacks check getActivity() and isAdded() before touching views,
 * because they can arrive after the fragment is gone. The basket badge count is kept in
 * SharedPreference and mirrored in badgeNumber.
 */
package app.ui;

import app.model.ApiResponse;
import app.model.HomeBanner;

import app.catalog.ListItem;

import catalog.InventoryItem;
import catalog.MoreFrom;
import catalog.Product;
import catalog.ProductDetails;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui2.BottomNavigationHelper;
import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import androidx.core.view.ViewCompat;

import app.font.EventType;
import app.font.FileStorage;
import app.font.FragmentLoader;

import app.ui.holder.ItemTitleBinder;
import app.ui.holder.ProductBinder;
import app.ui.holder.ProductCardHolder2;
import app.ui.holder.UnderlinedTitleHolder;

import ui.home.HomeAdapter;
import ui.home.HomeItem;
import ui.home.ImageSliderAdapter;

import data.catalog.ProductEntry;

import shop.api.ShopApi;

import com.google.gson.Gson;

import app.util.NumberFormatter;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import app.request.RemoveWishListRequest;

import app.model3.BasketItem;

import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokEvent;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.utils.view.RtlGridLayoutManager;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click target for its own views, for the slider, and for the row binders in the size,
 * variant, more-from and related lists. That is why onClick is overloaded once per item type, and
 * the overloads are told apart only by their parameter type.
 */
public class ProductDetailsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ProductCardHolder2.ProductClickListener,
        ImageSliderAdapter.OnSlideItemClickListener, UnderlinedTitleHolder.UnderlinedClickListener, ItemTitleBinder.ItemClickListener, ProductBinder.ProductClickListener, NetworkErrorView.OnRetryClickListener {

    /**
     * Two back buttons, because the screen has a transparent top bar and a solid top bar.
     * setupScrollListener shows one bar at a time.
     */
    public TextView title, btnBack, btnSolidBack;
    public CardView imageCardView;
    public Button btnSelectColor, btnAddToBasket;
    /**
     * The product being shown. It is set from the "item" argument or from a successful fetch
     * before bindProduct runs, and later reads such as addToBasket, toggleWishList and the dialogs
     * depend on it.
     */
    public ProductDetails item;
    /**
     * Despite its name, bindMoreFromList fills this adapter with more-from rows in the two-column
     * grid. The variant dialog builds its own separate adapter.
     */
    public HomeAdapter sizeAdapter;
    public HomeAdapter relatedAdapter;
    public RelativeLayout colorLayout;
    public NestedScrollView imagEsc;
    public ProgressBar progressBar, addProgressBar;
    public TextView fontIconLike;
    public TextView price;
    public TextView fontIconReturnedSevenday;
    public TextView SizeTitleSecond;
    public TextView SizeTitleFirst;
    public static String BASKET_TAG = "BasketTag";
    public TextView fontIconOffer;
    public TextView discount;
    public TextView priceOff;
    public ImageView flag;
    public ImageView logo;
    public LinearLayout relatedLayout;
    public RelativeLayout sizeHeaderSecondLayout;
    public RelativeLayout sizeHeaderFirstLayout;
    public TextView returnedSevenDayTV;
    public LinearLayout returnedLayout;
    /**
     * Receives the back-key event along with addedToBasket. It is set through setbackHandler and
     * may be null, in which case the back key is left to the default handling.
     */
    public OnBackPressedListener backPressListener;
    /**
     * Root view kept across calls so that onCreateView can hand back the same inflated layout when
     * the fragment's view is recreated, which skips another inflate, initView and fetch.
     */
    public View view;
    /**
     * Set only on the fetch path in onCreateView, from the "id" argument. toggleWishList and the
     * retry button send this value, so it stays null when the product came in as JSON.
     */
    public String productId;
    public TextView colorTitle;
    public TextView productNumber;
    /**
     * Becomes true after a successful addToBasket call and is passed to backPressListener, so the
     * screen below can tell whether the basket changed.
     */
    public boolean addedToBasket;
    /**
     * Holds the most recent variant dialog. onClick(ProductDetails, View) dismisses it, so that
     * call only works after showColorSizeDialog has created it.
     */
    public Dialog colorSizeDialog;
    public RelativeLayout coordinatorLayout;
    public RelativeLayout offlineLayout;
    public FirebaseAnalytics analytics;
    public LinearLayout attributsLayout;
    public ImageView basketIcon;
    public TextView txtNotExist;
    public LinearLayout descriptionLayout;
    public RelativeLayout transparentTopBar;
    public RelativeLayout transparentHomeLayout;
    public RelativeLayout solidTopBar;
    public SliderView imageSlider;
    public RelativeLayout solidHomeLayout;
    public BottomNavigationView navigation;
    public RelativeLayout toolBar;
    public TextView notifBadge;
    public TextView notifBadgeSolid;
    public ImageView solidBasketIcon;
    /**
     * Local copy of the persisted basket count. It is read in initView and refreshBadge, and
     * addBadgeView increments it and writes it back.
     */
    public int badgeNumber = 1;
    public ImageSliderAdapter sliderAdapter;

    public ImageView animatedImage;
    /**
     * Tracks the wish-list state shown on the heart icon. toggleWishList flips it before the
     * request goes out, so the icon changes at once.
     */
    public boolean inWishList = false;
    /**
     * The variant picked in the dialog. While it is null, addToBasket refuses products that have
     * variants and asks the user to choose a size.
     */
    public app.catalog.ProductDetails selectedVariant = null;
    /**
     * Full image URLs in slider order. onSlideItemClick passes them to the zoom dialog and
     * searches them to find where to start.
     */
    public List<String> imageUrls = new ArrayList<>();

    /**
     * The static helpers below let the anonymous animation and Glide callbacks reach the
     * fragment's views and badge logic through an explicit instance.
     */
    public static void triggerBadgeAdd(ProductDetailsFragment fragment) {
        fragment.addBadgeView();
    }

    public static ImageView getBasketIcon(ProductDetailsFragment fragment) {
        return fragment.basketIcon;
    }

    public static CardView getImageCardView(ProductDetailsFragment fragment) {
        return fragment.imageCardView;
    }

    public static ImageView getSolidBasketIcon(ProductDetailsFragment fragment) {
        return fragment.solidBasketIcon;
    }

    public static ImageView getBrandLogo(ProductDetailsFragment fragment) {
        return fragment.logo;
    }

    /**
     * Both parameters are ignored. The caller supplies the "item" or "id" arguments separately.
     */
    public static ProductDetailsFragment newInstance(String arg, String param2) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        return productDetailsFragment;

    }
    public ProductDetailsFragment() {

    }

    /**
     * Logs the add-to-cart event twice: first to Firebase Analytics, when an activity is attached,
     * and then to the push client as a basket event with id, title and price. A JSONException
     * while building that payload returns early, so the purchase event further down is skipped.
     */
    public final void trackAddToCart() {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getProductModel().getProduct().getId());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getProductModel().getProduct().getTitle());
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, item.getProductModel().getProduct().getPrice());
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("id", item.getProductModel().getProduct().getId());
            eventData.put("title", item.getProductModel().getProduct().getTitle());
            eventData.put("value", item.getProductModel().getProduct().getPrice());
            AdpPushClient.get().track(EventType.EVENT_ADD_TO_BASKET.toString(), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {

            // Parses the "Price" argument as a whole number. A missing argument, a missing bundle
            // or non-numeric text throws, and the empty catch below drops the purchase event
            // without notice.
            ChabokEvent chabokEvent = new ChabokEvent(Long.parseLong(getArguments().getString("Price")), "Rial");

            AdpPushClient.get().trackPurchase(EventType.EVENT_PURCHASE_ON_DELIVERY.toString(), chabokEvent);
        } catch (Exception e) {

        }
    }

    /**
     * Sends only the Firebase wish-list event. It is called from toggleWishList after the server
     * accepts an add.
     */
    public final void trackAddToWishlist() {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getProductModel().getProduct().getId());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getProductModel().getProduct().getTitle());
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, item.getProductModel().getProduct().getPrice());
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle);
        }
    }

    /**
     * Reloads the persisted count. The badge text is updated only once initView has found
     * notifBadge, so calling this before the view exists is harmless.
     */
    public final void refreshBadge() {
        if (getActivity() != null) {
            badgeNumber = new SharedPreference().getBadgeNumber(getActivity());
        }

        if (notifBadge != null) {
            updateBadgeText();
        }
    }

    /**
     * Replaces the product content with the offline view. This fragment is registered as the retry
     * listener, so the retry button calls onRetryBtnClick and fetches productId again.
     */
    public final void showOfflineLayout() {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        imagEsc.setVisibility(View.GONE);
    }

    /**
     * Uses the analytics instance from onCreate. That instance is assigned only if an activity was
     * attached there.
     */
    public final void trackViewItem() {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getProductModel().getProduct().getId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getProductModel().getProduct().getTitle());
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

    }

    /**
     * Reads the count fresh from SharedPreference, not from badgeNumber, and shows it in localized
     * digits on both the transparent and solid badges. For example, a stored 3 makes both badges
     * visible with the converted "3", while 0 or less hides both.
     */
    public final void updateBadgeText() {
        if (getActivity() != null) {
            int number = new SharedPreference().getBadgeNumber(getActivity());
            if (number > 0) {
                notifBadge.setText(NumberFormatter.numberEn2Fa(String.valueOf(number)));
                notifBadge.setVisibility(View.VISIBLE);

                notifBadgeSolid.setText(NumberFormatter.numberEn2Fa(String.valueOf(number)));
                notifBadgeSolid.setVisibility(View.VISIBLE);
            } else {
                notifBadge.setVisibility(View.GONE);
                notifBadgeSolid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs when the fly-to-basket animation reaches the basket. It adds a badge view to the basket
     * slot of the activity's bottom navigation, increments badgeNumber and saves the new value,
     * then refreshes the top-bar badges from that saved value.
     */
    public final void addBadgeView() {
        if (getActivity() != null && isAdded()) {
            // The casts assume the navigation's first child is the menu view and the basket slot
            // is a BottomNavigationItemView. Any other layout throws ClassCastException here.
            final ViewGroup bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
            final FrameLayout menuItemView = (BottomNavigationItemView) bottomNavigationMenuView
                    .getChildAt(BottomNavigationHelper.BasketMenuItemPosition);
            // Inflated with the menu view as the layout parent only to get correct layout params.
            // false means it is attached to the basket item below, not to the menu view.
            final View badge = LayoutInflater.from(getActivity())
                    .inflate(R.layout.badge_layout, bottomNavigationMenuView, false);
            TextView badgeText = badge.findViewById(R.id.TV_notif_badge);
            badgeText.setVisibility(View.VISIBLE);
            badgeNumber++;
            badgeText.setText(NumberFormatter.numberEn2Fa(String.valueOf(badgeNumber)));
            new SharedPreference().setBadgeNumber(getActivity(), badgeNumber);
            // Each call stacks another badge view inside the same basket item. Only the top-most
            // one is seen.
            menuItemView.addView(badge);
            updateBadgeText();
        }
    }

    /**
     * Opens the basket summary on the back stack. The bundle carries BASKET_TAG as both key and
     * value, so the summary can tell it was opened from here.
     */
    public final void openBasket() {
        Bundle bundle = new Bundle();
        bundle.putString(BASKET_TAG, BASKET_TAG);
        FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getFragmentManager());
        fragmentNavigator.loadFragment(new Frg_Basket_Summary(), true, bundle);
    }

    /**
     * Flips the heart icon and inWishList right away, then sends the add or remove call with the
     * same request body, with the variant always empty. The icon stays disabled until the callback
     * runs, which stops double taps from sending overlapping requests.
     */
    public final void toggleWishList() {
        ShopApi apiClient = ShopApi.getInstance(getActivity());
        RemoveWishListRequest removeWishListRequest = new RemoveWishListRequest();
        removeWishListRequest.setProductId(productId);
        removeWishListRequest.setUnitOfMeasureId(item.getProductModel().getProduct().getUnitOfMeasureId());
        removeWishListRequest.setVariantId("");
        fontIconLike.setEnabled(false);
        if (inWishList) {
            inWishList = false;
            fontIconLike.setText(getString(R.string.icon_like_bold));
            fontIconLike.setTextColor(getResources().getColor(R.color.main_gray));
            // If the request fails, the icon keeps its new look, because the callback only
            // re-enables it and sets inWishList on success.
            apiClient.removeFromWishList(new Gson().toJson(removeWishListRequest), (error, response) -> {
                if (getActivity() != null && isAdded()) {
                    fontIconLike.setEnabled(true);
                    if (error == null || response != null) {
                        if (ApiResponse.isResponseOk(error, response.getResult())) {
                            inWishList = false;
                        }
                    }
                }
            });
        } else {
            inWishList = true;
            fontIconLike.setText(getString(R.string.icon_like));
            fontIconLike.setTextColor(getResources().getColor(R.color.red));
            apiClient.addToWishList(new Gson().toJson(removeWishListRequest), (error, response) -> {
                if (getActivity() != null && isAdded()) {
                    fontIconLike.setEnabled(true);
                    if (error == null || response != null) {
                        // Only a confirmed add is reported to analytics. The earlier optimistic
                        // flip is not.
                        if (ApiResponse.isResponseOk(error, response.getResult())) {
                            inWishList = true;
                            trackAddToWishlist();
                        }
                    }
                }
            });
        }
    }

    /**
     * Finds every view in the inflated layout, wires the click listeners, and sets up the slider
     * and both lists. It also reaches into the host activity for the bottom navigation and the
     * shared toolbar. The product content stays hidden until a product is bound.
     */
    public final void initView(View view) {
        imageSlider = view.findViewById(R.id.imageSlider);
        animatedImage = view.findViewById(R.id.animated_image);
        imageCardView = view.findViewById(R.id.image_cardVIEW);
        RelativeLayout transparentBasketLayout = view.findViewById(R.id.transparent_basket_layout);
        RelativeLayout solidBasketLayout = view.findViewById(R.id.solid_basket_layout);
        solidTopBar = view.findViewById(R.id.solid_topbar);
        transparentTopBar = view.findViewById(R.id.transparent_topbar);
        transparentHomeLayout = view.findViewById(R.id.transparent_layout_home);
        solidHomeLayout = view.findViewById(R.id.solid_layout_home);
        basketIcon = view.findViewById(R.id.basket_icon);
        solidBasketIcon = view.findViewById(R.id.solid_basket_icon);
        notifBadge = view.findViewById(R.id.badge_txt);
        notifBadgeSolid = view.findViewById(R.id.solide_badge_txt);
        solidBasketLayout.setOnClickListener(this);
        transparentHomeLayout.setOnClickListener(this);
        solidHomeLayout.setOnClickListener(this);
        transparentBasketLayout.setOnClickListener(this);

        ImageView floatingImage = view.findViewById(R.id.floatingImage);
        imageSlider.setIndicatorAnimation(IndicatorAnimations.SCALE);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Auto-cycling is turned off on the next lines, so the direction and the three-second
        // interval only matter if it is turned on again.
        imageSlider.setAutoCycleDirection(0);
        imageSlider.setScrollTimeInSec(3);
        imageSlider.setAutoCycle(false);
        sliderAdapter = new ImageSliderAdapter(getContext());
        sliderAdapter.setItemClickListener(this);
        imageSlider.setSliderAdapter(sliderAdapter);

        // Needs an attached activity. initView runs from onCreateView, when getActivity() is
        // available.
        badgeNumber = new SharedPreference().getBadgeNumber(getActivity());
        navigation = getActivity().findViewById(R.id.bottom_navigation);
        toolBar = getActivity().findViewById(R.id.toolBar);
        offlineLayout = view.findViewById(R.id.offline_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator);
        // The activity's shared toolbar is hidden while this screen is shown. onResume hides it
        // again and onStop restores it.
        toolBar.setVisibility(View.GONE);
        colorLayout = view.findViewById(R.id.layout_color);
        btnSelectColor = view.findViewById(R.id.Btn_select_color);
        btnAddToBasket = view.findViewById(R.id.Btn_add_to_basket);
        btnAddToBasket.setOnClickListener(this);
        btnSelectColor.setText(getResources().getString(R.string.choose));
        btnSelectColor.setOnClickListener(this);
        imagEsc = view.findViewById(R.id.layout_main);
        txtNotExist = view.findViewById(R.id.TV_not_exist);
        progressBar = view.findViewById(R.id.progressBar);
        addProgressBar = view.findViewById(R.id.progressBar_add);
        addProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        priceOff = view.findViewById(R.id.TV_price_off);
        price = view.findViewById(R.id.TV_price);
        title = view.findViewById(R.id.TV_title);
        btnBack = view.findViewById(R.id.btn_back);
        btnSolidBack = view.findViewById(R.id.btn_back_solid);
        btnBack.setOnClickListener(this);
        btnSolidBack.setOnClickListener(this);
        colorTitle = view.findViewById(R.id.TV_color_title);
        productNumber = view.findViewById(R.id.TV_product_number);
        flag = view.findViewById(R.id.IV_flag);
        logo = view.findViewById(R.id.IV_logo);
        LinearLayout returnedSevenDayLayout = view.findViewById(R.id.layout_retured_servenday);
        returnedLayout = view.findViewById(R.id.layout_returend);
        relatedLayout = view.findViewById(R.id.layout_related);
        fontIconReturnedSevenday = view.findViewById(R.id.fontIcon_returend_seven_day);
        returnedSevenDayTV = view.findViewById(R.id.TV_returend_sevenday);
        LinearLayout commentLayout = view.findViewById(R.id.layout_comments);
        attributsLayout = view.findViewById(R.id.layout_attributs);
        attributsLayout.setOnClickListener(this);
        descriptionLayout = view.findViewById(R.id.layout_description);
        descriptionLayout.setOnClickListener(this);
        sizeHeaderSecondLayout = view.findViewById(R.id.layout_size_header_second);
        sizeHeaderFirstLayout = view.findViewById(R.id.layout_size_header_first);
        SizeTitleSecond = view.findViewById(R.id.TV_size_title_second);
        SizeTitleFirst = view.findViewById(R.id.TV_size_title_first);
        fontIconOffer = view.findViewById(R.id.fontIcon_offer);
        fontIconLike = view.findViewById(R.id.fi_like);
        fontIconLike.setOnClickListener(this);
        discount = view.findViewById(R.id.TV_discount);
        RecyclerView sizeRV = view.findViewById(R.id.recyclerView);
        TextView SizeHelp = view.findViewById(R.id.TV_help_siz);
        SizeHelp.setText(getString(R.string.size_help));
        SizeHelp.setPaintFlags(SizeHelp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Two-column grid laid out right to left. It holds the more-from entries that
        // bindMoreFromList puts into sizeAdapter.
        LinearLayoutManager layoutManager = new RtlGridLayoutManager(getActivity(), 2);
        sizeAdapter = new HomeAdapter(getContext());
        sizeRV.setAdapter(sizeAdapter);
        sizeRV.setLayoutManager(layoutManager);
        sizeRV.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        layoutManager.setReverseLayout(false);
        // Nested scrolling is turned off on both lists so the outer NestedScrollView does all the
        // scrolling.
        ViewCompat.setNestedScrollingEnabled(sizeRV, false);

        RecyclerView related = view.findViewById(R.id.recyclerView_related);
        // The third argument reverses the layout, so related products start from the right edge,
        // matching the RTL grid above.
        LinearLayoutManager relatedLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, true);
        relatedAdapter = new HomeAdapter(getContext());
        related.setAdapter(relatedAdapter);
        related.setLayoutManager(relatedLayoutManager);
        related.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        ViewCompat.setNestedScrollingEnabled(related, false);

        // hide content
        imagEsc.setVisibility(View.GONE);
        // The transparent bar is the first one shown. setupScrollListener swaps in the solid bar
        // as the page scrolls.
        solidTopBar.setVisibility(View.GONE);

        int shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        setupScrollListener();

    }

    /**
     * Runs after onCreateView, so view, toolBar and navigation are already set here. It also
     * checks the Home item in the bottom navigation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onBacePressed();
        refreshBadge();
        toolBar.setVisibility(View.GONE);
        navigation.getMenu().getItem(BottomNavigationHelper.HomeMenuItemPosition).setChecked(true);
    }

    /**
     * Puts a key listener on the root view and gives the view focus, so the hardware back key
     * reaches it. The listener acts on key-up only, so one press reports once. It returns false,
     * so the activity's normal back handling still runs afterwards.
     */
    public final void onBacePressed() {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (backPressListener != null) {
                        backPressListener.onBackPressed(addedToBasket);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A single click handler for every view wired in initView. The two basket layouts, the two
        // home layouts and the two back buttons each share one branch.
        switch (view.getId()) {
            case R.id.Btn_add_to_basket:
                addToBasket();
                break;
            case R.id.layout_attributs:
                try {
                    SpecificationsFragment dialog = new SpecificationsFragment();
                    Bundle bundle = new Bundle();
                    // The specifications dialog receives the whole product as JSON. Any failure,
                    // such as a null item before loading finishes, is swallowed, so nothing opens.
                    bundle.putString("item", new Gson().toJson(item.getProductModel().getProduct()));
                    dialog.setArguments(bundle);
                    if (getFragmentManager() != null)
                        dialog.show(getFragmentManager(), "");
                } catch (Exception ex) {
                }

                break;
            case R.id.layout_description:
                try {
                    DescriptionFragment dialog = new DescriptionFragment();
                    Bundle bundle = new Bundle();
                    // The description dialog gets only the description text under the same "item"
                    // key.
                    bundle.putString("item", item.getProductDescription());
                    dialog.setArguments(bundle);
                    if (getFragmentManager() != null)
                        dialog.show(getFragmentManager(), "");
                } catch (Exception ex) {
                }

                break;
            case R.id.Btn_select_color:
                showColorSizeDialog();
                break;
            case R.id.transparent_basket_layout:
            case R.id.solid_basket_layout:
                openBasket();
                break;
            case R.id.fi_like:
                toggleWishList();
                break;
            case R.id.transparent_layout_home:
            case R.id.solid_layout_home:
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    // Forwards the "data" extra of the activity's launch intent to the home
                    // screen. It is loaded without adding to the back stack and is marked as the
                    // first page.
                    bundle.putString("data", getActivity().getIntent().getExtras().getString("data"));
                    bundle.putBoolean("isFirstPage", true);
                    FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getActivity().getSupportFragmentManager());
                    fragmentNavigator.loadHomeFistHomeFragment(new HomeFragment(), false, bundle);
                }
                break;
            case R.id.btn_back:
            case R.id.btn_back_solid:
                if (getActivity() != null) {
                    // Pops the top back-stack entry directly instead of going through
                    // backPressListener, so addedToBasket is not reported on this path.
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            analytics = FirebaseAnalytics.getInstance(getActivity());
        }
    }

    /**
     * When the view already exists from an earlier pass, it is returned as is, and the bound
     * product and scroll position are kept. Otherwise the layout is inflated and initialised. A
     * product passed as JSON is shown at once, with no network call. Without it, the "id" argument
     * is fetched, and a missing id means loadProduct(null).
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.fragment_product_details, container, false);
        initView(view);
        if (getArguments() != null && getArguments().getString("item", null) != null) {
            offlineLayout.setVisibility(View.GONE);
            imagEsc.setVisibility(View.VISIBLE);
            basketIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Gson gson = new Gson();
            String json = getArguments().getString("item");
            // Parses the JSON into ProductDetails. bindProduct reads this field as well as its
            // parameter, so it has to be set first.
            item = gson.fromJson(json, ProductDetails.class);
            bindProduct(item);
        } else {
            if (getArguments() != null) {
                productId = getArguments().getString("id");
            }
            loadProduct(productId);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onRefresh() {
        // Called for a swipe refresh. It fetches with a null id instead of productId.
        loadProduct(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public void onRetryBtnClick() {
        loadProduct(productId);
    }

    /**
     * Opens the zoom dialog at the tapped image. The position is the index of the last URL in
     * imageUrls that contains the banner's image path, and it defaults to 0. For example, tapping
     * the second image of three, whose URL is the base plus its path, gives pos 1. The dialog is
     * found by the "zoom" tag and reused, and it is shown only when not already visible.
     */
    @Override
    public void onSlideItemClick(HomeBanner homeBanner) {
        if (imageUrls.size() > 0) {
            if (getFragmentManager() != null) {
                Bundle args = new Bundle();
                // The cast works because imageUrls is created as an ArrayList and never replaced.
                args.putStringArrayList("imgUrls", (ArrayList<String>) imageUrls);
                int imgPos = 0;
                for (String imageUrl : imageUrls) {
                    if (imageUrl.contains(homeBanner.getMobileImagePath())) {
                        imgPos = imageUrls.indexOf(imageUrl);
                    }
                }
                args.putInt("pos", imgPos);
                ImageZoomDialog dialog = (ImageZoomDialog) getFragmentManager().findFragmentByTag("zoom");
                if (dialog == null) {
                    dialog = new ImageZoomDialog();
                }
                dialog.setArguments(args);
                if (!dialog.isVisible()) {
                    dialog.show(getFragmentManager(), "zoom");
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        toolBar.setVisibility(View.VISIBLE);
    }

    public void setbackHandler(OnBackPressedListener listener) {
        this.backPressListener = listener;
    }

    /**
     * Builds a new untitled dialog on every call, with one ItemTitleBinder row per variant, and
     * stores it in colorSizeDialog. It assumes item and its variant list are set. Before a product
     * is bound, item is null and this throws.
     */
    public void showColorSizeDialog() {
        if (getActivity() != null) {
            colorSizeDialog = new Dialog(getActivity());
            colorSizeDialog.setCancelable(true);
            colorSizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            colorSizeDialog.setContentView(R.layout.dialog_layout_size);
            RecyclerView recyclerView = colorSizeDialog.findViewById(R.id.recyclerView);
            LinearLayoutManager pm = new LinearLayoutManager(getContext());
            HomeAdapter sizeAdapter = new HomeAdapter(getContext());
            recyclerView.setAdapter(sizeAdapter);
            recyclerView.setLayoutManager(pm);
            List<HomeItem> items = new ArrayList<>();

            // One row per variant. Row clicks arrive in onClick(ProductDetails, View).
            for (app.catalog.ProductDetails variant : item.getVariants()) {
                ItemTitleBinder sizeBinder = new ItemTitleBinder();
                sizeBinder.setItems(variant);
                sizeBinder.setItemClickListener(this);
                items.add(sizeBinder);
            }

            sizeAdapter.setItems(items);
            colorSizeDialog.show();
        }
    }

    /**
     * Shows the system-error view with the server's message in place of the content. Unlike
     * showOfflineLayout, no retry listener is set here, only the fragment manager.
     */
    public final void showSystemErrorLayout(String errMsg) {
        imagEsc.setVisibility(View.GONE);
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.showView(errMsg);
    }

    /**
     * Sets the title and the "product number" label followed by the id, then loads the origin flag
     * and brand logo when their paths are present. Nothing happens if the fragment has already
     * been detached.
     */
    public final void bindProductInfo(ProductDetails item) {
        if (isAdded()) {
            title.setText(item.getProductModel().getProduct().getTitle());
            productNumber.setText(getString(R.string.product_number));
            productNumber.append(item.getProductModel().getProduct().getId());


            // The same RequestOptions instance is changed for the flag and then reused for the
            // logo. Both requests end up with identical settings.
            RequestOptions options = new RequestOptions();
            if (item.getFlagPath() != null) {
                Glide.with(this)
                        .setDefaultRequestOptions(options
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(false).placeholder(R.drawable.placeholder_accordion)
                                .error(R.drawable.placeholder_accordion).centerCrop())
                        .asBitmap()
                        .load(item.getFlagPath())
                        .into(new BitmapImageViewTarget(flag) {
                            @Override
                            public void setResource(Bitmap resource) {
                                super.setResource(resource);
                            }
                        });
            }


            if (item.getBrandLogoPath() != null) {
                Glide.with(this).setDefaultRequestOptions(options
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false).placeholder(R.drawable.placeholder_accordion)
                        .error(R.drawable.placeholder_accordion)
                        .centerCrop()).asBitmap()
                        .load(item.getBrandLogoPath())
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // scale the logo to the view height, keeping the aspect ratio
                                try {
                                    // Keeps the aspect ratio at the view's current height. For
                                    // example, a 300×100 logo in a 60 px tall view becomes
                                    // round(60 × 3) = 180 by 60. If the view has not been laid out
                                    // yet, its height is 0 and createScaledBitmap throws, and the
                                    // catch leaves the logo empty.
                                    Bitmap imageTwo = Bitmap.createScaledBitmap(resource, Math.round(getBrandLogo(ProductDetailsFragment.this).getHeight() * (resource.getWidth() / (float) resource.getHeight())), getBrandLogo(ProductDetailsFragment.this).getHeight(), true);
                                    getBrandLogo(ProductDetailsFragment.this).setImageBitmap(imageTwo);
                                } catch (Exception ex) {

                                }
                            }
                        });

            }
        }
    }

    /**
     * Runs after a successful basket add, chaining three stages on the product image card. The
     * card fades in. When the fade ends it slides up, and 800 ms after the slide starts both
     * basket icons bounce and the badge count goes up. When the slide ends the card is started on
     * a fade-out and hidden in the same step.
     */
    public final void playEntryAnimation() {
        imageCardView.setVisibility(View.VISIBLE);
        final Animation alpha = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        final Animation alpha_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_top);
        final Animation bounce = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        getImageCardView(this).startAnimation(alpha);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animationA) {
                getImageCardView(ProductDetailsFragment.this).startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // bounce the basket icons and bump the badge shortly after the image starts flying up
                Handler handler = new Handler();
                // The Handler is created inside an animation callback, so it belongs to the main
                // thread's looper and the delayed run touches views on that thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBasketIcon(ProductDetailsFragment.this).startAnimation(bounce);
                        getSolidBasketIcon(ProductDetailsFragment.this).startAnimation(bounce);
                        triggerBadgeAdd(ProductDetailsFragment.this);
                    }
                }, 800);
            }

            @Override
            public void onAnimationEnd(Animation animationB) {
                getImageCardView(ProductDetailsFragment.this).startAnimation(alpha_out);
                getImageCardView(ProductDetailsFragment.this).setVisibility(View.GONE);
                getImageCardView(ProductDetailsFragment.this).setAnimation(null);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Listens on the scroll view's tree observer and picks which top bar to show from the scroll
     * offset. The solid bar appears once the scroll passes 80 px before the slider's bottom edge.
     * For example, a slider ending at 864 px switches bars at a scroll of 785 px, and scrolling
     * back to 784 or less switches back.
     */
    public final void setupScrollListener() {
        imagEsc.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // show the solid top bar once the slider has scrolled out of view
                float yPosition = imagEsc.getScrollY();
                if (yPosition > imageSlider.getBottom() - 80) {
                    transparentTopBar.setVisibility(View.GONE);
                    solidTopBar.setVisibility(View.VISIBLE);
                } else {
                    transparentTopBar.setVisibility(View.VISIBLE);
                    solidTopBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the image URLs and slider banners from the product's images, then sizes the slider
     * and its items from the screen width. It also preloads the first image into the hidden
     * animatedImage. Any exception is swallowed, which includes a product with no images failing
     * at get(0), so the remaining setup is simply skipped.
     */
    public final void setupImages(ProductDetails item) {
        try {
            if (isAdded()) {
                if (item != null) {
                    if (item.getProductModel() != null && item.getProductModel().getProduct() != null) {

                        List<ProductEntry> listProductImages = item.getProductModel().getProduct().getImages();
                        for (ProductEntry itm : item.getProductModel().getProduct().getImages()) {
                            // URLs are appended to the existing list, so each call adds its images
                            // after any already there.
                            imageUrls.add("https://www.store.example/" + itm.getMediumImagePath());
                        }
                        RelativeLayout.LayoutParams paramsslider = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        // The slider height is four fifths of the screen width. Each image is half
                        // the width, at a height of 10/8 of that. On a 1080 px wide screen this
                        // gives a slider 864 px tall and images of 540×675.
                        int height = displaymetrics.widthPixels * 4 / 5;
                        paramsslider.height = height;
                        imageSlider.setLayoutParams(paramsslider);
                        int imgWDTH = displaymetrics.widthPixels / 2;
                        int imgHeight = imgWDTH * 10 / 8;

                        List<HomeBanner> sliderItems = new ArrayList<>();
                        if (sliderItems.size() == 0) {
                            for (ProductEntry img : listProductImages) {
                                HomeBanner homeBanner = new HomeBanner();
                                // Banners carry only the relative path. onSlideItemClick later
                                // matches that path against the full URLs in imageUrls.
                                homeBanner.setMobileImagePath(img.getMediumImagePath());
                                sliderItems.add(homeBanner);
                            }
                            sliderAdapter.setWidth(imgWDTH);
                            sliderAdapter.setHeigth(imgHeight);
                            sliderAdapter.fillList(sliderItems);
                        }


                        RequestOptions options = new RequestOptions();
                        if (getActivity() != null) {
                            Glide.with(getActivity())
                                    .setDefaultRequestOptions(options.placeholder(R.drawable
                                            .placeholder_product)
                                            .override(imgWDTH, imgHeight)
                                            .error(R.drawable.placeholder_product)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .load("https://www.store.example/" + item.getProductModel().getProduct().getImages().get(0).getMediumImagePath())
                                    .into(animatedImage);
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the spinner and fetches the product. There are three outcomes. A transport error with
     * no response shows the offline layout. An OK result shows the content, binds the product and
     * saves the response headers through FileStorage. A system error found in the headers shows
     * the server's description, or a default message. Any other response only hides the spinner.
     */
    public final void loadProduct(String id) {
        progressBar.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        ShopApi.getInstance(getActivity()).getProductDetailsById(id, (error, response) -> {
            // The callback can arrive after the user has left. Checking the activity and isAdded()
            // keeps it from touching a detached view or calling getString without a context.
            if (getActivity() != null && isAdded()) {
                progressBar.setVisibility(View.GONE);
                if (isAdded() && getActivity() != null) {
                    if (error != null && response == null) {
                        showOfflineLayout();
                    } else {
                        if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                            offlineLayout.setVisibility(View.GONE);
                            imagEsc.setVisibility(View.VISIBLE);
                            basketIcon.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            item = response.getResult().getResult();
                            bindProduct(item);
                            new FileStorage(getContext()).updateHeader(response.getHeaders());
                        } else if (
                                response != null && response.getHeaders() != null && ApiResponse.hasSystemError(error, response.getHeaders())) {
                            String message = response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error);
                            showSystemErrorLayout(message);
                        }
                    }
                }

            }
        });
    }

    /**
     * Only the first related-product group is shown, as a ProductBinder row for each product.
     * Without related info, or with an empty group list, the whole related section is hidden.
     */
    public final void bindRelatedProducts(ProductDetails item) {
        List<HomeItem> items = new ArrayList<>();
        if (item.getRelatedInfo() != null && item.getRelatedInfo().getRelatedProductGroups().size() > 0) {
            for (InventoryItem relatedProduct : item.getRelatedInfo().getRelatedProductGroups().get(0).getRelatedProducts()) {
                ProductBinder sizeBinder = new ProductBinder();
                sizeBinder.setItems(relatedProduct);
                sizeBinder.setItemClickListener(this);
                items.add(sizeBinder);
            }
            relatedAdapter.setItems(items);
        } else {
            relatedLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Fills every section of the screen from one product. A null product leaves the screen as it
     * is. The view event is logged first, then the images, and then prices, stock, discount,
     * variants, size headers, description, attributes, return policy, brand info and the two lists
     * are set.
     */
    public final void bindProduct(ProductDetails item) {
        if (item != null) {
            trackViewItem();
            setupImages(item);
            int discountPrice = 0;
            boolean showDiscount = false;
            Product product = item.getProductModel().getProduct();

            if (product.getListPrice() != null) {
                // The percentage off the list price, rounded. For example, list 200000 and price
                // 150000 give (50000 / 200000) × 100 = 25, shown as "-25%".
                discountPrice = (int) Math.round(((product.getListPrice().doubleValue() - product.getPrice()) / product.getListPrice().doubleValue()) * 100);
                // The badge shows only when the list price is non-zero and its integer part is
                // above and different from the price. If the list price is missing, showDiscount
                // stays false and the struck-through price is hidden.
                showDiscount = String.valueOf(product.getListPrice().doubleValue()).length() > 0 && product.getPrice() != (product.getListPrice().intValue()) && product.getListPrice().doubleValue() != 0 && product.getListPrice().intValue() > product.getPrice() ? true : false;
            }

            if (product.getIsOrderable()) {
                price.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(product.getPrice())));
                price.append(" " + getString(R.string.rial));
                // The struck-through list price is filled for every orderable product. The
                // showDiscount check below hides it when there is no discount.
                priceOff.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(product.getListPrice())));
                priceOff.setPaintFlags(priceOff.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                priceOff.append(" " + getString(R.string.rial));
                btnAddToBasket.setEnabled(true);
                btnAddToBasket.setVisibility(View.VISIBLE);
                colorLayout.setVisibility(View.VISIBLE);
            } else {
                txtNotExist.setVisibility(View.VISIBLE);
                btnAddToBasket.setEnabled(false);
                btnAddToBasket.setBackground(getResources().getDrawable(R.drawable.bg_rect_green_dark_disabled));
                btnAddToBasket.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
            }

            if (showDiscount == false) {
                priceOff.setVisibility(View.GONE);
            } else {
                discount.setText("-");
                discount.append(NumberFormatter.numberEn2Fa(String.valueOf(discountPrice)));
                discount.append("%");
                discount.setVisibility(View.VISIBLE);
            }
            if (product.getProductTags() != null && product.getProductTags().size() > 0) {
                fontIconOffer.setVisibility(View.VISIBLE);
            }
            // Reads the field instead of the parameter. Both callers assign the field first, so
            // they are the same object. A null variant list falls to the else branch and still
            // shows the picker.
            if (this.item.getVariants() != null && this.item.getVariants().size() == 0) {
                colorTitle.setVisibility(View.GONE);
                btnSelectColor.setVisibility(View.GONE);
            } else {
                colorTitle.setVisibility(View.VISIBLE);
                btnSelectColor.setVisibility(View.VISIBLE);

            }
            // One retail offer fills the first size header and hides the second. Two fill both.
            // Three or more leave both headers visible without setting their text here, and none
            // hides both.
            if (item.getRetailOffers() != null && item.getRetailOffers().size() > 0) {
                if (item.getRetailOffers().size() == 1) {
                    sizeHeaderSecondLayout.setVisibility(View.GONE);
                    SizeTitleFirst.setText(NumberFormatter.numberEn2Fa(item.getRetailOffers().get(0).getDescription()));
                } else if (item.getRetailOffers().size() == 2) {
                    SizeTitleFirst.setText(NumberFormatter.numberEn2Fa(item.getRetailOffers().get(0).getDescription()));
                    SizeTitleSecond.setText(NumberFormatter.numberEn2Fa(item.getRetailOffers().get(1).getDescription()));
                }
            } else {
                sizeHeaderFirstLayout.setVisibility(View.GONE);
                sizeHeaderSecondLayout.setVisibility(View.GONE);
            }

            if (item.getShowDescription() == false) {
                descriptionLayout.setVisibility(View.GONE);
            } else {
                descriptionLayout.setVisibility(View.VISIBLE);
            }
            if (item.getShowAttributes() == false) {
                attributsLayout.setVisibility(View.GONE);
            } else {
                attributsLayout.setVisibility(View.VISIBLE);
            }
            // For a product that cannot be returned, the return-policy texts and icon are
            // switched, and the layout is made INVISIBLE, so it keeps its space.
            if (item.isReturnable() == false) {
                returnedLayout.setVisibility(View.INVISIBLE);
                returnedSevenDayTV.setText(getString(R.string.unable_to_return));
                fontIconReturnedSevenday.setText(getString(R.string.icon_not_returnable));
            }
            bindProductInfo(item);
            bindMoreFromList();
            bindRelatedProducts(item);
        }
    }

    /**
     * Adds one unit to the basket. When the product has variants, one must be chosen first.
     * Otherwise a toast asks for a size and nothing is sent. With no variants the variant id is
     * sent empty. The button is disabled and blanked, with a spinner, until the callback restores
     * it.
     */
    public final void addToBasket() {
        ShopApi apiClient = ShopApi.getInstance(getContext());
        BasketItem basketItem = new BasketItem();
        basketItem.setProductId(item.getProductModel().getProduct().getId());
        basketItem.setQuantity("1");
        basketItem.setUnitOfMeasureId(item.getProductModel().getProduct().getUnitOfMeasureId());
        if (item != null && item.getVariants() != null && item.getVariants().size() > 0 && selectedVariant == null) {
            // This toast is anchored to the root view, while the callback's toasts use
            // coordinatorLayout.
            MessageHelper.showToastMessage(view, getString(R.string.choose_size));
        } else {

            if (item != null && (item.getVariants() == null || item.getVariants().size() == 0)) {
                basketItem.setVariantId("");
            } else {
                basketItem.setVariantId(selectedVariant.getId());
            }

            btnAddToBasket.setEnabled(false);
            btnAddToBasket.setText("");
            addProgressBar.setVisibility(View.VISIBLE);
            apiClient.addToBasket(new Gson().toJson(basketItem), (error, response) -> {
                if (getActivity() != null && isAdded()) {
                    btnAddToBasket.setEnabled(true);
                    btnAddToBasket.setText(getResources().getString(R.string.add_to_basket));
                    addProgressBar.setVisibility(View.GONE);
                    if (error != null && response == null) {
                        MessageHelper.showToastMessage(coordinatorLayout, getString(R.string.no_internet));
                    } else {
                        if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                            new FileStorage(getContext()).updateHeader(response.getHeaders());
                            playEntryAnimation();
                            trackAddToCart();
                            addedToBasket = true;
                        } else if (response != null && ApiResponse.hasError(error, response.getResult())) {
                            // Shows only the first error message the server returns.
                            MessageHelper.showToastMessage(coordinatorLayout, response.getResult().getErrors().get(0));
                        }
                    }
                }
            });
        }
    }

    /**
     * Row click from the variant dialog. Only orderable variants are accepted, which sets the
     * button label and selectedVariant and closes the dialog. Tapping a variant that cannot be
     * ordered leaves the dialog open and keeps the earlier choice.
     */
    @Override
    public void onClick(app.catalog.ProductDetails item, View view) {
        if (item.getIsOrderable()) {
            btnSelectColor.setText(NumberFormatter.numberEn2Fa(item.getTitle()));
            selectedVariant = item;
            colorSizeDialog.dismiss();
        }
    }

    @Override
    public void onClick(ListItem item, View view) {

    }

    /**
     * Opens a related product in a new details screen on the back stack, passing only its id, so
     * that screen fetches it. A fragment already registered under the class name plus that id is
     * reused, otherwise a new one is made.
     */
    @Override
    public void onClick(InventoryItem item, View view) {
        Bundle args = new Bundle();
        args.putString("id", item.getProduct().getId());
        ProductDetailsFragment fragment = getFragmentManager() != null ? (ProductDetailsFragment) getFragmentManager().findFragmentByTag(ProductDetailsFragment.class.getCanonicalName() + item.getProduct().getId()) : null;
        if (fragment == null && getFragmentManager() != null) {
            fragment = new ProductDetailsFragment();
        }
        FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getFragmentManager());
        fragmentNavigator.loadFragment(fragment, true, args);
    }

    @Override
    public void onClick(MoreFrom item, View view) {

    }

    /**
     * Always resets the grid. With no more-from entries it is set to an empty list, and it gets
     * one UnderlinedTitleHolder row per entry otherwise.
     */
    public final void bindMoreFromList() {

        List<HomeItem> items = new ArrayList<>();
        if (item.getMoreFroms() != null && item.getMoreFroms().size() > 0) {
            for (MoreFrom moreFrom : item.getMoreFroms()) {
                UnderlinedTitleHolder underlinedTitleHolder = new UnderlinedTitleHolder();
                underlinedTitleHolder.setItems(moreFrom);
                underlinedTitleHolder.setItemClickListener(this);
                items.add(underlinedTitleHolder);
            }
        }
        sizeAdapter.setItems(items);

    }

    /**
     * Implemented by the host to receive the back-key event from onBacePressed, along with whether
     * a basket add succeeded on this screen.
     */
    public interface OnBackPressedListener {
        public void onBackPressed(boolean addedToBasket);
    }
}
