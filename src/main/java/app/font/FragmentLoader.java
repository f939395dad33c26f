/*
 * Swaps fragments into the single container R.id.fragment_container using the FragmentManager
 * passed to the constructor. Every load is a replace transaction whose tag names the fragment for
 * findFragmentByTag, and that same tag is the back-stack entry name when one is pushed. Tags
 * default to the fragment's canonical class name, with per-product and basket-summary variants,
 * while the home screen always uses HomeFragment's shared tag so loadMainFragment can find it
 * again. Exceptions during a transaction are swallowed, and only the three-argument loadFragment
 * logs them.
 */
package app.font;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ProductDetailsFragment;
import app.ui.HomeFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;

public class FragmentLoader {
    public Context context;
    public FragmentManager fragmentManager;

    public FragmentLoader(Context context, FragmentManager fmanger) {
        this.context = context;
        this.fragmentManager = fmanger;

    }

    /**
     * commit() runs the transaction asynchronously and throws if the activity state is already
     * saved, and that exception is dropped here.
     */
    public void loadFragment(Fragment fragment, boolean isBackStack) {
        try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                String tag = fragment.getClass().getCanonicalName();
                transaction.replace(R.id.fragment_container, fragment, tag);
                if (isBackStack)
                    transaction.addToBackStack(tag);
                transaction.commit();
        } catch (Exception ex) {

        }


    }

    /**
     * Uses the fixed home tag instead of a class name, so the findFragmentByTag lookup in
     * loadMainFragment returns this same instance later.
     */
    public void loadHomeFistHomeFragment(Fragment fragment, boolean isBackStack, Bundle bundle) {
        try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                transaction.replace(R.id.fragment_container, fragment,HomeFragment.MAIN_FRAGMENTHOME_TAG);
                if (isBackStack)
                    transaction.addToBackStack(HomeFragment.MAIN_FRAGMENTHOME_TAG);
                transaction.commit();

        } catch (Exception ex) {
        }
    }

    /**
     * Looks up the HomeFragment registered under the home tag and shows it again with
     * isFirstPage=true, pushed on the back stack. If no FragmentManager was supplied, it does
     * nothing.
     */
    public void loadMainFragment() {
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFirstPage", true);
            HomeFragment fragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.MAIN_FRAGMENTHOME_TAG);
            FragmentLoader loader = new FragmentLoader(context, fragmentManager);
            loader.loadHomeFistHomeFragment(fragment, true, bundle);
        }
    }

    public void loadFragment(Fragment fragment, boolean isBackStack, Bundle bundle) {
        try {

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String tag = fragment.getClass().getCanonicalName();

            // Appending the bundle's "id" gives each product its own tag. For example, id "42"
            // yields the class name followed by 42, so several product screens can sit on the back
            // stack and each can be found by its own tag.
            if(fragment instanceof ProductDetailsFragment){
                tag=tag+bundle.getString("id");
            }

            // A basket summary whose bundle carries the basket marker is tagged with that marker
            // instead of its class name.
            if((fragment instanceof Frg_Basket_Summary) && (bundle.getString(ProductDetailsFragment.BASKET_TAG)!=null && bundle.getString(ProductDetailsFragment.BASKET_TAG).equals(ProductDetailsFragment.BASKET_TAG)))
            {
                tag=bundle.getString(ProductDetailsFragment.BASKET_TAG);
            }

           if (bundle != null) {
                    fragment.setArguments(bundle);
                }

                    transaction.replace(R.id.fragment_container, fragment, tag);

                if (isBackStack)
                    transaction.addToBackStack(tag);
                transaction.commit();

        } catch (Exception ex) {
            Log.w("Replace Error", ex.getMessage());
        }
    }

    public void loadFragment(Fragment fragment, boolean isBackStack, Bundle bundle, boolean committed) {
        try {

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String tag = fragment.getClass().getCanonicalName();
            if(fragment instanceof ProductDetailsFragment){
                tag=tag+bundle.getString("id");
            }
            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            transaction.replace(R.id.fragment_container, fragment, tag);


            if (isBackStack)
                transaction.addToBackStack(tag);

               // commitAllowingStateLoss lets the transaction proceed after state is saved, but
               // the change is lost if the activity is later restored.
               transaction.commitAllowingStateLoss();

        } catch (Exception ex) {
        }
    }
}
