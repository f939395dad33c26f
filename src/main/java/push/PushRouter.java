/*
 * Turns a JSON push payload into navigation. Each constructor stores its arguments and then calls
 * dispatch, which parses the payload into a PushMessage2 and picks a type and id pair. route then
 * matches the type against ContentType names and either opens a fragment through FragmentLoader or
 * starts a view intent. dispatch reads the shared context, fragment manager and fromPush fields,
 * so they are assigned before it runs. Every exception is caught and dropped, so a bad payload
 * opens nothing.
 */
package push;

import app.font.FragmentLoader;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import app.ui.ExternalLinkFragment;
import app.ui.HomeFragment;
import app.ui.InboxFragment;
import app.ui.ProductDetailsFragment;
import app.ui.ProductListFragment;

import app.ui2.ContentType;
import app.ui2.StoreType;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;

public class PushRouter
{
    public Context context;
    public FragmentManager host;
    public String payload;
    /**
     * The three-argument constructor leaves this false, so its payload is routed by the primary
     * Type and Id.
     */
    public boolean fromPush = false;

    public PushRouter(Context context, FragmentManager host, String payload, boolean fromPush)
    {
        this.context = context;
        this.host = host;
        this.payload = payload;
        this.fromPush = fromPush;
        dispatch();
    }


    public PushRouter(Context context, FragmentManager host, String payload)
    {
        this.context = context;
        this.host = host;
        this.payload = payload;
        dispatch();
    }

    public final void dispatch()
    {

        try
        {
            if (payload != null)
            {
                // Malformed JSON throws here, and the catch below swallows it, leaving the current
                // screen unchanged.
                PushMessage2 message = new Gson().fromJson(payload, PushMessage2.class);

                String type = message.getType();
                String secondaryType = message.getSecondaryType();

                // With fromPush true but a null or empty SecondaryType, neither branch runs, so
                // the primary Type is never used as a fallback.
                String id = message.getId();
                String secondaryId = message.getSecondaryId();

                // from a push only the secondary target is opened, otherwise the primary one
                if (fromPush && secondaryType != null && secondaryType.length() > 0)
                    route(secondaryType, secondaryId);
                else if(fromPush == false) route(type, id);
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Compares type with each ContentType's toString. A null type throws on equals and is
     * swallowed by the catch, and an unknown type matches no branch and does nothing. Page targets
     * pass id in a Bundle under "id", while the external link passes it under "url".
     */
    public final void route(String type, String id)
    {

        try
        {
            if (type.equals(ContentType.ProductPage.toString())) {
                Bundle data = new Bundle();
                data.putString("id", id);
                new FragmentLoader(context, host).loadFragment(new ProductDetailsFragment(), true, data);
            }
            else if (type.equals(ContentType.ProductListPage.toString())) {
                Bundle data = new Bundle();
                data.putString("id", id);
                new FragmentLoader(context, host).loadFragment(new ProductListFragment(), true, data);
            }
            else if (type.equals(ContentType.FlexiPage.toString())) {
                Bundle data = new Bundle();
                data.putString("id", id);
                HomeFragment frg = new HomeFragment();
                frg.setFromPush(true);
                new FragmentLoader(context, host).loadFragment(frg, true, data);
            }
            else if (type.equals(ContentType.ExternalLink.toString())) {
                Bundle data = new Bundle();
                data.putString("url", id);
                ExternalLinkFragment frag = new ExternalLinkFragment();
                frag.setFromPush(true);
                new FragmentLoader(context, host).loadFragment(frag, false, data, true);
            }
            else if (type.equals(ContentType.PushInfo.toString()))
            {
            }
            else if (type.equals(ContentType.PushDiscountCode.toString()))
            {
                // A discount code push opens the inbox without passing the id, while PushInfo
                // above opens nothing.
                new FragmentLoader(context, host).loadFragment(new InboxFragment(), true);
            }
            else if (type.equals(ContentType.PushBasket.toString()))
            {
                new FragmentLoader(context, host).loadFragment(new Frg_Basket_Summary(), true);
            }
            else if (type.equals(ContentType.PushEditProdile.toString()))
            {
                // PushEditProdile and PushFavorites return without any navigation.
                return;
            }
            else if (type.equals(ContentType.PushFavorites.toString()))
            {
                return;
            }
            else if (type.equals(ContentType.OpenUrl.toString())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
                // Needed because the context may not be an Activity, and starting an activity from
                // such a context without this flag throws. A URI that no app can handle also
                // throws, and the catch swallows it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type.equals(ContentType.AppReview.toString())) {

                // Starts from the Play Store link. Each check below replaces the intent when its
                // condition holds, so the last matching store link is the one opened.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.playstore_link)));
                if ("CafeBazaar".equals(StoreType.CafeBazaar.toString()))
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.cafebazzar_link)));
                if ("CafeBazaar".equals(StoreType.Myket.toString()))
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.myket_link)));
                if ("CafeBazaar".equals(StoreType.Charkhooneh.toString()))
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.charkhooneh_link)));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
        catch (Exception ex)
        {
        }

    }
}
