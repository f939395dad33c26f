/*
 * Resolves an external link passed in the arguments under "url". It sends the link's Base64 form
 * to ShopApi.getExternalUrlPage and acts on the returned page type: it opens a browser, shows a
 * not-found layout, hands off to DeepLinkHandler, or shows an offline or system-error view.
 * onCreateView inflates the layout once, initViews caches the views, and loadExternalUrl starts
 * the request. onActivityCreated then adjusts the host activity's toolbar and bottom navigation,
 * relying on initViews having already set bottomNavigation. Retries from the error view and
 * not-found reports from DeepLinkHandler come back through the listener interfaces this class
 * implements.
 */
package app.ui;

import app.font.DeepLinkHandler;

import app.model.ApiResponse;
import app.model.PageObject;

import app.util.NumberFormatter;

import com.koushikdutta.ion.Ion;

import app.ui2.BottomNavigationHelper;
import app.ui2.ContentType;
import app.ui2.NetworkErrorView;

import shop.api.ShopApi;

import com.google.gson.Gson;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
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

import com.lorralix.modiseh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.UnsupportedEncodingException;

public class ExternalLinkFragment extends Fragment implements View.OnClickListener, DeepLinkHandler.NotFoundListener, NetworkErrorView.OnRetryClickListener {

    public Button notFoundButton;
    public ProgressBar progressBar;
    public LinearLayout mainLayout;
    public BottomNavigationView bottomNavigation;
    public View rootView;
    public RelativeLayout systemNotFoundLayout;
    public RelativeLayout offlineLayout;
    /**
     * Read only by the back-key listener. When it equals the fixed id checked there, back finishes
     * the whole activity instead of popping this fragment.
     */
    public String pageId;
    /**
     * Read when a response arrives and forwarded to DeepLinkHandler, so it must be set before the
     * request completes to take effect.
     */
    public boolean fromPush = false;

    public ExternalLinkFragment() {
        // Required empty public constructor
    }


