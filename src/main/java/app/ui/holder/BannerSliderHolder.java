/*
 * Shows a list of banners in a slider and turns a tap on a banner into navigation. The caller
 * fills items, width, height and the fragment manager through the setters. Then setup receives the
 * view holder and builds an ImageSliderAdapter from those values, with this object as its click
 * listener. A tap goes through onSlideItemClick to handleLink, which picks a destination fragment
 * from the banner link's type and opens it through FragmentLoader; external links go through
 * openUrl.
 */
package app.ui.holder;

import app.font.FragmentLoader;

import app.model.HomeBanner;

import androidx.fragment.app.FragmentManager;

import ui.home.ImageSliderAdapter;
import ui.home.HomeItem;

import com.google.gson.Gson;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.ui.ExternalLinkFragment;
import app.ui2.ContentType;
import app.viewholders.SliderHolder;

import java.util.List;

public class BannerSliderHolder implements HomeItem, ImageSliderAdapter.OnSlideItemClickListener {
    public List<HomeBanner> items;
    public SliderHolder holder;
    public ImageSliderAdapter adapter;
    public FragmentManager fragmentManager;
    public int width;
    public int height;

    public void setItems(List<HomeBanner> item) {
        items = item;
    }

    @Override
    public Object getItem() {
        return items;
    }


    @Override
    public int getTypeId() {
        return 0;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        // The cast requires a SliderHolder, and the slider is built only when a holder is present.
        // It reads items, width and height at that moment, so those setters must run before setup.
        this.holder  = (SliderHolder) holder;
        if(this.holder!=null){
            initSlider();
        }
    }

    public final void initSlider() {
        adapter = new ImageSliderAdapter(holder.sliderView.getContext());
        adapter.fillList(items);
        adapter.setWidth(width);
        adapter.setHeigth(height);
        // Taps land in onSlideItemClick, and fragmentManager must be set before the first tap
        // because every destination is opened through it.
        adapter.setItemClickListener(this::onSlideItemClick);
        holder.sliderView.setSliderAdapter(adapter);
    }


    public void setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }



    @Override
    public void onSlideItemClick(HomeBanner item) {
        handleLink(item);
    }

    public final void handleLink(HomeBanner item) {
        // Any exception during routing is dropped, for example a banner whose getLink() returns
        // null, and the tap then does nothing.
        try {
            // Every fragment destination gets the link's internal url data under "id". A product
            // list page also gets the whole banner as JSON under "item". A type that matches none
            // of the three branches opens nothing.
            Bundle b = new Bundle();
            b.putString("id", item.getLink().getInternalUrlData());
            if (item.getLink().getType().equals(ContentType.FlexiPage.toString())) {
                FragmentLoader navigator = new FragmentLoader(holder.sliderView.getContext(), fragmentManager);
                navigator.loadFragment(new HomeFragment(), true, b);
            } else if (item.getLink().getType().equals(ContentType.ProductListPage.toString())) {
                b.putString("item", new Gson().toJson(item));
                FragmentLoader navigator = new FragmentLoader(holder.sliderView.getContext(), fragmentManager);
                navigator.loadFragment(new ProductListFragment(), true, b);
            } else if (item.getLink().getType().equals(ContentType.ExternalLink.toString())) {
                try {
                    openUrl(item.getLink().getExternalUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception ex){

        }
    }


    public final void openUrl(String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        FragmentLoader navigator = new FragmentLoader(holder.sliderView.getContext(), fragmentManager);
        // Unlike the other destinations, this call uses the four-argument loadFragment, passing an
        // extra trailing true.
        navigator.loadFragment(new ExternalLinkFragment(), true, b,true);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
