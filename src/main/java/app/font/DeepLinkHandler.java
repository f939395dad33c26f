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
import app.navigation.FragmentHost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorralix.modiseh.view.activity.MainActivity;

import java.lang.reflect.Type;

@SuppressWarnings("ALL")
public class DeepLinkHandler {
    public Context context;
    public FragmentHost navigator;
    public interface NotFoundListener {
        void onNotFound();
    }
    public NotFoundListener notFoundListener;
    public boolean fromPush = false;

    public DeepLinkHandler(Context context, FragmentHost fragmentNavigator) {
        this.context = context;
        this.navigator = fragmentNavigator;
    }

    /**
     * context must be a MainActivity, because it is cast in order to finish once the view intent
     * has started.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
        ((MainActivity) context).finish();
    }



    /**
     * The page type picks the fragment. Unknown types open actionId as an external URL, and that
     * finishes the activity. Any exception, a null page type included, ends the call silently with
     * nothing shown.
     */
    public void handleExternalLinkViewTypes(ApiResponse<Object> apiResponse, String actionId) {
        try {
            // The untyped result is serialized and parsed again to turn it into a PageObject.
            String tmp = new NXX.YCE_2().toJson(apiResponse.getResult());
            PageObject result = new NXX.YCE_2().fromJson(tmp,PageObject.class);
            if (result.getPageType().equals(ContentType.ProductListPage.toString())) {
                ProductSearch productExtras = new NXX.YCE_2().fromJson(new NXX.YCE_2().toJson(result.getPageContent()), ProductSearch.class);
                Bundle bundle = new Bundle();
                // Bundle keys differ per branch: "id" and "result" here, "result" for search,
                // "data" for flexi pages, "item" for product pages.
                bundle.putString("id", productExtras.getProductList().getId());
                bundle.putString("result", new NXX.YCE_2().toJson(productExtras));
                FragmentLoader fragmentLoader = new FragmentLoader(context, navigator);
                fragmentLoader.loadFragment(new ProductListFragment(), false, bundle);
            } else if (result.getPageType().equals(ContentType.Search.toString())) {
                // The empty anonymous subclass keeps ApiResponse<SearchFilters> available to
                // getType(). A plain class literal would lose the type argument.
                Type type = new ATY.NZV<ApiResponse<SearchFilters>>() {
                }.getType();
                ApiResponse<SearchFilters> searchFilters = new NXX.YCE_2().fromJson(new NXX.YCE_2().toJson(result.getPageContent()), type);
                Bundle bundle = new Bundle();
                bundle.putString("result", new NXX.YCE_2().toJson(searchFilters.getResult()));
                FragmentLoader fragmentLoader = new FragmentLoader(context, navigator);
                fragmentLoader.loadFragment(new SearchResultsFragment(), false, bundle);
            } else if (result.getPageType().equals(ContentType.FlexiPage.toString())) {
                // Unlike the other branches, this one serializes the whole result, not just
                // getPageContent().
                PageContentModel homePageContent = new NXX.YCE_2().fromJson(new NXX.YCE_2().toJson(result),PageContentModel.class);
                Bundle args = new Bundle();
                args.putString("data", new NXX.YCE_2().toJson(homePageContent));
                HomeFragment f = new HomeFragment();
                // fromPush reaches only this branch.
                f.setFromPush(fromPush);
                FragmentLoader fragmentLoader = new FragmentLoader(context, navigator);
                fragmentLoader.loadFragment(f, false, args);
            } else if (result.getPageType().equals(ContentType.ProductPage.toString())) {
                ProductDetails pd = new NXX.YCE_2().fromJson(new NXX.YCE_2().toJson(result.getPageContent()),ProductDetails.class);
                Bundle args = new Bundle();
                args.putString("item", new NXX.YCE_2().toJson(pd));
                FragmentLoader fragmentLoader = new FragmentLoader(context, navigator);
                fragmentLoader.loadFragment(new ProductDetailsFragment(), false, args);

            } else if (result.getPageType().equals(ContentType.System_NotFound.toString())) {
                // With no listener set, a not-found page does nothing.
                if(notFoundListener != null)
                    notFoundListener.onNotFound();
            }  else {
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