    /**
     * Hides both the content and the spinner so that only the not-found layout remains visible.
     */
    public final void showNotFoundLayout() {
        systemNotFoundLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Must run before loadExternalUrl or any show method, because those dereference the fields
     * cached here. Bottom navigation comes from the host activity; every other view comes from
     * rootView.
     */
    public final void initViews() {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        offlineLayout = rootView.findViewById(R.id.offline_layout);
        systemNotFoundLayout = rootView.findViewById(R.id.systyem_not_found_Layout);
        mainLayout = rootView.findViewById(R.id.mainLayout);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Tints the indeterminate spinner with the gray divider color.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        notFoundButton = rootView.findViewById(R.id.tv_not_found);
        notFoundButton.setOnClickListener(this);
    }

    /**
     * Builds an offline-type error view inside offlineLayout and hands this fragment to it as the
     * listener. The empty message means the view shows no description text.
     */
    public final void showOfflineLayout() {
        NetworkErrorView error = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        error.setOnClickListener(this);
        error.showView("");
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Edits views owned by the host activity, not this fragment. It sets the title text and then
     * hides it, and the back button is wired to onClick here.
     */
    public final void customToolbar() {
        RelativeLayout toolBar = getActivity().findViewById(R.id.toolBar);
        TextView btnBack = getActivity().findViewById(R.id.btn_back);
        TextView iconDeleteAll = getActivity().findViewById(R.id.icon_clear_all);
        TextView toolbarText = getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setText(getResources().getString(R.string.app_name));

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        iconDeleteAll.setVisibility(View.GONE);
        toolbarText.setVisibility(View.GONE);

        TextView tvLabel = getActivity().findViewById(R.id.tv_label);
        TextView tvInbox = getActivity().findViewById(R.id.tv_inbox);
        tvInbox.setVisibility(View.GONE);
        tvLabel.setVisibility(View.GONE);
        ImageView logo = getActivity().findViewById(R.id.logoIV);
        logo.setVisibility(View.GONE);
    }

    public boolean isFromPush() {
        return fromPush;
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because it needs rootView, which onCreateView has
        // already created.
        onBacePressed();
        customToolbar();
        // Marks the home tab as selected while this page is shown.
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.HomeMenuItemPosition).setChecked(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public final void onBacePressed() {
        // The root view must be focusable and focused, or its key listener never receives the back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // the back key closes the activity only for this specific page
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ACTION_UP handles each press once. Any other key, or a non-matching
            // page id, returns false so the activity handles back as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                String currentPageId = pageId;
                if (currentPageId != null && currentPageId.equals("68520105-5903-4D6D-9B72-666AF48435AD")) {
                    getActivity().finish();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (getFragmentManager() != null) {
                    if (getActivity() != null) {
                        // Cancels every pending request on the default Ion instance before
                        // popping, so no load keeps running for a page the user left.
                        Ion sessionCookie = Ion.getDefault(getActivity());
                        sessionCookie.cancelAll();
                    }
                    getFragmentManager().popBackStack();
                }
                break;

            case R.id.tv_not_found:
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reusing the existing view means that returning from the back stack neither rebuilds the
        // views nor repeats the request.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.frg_loading, container, false);
        initViews();
        try {
            // Assumes the arguments exist and contain "url". The encoding exception path falls
            // back to the not-found layout.
            loadExternalUrl(getArguments().getString("url"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            showNotFoundLayout();
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public void onNotFound() {
        showNotFoundLayout();
    }

    @Override
    public void onRetryBtnClick() {
        try {
            // Repeats the original request. loadExternalUrl shows the spinner again and hides the
            // offline layout itself.
            loadExternalUrl(getArguments().getString("url"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Launches an external viewer for the URL, then pops this fragment 500 ms later. Any exception
     * from popping, for example after state has been saved, is swallowed.
     */
    public final void openBrowser(String url) {
        Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(openLink);
        if (getFragmentManager() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getFragmentManager().popBackStack();
                    } catch (Exception e) {

                    }

                }
            }, 500);

        }
    }

    /**
     * Unlike the offline view, this error view receives the fragment manager rather than this
     * fragment as a listener.
     */
    public final void showSystemErrorLayout(String message) {
        NetworkErrorView error = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        error.setFragmentManager(getFragmentManager());
        error.showView(message);
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public final void loadExternalUrl(String externalLink) throws UnsupportedEncodingException {
        progressBar.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        ShopApi.getInstance(getActivity()).getExternalUrlPage(new NumberFormatter().getBase64String(externalLink), (error, response) -> {
            // The callback can arrive after the fragment is detached. Returning early avoids
            // touching views or calling getActivity on a dead fragment.
            if (getActivity() == null || !isAdded()) return;
            try {
                progressBar.setVisibility(View.GONE);
                // An error with no response at all is treated as being offline.
                if (error != null && response == null) {
                    showOfflineLayout();
                } else {
                    if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                        progressBar.setVisibility(View.GONE);
                        // Serializing the generic result back to JSON and parsing it again
                        // converts it into a typed PageObject.
                        String result = new Gson().toJson(response.getResult().getResult());
                        PageObject pageObject = new Gson().fromJson(result, PageObject.class);
                        // Branches are checked in order: OpenInBrowser first, then
                        // System_NotFound, then any page with both a type and content goes to
                        // DeepLinkHandler. Next, a page with no content opens the original link;
                        // everything else shows not found.
                        if (pageObject != null && ContentType.OpenInBrowser.toString().equals(pageObject.getPageType())) {
                            String openInBrowser = pageObject.getPageContent().toString();
                            openBrowser(openInBrowser);
                        } else if (pageObject != null && ContentType.System_NotFound.toString().equals(pageObject.getPageType())) {
                            showNotFoundLayout();
                        } else if (pageObject != null && pageObject.getPageType() != null && pageObject.getPageContent() != null) {
                            DeepLinkHandler deepLinkHandler = new DeepLinkHandler(getActivity(), getFragmentManager());
                            deepLinkHandler.setNotFoundListener(ExternalLinkFragment.this);
                            deepLinkHandler.setFromPushNotification(fromPush);
                            // Passes the raw response result together with the unencoded link.
                            // DeepLinkHandler reports unresolved pages back through onNotFound.
                            deepLinkHandler.handleExternalLinkViewTypes(response.getResult(), externalLink);
                        } else if (pageObject != null && pageObject.getPageContent() == null) {
                            // Uses the original externalLink, not page content, because this
                            // branch only runs when the content is null.
                            Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse(externalLink));
                            startActivity(openLink);
                            if (getFragmentManager() != null) {
                                getFragmentManager().popBackStack();
                            }
                        } else {
                            showNotFoundLayout();
                        }
                    } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(error, response.getHeaders())) {
                        String message = (response.getResult() != null && response.getResult().getDescription() != null
                                ? response.getResult().getDescription()
                                : getString(R.string.seysem_error));
                        showSystemErrorLayout(message);
                    } else {
                        showNotFoundLayout();
                    }
                }

            } catch (Exception ignored) {

            }
        });
    }


}
