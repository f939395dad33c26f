/*
 * Shows the signed-in customer's profile screen. On first view creation it fetches the profile,
 * binds the name and balance, sends contact details to the push client and stores the profile,
 * then fetches the list of states that the edit page needs. Row clicks open other fragments
 * through FragmentLoader. The toolbar's exit icon opens a confirmation dialog whose confirm
 * callback runs the logout request and clears cookies, stored headers and preferences. The fields
 * user, states and statesLoaded carry data from the network callbacks to the edit-profile click,
 * and onActivityCreated must run customToolbar before it touches bottomNavigation.
 */
package app.account2;

import app.model.ApiResponse;

import app.checkout.model.BasketSummary;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import shop.api.ShopApi;

import app.ui2.BottomNavigationHelper;
import app.ui2.ConfirmationDialog;
import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import app.font.CustomerField;
import app.font.EventType;
import app.font.FileStorage;
import app.font.FragmentLoader;

import com.google.gson.Gson;

import app.model2.StateRecord;
import app.model2.UserProfile;

import app.util.NumberFormatter;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.entitiy.ServerHeaders;
import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;
import com.lorralix.modiseh.entitiy.serverresults.profile.User;
import com.lorralix.modiseh.utils.SharedPreference;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener, ConfirmationDialog.DialogItemListener, LoginFragment.BadgeUpdateListener, EditProfileFragment.ProfileEditListener, NetworkErrorView.OnRetryClickListener {


    public LinearLayout mainLayout;
    public RelativeLayout offlineLayout;
    public View rootView;
    public ProgressBar progressBar;
    public TextView accountText, nameText, backButton;
    public ConfirmationDialog exitDialog;
    public BottomNavigationView bottomNavigation;
    /**
     * Set from the last successful profile response and serialized into the edit page's arguments;
     * null until the first load succeeds.
     */
    public User user;
    /**
     * Reset to an empty list when a states request starts, and replaced by the server's list only
     * if that request succeeds.
     */
    public List<StateRecord> states;
    /**
     * True only after the states request chained from the current profile load has succeeded;
     * loadProfile resets it to false, so the edit row does nothing while a reload is in flight.
     */
    public boolean statesLoaded;

    public HomeFragment() {

    }

    /**
     * Looks views up in rootView, so it must run after inflation; mainLayout starts hidden and
     * only showMainLayout reveals it once a profile response is OK.
     */
    public final void initViews() {
        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        LinearLayout modyarPardakht = rootView.findViewById(R.id.layout_change_password);
        LinearLayout listeArezo = rootView.findViewById(R.id.layout_wishlist);
        LinearLayout lastTakhfif = rootView.findViewById(R.id.layout_return_product);
        lastTakhfif.setOnClickListener(this);
        LinearLayout modisioDetail = rootView.findViewById(R.id.layout_modiso_details);
        LinearLayout order_layout = rootView.findViewById(R.id.layout_orders);
        order_layout.setOnClickListener(this);
        modisioDetail.setOnClickListener(this);
        listeArezo.setOnClickListener(this);
        offlineLayout = rootView.findViewById(R.id.offline_layout);
        LinearLayout changeProfile = rootView.findViewById(R.id.layout_edit_profile);
        accountText = rootView.findViewById(R.id.TV_num_of_modisio);
        mainLayout = rootView.findViewById(R.id.mainLayout);
        nameText = rootView.findViewById(R.id.tv_name);
        mainLayout.setVisibility(View.GONE);
        modyarPardakht.setOnClickListener(this);
        changeProfile.setOnClickListener(this);
    }

    /**
     * hidelProgress true refreshes without the spinner, as used after an edit and by
     * updateProfileData; the offline view is hidden either way. The callback picks one case: a
     * network error with no response shows the offline view, an OK result fills the screen and
     * chains loadStates, a system error read from the headers shows the error view, and any other
     * error toasts its first message. If no case matches, only the spinner is hidden.
     */
    public final void loadProfile(boolean hidelProgress) {
        statesLoaded = false;
        if (!hidelProgress)
            progressBar.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        ShopApi.getInstance(getContext()).getProfile((error, response) -> {
            // The response can arrive after the fragment has left its activity; without this guard
            // the view, resource and storage calls below would run on a detached fragment.
            if (getActivity() != null && isAdded()) {
                progressBar.setVisibility(View.GONE);
                if (error != null && response == null)
                    showOfflineLayout();
                else if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                    showMainLayout();
                    bindProfile(response);
                    updatePushAttributes(response);
                    user = response.getResult().getResult().getUser();
                    // Stores the whole profile result, not only the user, through FileStorage.
                    FileStorage.writeUserProfileObject(getActivity(), response.getResult().getResult());
                    // States are requested only after a successful profile load, so a failed
                    // profile load leaves the edit row inactive.
                    loadStates();
                } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(error, response.getHeaders()))
                    showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null
                            ? response.getResult().getDescription() : getString(R.string.seysem_error));
                else if (response != null && response.getHeaders() != null && ApiResponse.hasError(error, response.getResult())) {
                    MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));

                }

            }

        });
    }

    public final void showOfflineLayout() {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        // Registers this fragment as the retry listener, so the offline view's button leads to
        // onRetryBtnClick and a fresh load with the spinner.
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        mainLayout.setVisibility(View.GONE);
    }

    public final void initExitDialog() {

        // The dialog reports its buttons back through this fragment's DialogItemListener methods,
        // where only the confirm button triggers logout.
        exitDialog = new ConfirmationDialog(getContext(), true);
        exitDialog.setDialogItemListener(this);
    }

    /**
     * Sets up the activity's shared toolbar with the exit glyph at text size 28, the profile title
     * and a visible back button. It also stores bottomNavigation, which onActivityCreated and
     * updateBadge dereference.
     */
    public final void customToolbar() {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);

        TextView toolbarText = getActivity().findViewById(R.id.toolbar_text);
        TextView clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        clearAllIcon.setText(getResources().getString(R.string.icon_exit));
        backButton = getActivity().findViewById(R.id.btn_back);
        clearAllIcon.setTextSize(28);
        backButton.setOnClickListener(this);
        clearAllIcon.setOnClickListener(this);
        clearAllIcon.setVisibility(View.VISIBLE);
        toolbarText.setText(getResources().getString(R.string.profile));
        toolbarText.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        initExitDialog();
        // Depends on customToolbar having set bottomNavigation just above; swapping these calls
        // would dereference null.
        bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.ProfileMenuItemPosition).setChecked(true);

    }

    /**
     * Sums quantities rather than counting lines: lines with quantities 2 and 3 give a badge of 5.
     */
    @Override
    public void onBadgeUpdate(BasketSummary basketSummary) {
        int count = 0;
        for (ProductLine line : basketSummary.getProductLines()) {
            count += line.getQuantity();
        }
        updateBadge(count);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_change_password:
                FragmentLoader baseHelper = new FragmentLoader(getActivity(), getFragmentManager());
                baseHelper.loadFragment(new ChangePasswordFragment(), true);
                break;
            case R.id.layout_edit_profile:
                Bundle bundle = new Bundle();
                // Both values travel as JSON strings under the keys "user" and "states".
                bundle.putString("user", new Gson().toJson(user));
                bundle.putString("states", new Gson().toJson(states));
                EditProfileFragment fragment = new EditProfileFragment();
                fragment.setOnSubmitListener(this);
                // the edit page needs the list of states, so it only opens once they are loaded
                if (statesLoaded)
                    new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(fragment, true, bundle);
                break;
            case R.id.layout_modiso_details:
                FragmentLoader baseHelper3 = new FragmentLoader(getActivity(), getFragmentManager());
                baseHelper3.loadFragment(new ModisoDetailsFragment(), true);
                break;
            case R.id.layout_wishlist:
                FragmentLoader baseHelper2 = new FragmentLoader(getActivity(), getFragmentManager());
                baseHelper2.loadFragment(new WishListFragment(), true);
                break;
            case R.id.btn_back:
                if (getActivity() != null) {
                    // Back goes through the activity's fragment manager to loadMainFragment
                    // instead of popping the back stack.
                    FragmentLoader navigator = new FragmentLoader(getActivity(), getActivity().getSupportFragmentManager());
                    navigator.loadMainFragment();
                }
                break;
            case R.id.icon_clear_all:
                // Confirming in this dialog calls onSumbitButtonClick, which performs the logout.
                exitDialog.showDialog();
                break;
            case R.id.layout_return_product:
                MessageHelper.showToastMessage(rootView, getString(R.string.return_product_not_available));

                break;
            case R.id.layout_orders:
                FragmentLoader baseHelper4 = new FragmentLoader(getActivity(), getFragmentManager());
                baseHelper4.loadFragment(new OrderListFragment(), true);
                break;

            default:
                break;

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view destruction, so coming back to this fragment
        // reuses the bound screen and does not refetch the profile.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.frg_profile, container, false);
        // This LoginFragment instance only receives this fragment as its badge handler; it is not
        // shown here.
        LoginFragment fragment = new LoginFragment();
        fragment.setUpdateBadgeHandler(this);
        initViews();
        // The load starts only after initViews, because the callback touches the views it looks
        // up.
        loadProfile(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onActivityCreated shows the bottom navigation, and it is hidden again whenever this view
        // is destroyed.
        if (bottomNavigation != null)
            bottomNavigation.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // backButton stays null if onActivityCreated never ran, hence the check.
        if (backButton != null)
            backButton.setVisibility(View.GONE);
    }

    @Override
    public void onProfileEditSuccess() {
        // Reloads without the spinner after a successful edit; the edit row stays inactive until
        // the chained states request succeeds again.
        statesLoaded = false;
        loadProfile(true);
    }

    @Override
    public void onRetryBtnClick() {
        // Retry from the offline view shows the spinner again.
        loadProfile(false);
    }


    @Override
    public void onSumbitButtonClick() {
        logout2();
    }

    @Override
    public void setConfirmationDialogView(TextView titleText, Button confirmLabel, Button ignorLabel) {
        // Only the title is customized; both buttons keep the dialog's own labels.
        titleText.setText(getString(R.string.exit_confirmation));
    }

    @Override
    public void onCancelTouch() {

    }

    @Override
    public void onIgnorButtonClick() {

    }

    public final void showMainLayout() {
        offlineLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Unlike the offline view, this view gets the fragment manager and no retry listener; the
     * description comes from the server, or the seysem_error string when there is none.
     */
    public final void showSystemErrorLayout(String description) {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.showView(description);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Writes the count to SharedPreference and then reads it back. When the stored value is not
     * negative, it inflates a badge view holding the formatted number and adds it to the basket
     * item of the bottom navigation. Each call adds another view to that item. It requires
     * bottomNavigation to be set by customToolbar, and it casts child 0 of the navigation view to
     * its menu view.
     */
    public final void updateBadge(int badgeNumber) {
        if (isAdded()) {
            SharedPreference preference = new SharedPreference();
            preference.setBadgeNumber(getActivity(), badgeNumber);
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(BottomNavigationHelper.BasketMenuItemPosition);
            View badge = LayoutInflater.from(getActivity()).inflate(R.layout.badge_layout, bottomNavigationMenuView, false);
            TextView totalBadge = badge.findViewById(R.id.TV_notif_badge);
            if (preference.getBadgeNumber(getActivity()) >= 0) {
                totalBadge.setText(NumberFormatter.numberEn2Fa(String.valueOf(badgeNumber)));
                badge.setVisibility(View.VISIBLE);
                totalBadge.setVisibility(View.VISIBLE);
                itemView.addView(badge);
            }

        }

    }


    /**
     * Lets other code refresh the screen silently, without the spinner.
     */
    public void updateProfileData() {
        loadProfile(true);

    }

    /**
     * A null or empty balance becomes "0" and is rounded for display: "12.6" gives Math.round 13,
     * shown between the account and modiso labels. A non-numeric balance makes Double.valueOf
     * throw inside the response callback. The name is set only when user, address and name are all
     * present; otherwise nameText keeps its previous text.
     */
    public final void bindProfile(Response<ApiResponse<UserProfile>> response) {
        String modiso = response.getResult().getResult().getModiso();
        if (modiso == null || modiso.length() == 0) {
            modiso = "0";

        }
        accountText.setText(getString(R.string.account) + " " + NumberFormatter.numberEn2Fa(String.valueOf(Math.round(Double.valueOf(modiso)))));
        accountText.append(" " + getString(R.string.modiso));
        if (response.getResult().getResult().getUser() != null && response.getResult().getResult().getUser().getAddress() != null &&
                response.getResult().getResult().getUser().getAddress().getName() != null)
            nameText.setText(response.getResult().getResult().getUser().getAddress().getName());
    }

    public final void updatePushAttributes(Response<ApiResponse<UserProfile>> response) {
        // Any exception while building the map is caught, and the attributes are then not sent.
        // Examples are a null user or address, an empty phone number or a non-numeric balance. The
        // profile load goes on regardless.
        try {

            HashMap<String, Object> attributes = new HashMap<String, Object>();
            attributes.put(CustomerField.Name.toString(), response.getResult().getResult().getUser().getAddress().getName());
            String phoneNumber = response.getResult().getResult().getUser().getAddress().getPhoneNo();
            attributes.put(CustomerField.PhoneNumber.toString(), phoneNumber);
            // country code in place of the leading zero
            phoneNumber = "098" + phoneNumber.substring(1);
            attributes.put(CustomerField.phone.toString(), phoneNumber);
            attributes.put(CustomerField.Email.toString(), response.getResult().getResult().getUser().getEmail());
            attributes.put(CustomerField.City.toString(), response.getResult().getResult().getUser().getAddress().getCity());
            attributes.put(CustomerField.Address.toString(), response.getResult().getResult().getUser().getAddress().getAddress());
            // The cast truncates, so "12.6" is sent as 12, while bindProfile displays 13.
            attributes.put(CustomerField.Modiso.toString(), (int) Double.parseDouble(response.getResult().getResult().getModiso()));
            AdpPushClient.get().setUserAttributes(attributes);


        } catch (Exception e) {

        }
    }

    /**
     * Checks the attachment state before the request and again in the callback, because the reply
     * arrives asynchronously. The local session is torn down only on an OK response: cookies are
     * cleared, the badge is reset to 0, empty ServerHeaders overwrite the stored headers,
     * preferences are cleared, and the push client logs out before the login fragment is loaded. A
     * network error with no response toasts no_internet, and a server error toasts its first
     * message.
     */
    public final void logout2() {
        if (getActivity() != null && isAdded()) {
            ShopApi.getInstance(getActivity()).logout((throwable, logoutApiResponseApiResponse) -> {
                if (getActivity() == null || !isAdded())
                    return;
                if (logoutApiResponseApiResponse != null && ApiResponse.isResponseOk(throwable, logoutApiResponseApiResponse.getResult())) {
                    Ion.getDefault(getActivity()).getCookieMiddleware().clear();
                    updateBadge(0);
                    FileStorage storage = new FileStorage(getActivity());
                    storage.writeHeaderObject(new ServerHeaders());
                    SharedPreference pref = new SharedPreference();
                    pref.clearSharedPreference(getActivity());
                    // The logout event is tracked before the push client's own logout call below.
                    trackLogout();
                    AdpPushClient.get().logout();
                    new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new LoginFragment(), false);
                    MessageHelper.showToastMessage(rootView, "خروج شما با موفقیت صورت گرفت");
                } else if (throwable != null && logoutApiResponseApiResponse == null)
                    MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
                else if (logoutApiResponseApiResponse != null && ApiResponse.hasError(throwable, logoutApiResponseApiResponse.getResult()))
                    MessageHelper.showToastMessage(rootView, logoutApiResponseApiResponse.getResult().getErrors().get(0));

            });
        }
    }

    /**
     * A failed states request leaves states empty and statesLoaded false, and nothing retries it
     * until the profile is loaded again.
     */
    public final void loadStates() {
        states = new ArrayList<>();
        ShopApi.getInstance(getActivity()).getStates((throwable, states1) -> {
            if (getActivity() != null && isAdded() && states1 != null && ApiResponse.isResponseOk(throwable, states1.getResult())) {
                states = states1.getResult().getResult();
                statesLoaded = true;
            }
        });
    }

    public final void trackLogout() {
        AdpPushClient.get().track(EventType.EVENT_LOGOUT.toString());
    }

}
