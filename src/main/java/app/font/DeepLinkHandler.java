/*
 * Sends a page lookup response to a screen. The untyped result is converted through Gson into a
 * PageObject, and its page type is compared with ContentType names. The matching content is
 * serialized into a Bundle and given to a new fragment loaded through FragmentLoader on the stored
 * FragmentManager. A not-found page goes to the optional listener, and any other type opens the
 * action id as a URL and finishes the activity.
 */
package app.font;

import app.ui.ProductDetailsFragment;
import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.search.SearchResultsFragment;
import app.catalog.ProductSearch;
import catalog.ProductDetails;
import app.model.PageObject;
import app.model.PageContentModel;
import app.model.ApiResponse;
import app.model.SearchFilters;
import app.ui2.ContentType;
import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorralix.modiseh.view.activity.MainActivity;

import java.lang.reflect.Type;

@SuppressWarnings("ALL")
public class DeepLinkHandler {
    public Context context;
    public FragmentManager navigator;
    public interface NotFoundListener {
        void onNotFound();
    }
    public NotFoundListener notFoundListener;
    /**
     * Only the FlexiPage branch reads this, passing it on to HomeFragment.
     */
    public boolean fromPush = false;

    public DeepLinkHandler(Context context, FragmentManager fragmentNavigator) {
        this.context = context;
        this.navigator = fragmentNavigator;
    }

    /**
     * Requires context to be a MainActivity. The cast comes after startActivity, so any other
     * Context throws only once the view intent has already started.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
        ((MainActivity) context).finish();
    }



    public void handleExternalLinkViewTypes(ApiResponse<Object> apiResponse, String actionId) {
        // Every exception in this block is swallowed, so a malformed response or a null page type
        // leaves navigation unchanged.
        try {
            // The untyped result holds Gson's generic maps and lists, so serializing it and
            // parsing it again yields a typed PageObject. Each branch below does the same for its
            // page content.
            String tmp = new com.google.gson.Gson().toJson(apiResponse.getResult());
            PageObject result = new com.google.gson.Gson().fromJson(tmp,PageObject.class);
            if (result.getPageType().equals(ContentType.ProductListPage.toString())) {
                ProductSearch productExtras = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(result.getPageContent()), ProductSearch.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", productExtras.getProductList().getId());
                bundle.putString("result", new com.google.gson.Gson().toJson(productExtras));
                FragmentLoader fragmentLoader = new FragmentLoader(context, navigator);
                fragmentLoader.loadFragment(new ProductListFragment(), false, bundle);
            } else if (result.getPageType().equals(ContentType.Search.toString())) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // typed SearchFilters instead of a raw map.
                Type type = new com.google.gson.reflect.TypeToken<ApiResponse<SearchFilters>>() {
                }.getType();
                ApiResponse<SearchFilters> searchFilters = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(result.getPageContent()), type);
                Bundle bundle = new Bundle();
                bundle.putString("result", new com.google.gson.Gson().toJson(searchFilters.getResult()));
                FragmentLoader fragmentLoader = new FragmentLoader(context, navigator);
                fragmentLoader.loadFragment(new SearchResultsFragment(), false, bundle);
            } else if (result.getPageType().equals(ContentType.FlexiPage.toString())) {
                // Unlike the other branches, this one parses the whole PageObject into
                // PageContentModel, not just its page content.
                PageContentModel homePageContent = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(result),PageContentModel.class);
                Bundle args = new Bundle();
                args.putString("data", new com.google.gson.Gson().toJson(homePageContent));
                HomeFragment f = new HomeFragment();
                f.setFromPush(fromPush);
                FragmentLoader fragmentLoader = new FragmentLoader(context, navigator);
                fragmentLoader.loadFragment(f, false, args);
            } else if (result.getPageType().equals(ContentType.ProductPage.toString())) {
                ProductDetails pd = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(result.getPageContent()),ProductDetails.class);
                Bundle args = new Bundle();
                args.putString("item", new com.google.gson.Gson().toJson(pd));
                FragmentLoader fragmentLoader = new FragmentLoader(context, navigator);
                fragmentLoader.loadFragment(new ProductDetailsFragment(), false, args);

            } else if (result.getPageType().equals(ContentType.System_NotFound.toString())) {
                if(notFoundListener != null)
                    notFoundListener.onNotFound();
            }  else {
                // Unrecognised page types hand the action id to openUrl, which parses it as a URL.
                openUrl(actionId);
            }
        } catch (Exception e){}
    }

    public boolean isFromPushNotification() {
        return fromPush;
    }

    public void setFromPushNotification(boolean fromPush) {
        this.fromPush = fromPush;
    }

    public void setNotFoundListener(NotFoundListener notFoundListener) {
        this.notFoundListener = notFoundListener;
    }
}
