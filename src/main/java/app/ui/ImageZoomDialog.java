/*
 * Shows a dialog of swipeable, zoomable images whose URLs come from the "imgUrls" argument,
 * starting at the index in "pos". The inner pager adapter reads the outer imageUrls and the size
 * fields directly, creating one PhotoView per page and loading it through Glide. onStart stretches
 * the dialog window to the full screen, and any click on the close button dismisses it.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageZoomDialog extends DialogFragment implements View.OnClickListener {

    public View rootView;
    public HackyViewPager viewPager;
    public List<String> imageUrls = new ArrayList<>();
    public TextView closeButton;
    public ZoomPagerAdapter pagerAdapter;
    /**
     * position is the start page; imageWidth and imageHeight are the size Glide is asked to load
     * each image at, with height 10/8 of width.
     */
    public int position, imageWidth, imageHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_frg__zoom, container, false); // inflate the xml ui layout file
        // The title bar feature is requested here, before the dialog receives its content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        viewPager = rootView.findViewById(R.id.view_pager);
        closeButton = rootView.findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(this);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        imageWidth = displaymetrics.widthPixels * 2 / 3;
        imageHeight = imageWidth * 10 / 8;
        imageUrls = getArguments().getStringArrayList("imgUrls");
        position = getArguments().getInt("pos");
        pagerAdapter = new ZoomPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The starting page is set only after the adapter is attached, since setCurrentItem needs
        // the page count.
        viewPager.setCurrentItem(position);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The window size is set in onStart because the dialog window exists by then; it fills the
     * screen in both directions.
     */
    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View view) {
        dismiss();

    }

    /**
     * Each page is a new PhotoView that also serves as the page key, which is why
     * isViewFromObject compares identity and destroyItem removes that same view.
     */
    public class ZoomPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Glide is configured once per page: placeholder while loading, a different drawable
            // on failure, the fixed override size and disk caching of both source and resized
            // data.
            PhotoView imageView = new PhotoView(container.getContext());
            Glide.with(getContext())
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.placeholder_slider)
                            .override(imageWidth, imageHeight)
                            .error(R.drawable.placeholder_accordion)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(imageUrls.get(position))
                    .into(imageView);
            // The view must be added to the container here, since ViewPager only tracks the
            // returned key and never adds the page itself.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }
}
