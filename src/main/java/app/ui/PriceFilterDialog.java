/*
 * Lets the user pick a price range on a vertical range bar in a full-screen dialog and stores it
 * in the temporary search filter. newInstance passes the starting bounds as strings; onCreateView
 * parses them and replaces each bound with a stored temp or main filter price when that is above
 * zero, then seeds the bar. onRangeBarChange tracks the bar in minPrice and maxPrice, and confirm
 * writes both into the temp filter before notifying PriceDismissListener. The checkbox callback
 * keeps a selectedValues list.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import app.data.SearchFilter;
import app.font.FileStorage;
import app.model.FilterOption;
import app.ui.holder.CheckboxBinder;

import app.util.NumberFormatter;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.view.RangeBarVertical;

import java.util.ArrayList;
import java.util.List;

public class PriceFilterDialog extends DialogFragment implements CheckboxBinder.CheckedChangeListener,
        View.OnClickListener, RangeBarVertical.OnRangeBarChangeListener {

    /**
     * Range chosen on the bar: seeded from the arguments, overridden by stored prices, and written
     * on confirm.
     */
    public Integer maxPrice = 0, minPrice = 0;
    public List<String> selectedValues;

    public PriceDismissListener dismissListener;

    /**
     * Argument text of the bounds, shown in the labels; these defaults stay when no arguments are
     * given.
     */
    public String minPriceText = "0", maxPriceText = "200";

    /**
     * Both strings must parse with Integer.valueOf in onCreateView, e.g. "50" and "600"; "12.5"
     * would throw NumberFormatException.
     */
    public static PriceFilterDialog newInstance(String param1, String param2) {
        PriceFilterDialog fragment = new PriceFilterDialog();
        Bundle args = new Bundle();
        args.putString("min", param1);
        args.putString("max", param2);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Example: 8 dp at density 2.0 gives 16 px; the int cast drops any fraction.
     */
    public int convertDpToPixels(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Btn_confirm:
                // Reads the current temp filter so that only the two prices change and its other
                // contents are written back unchanged.
                SearchFilter searchFilter = new FileStorage(getContext()).getTempFilterObject();
                searchFilter.setMaxprice(maxPrice);
                searchFilter.setMinprice(minPrice);


                new FileStorage(getActivity()).writeTempFilterObject(searchFilter);

                // Invoked without a null check, so setOnFragmentDismissedListener must be called
                // before confirm can be pressed.
                dismissListener.onPriceFragmentDismissed();
                getDialog().dismiss();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_price_filter_new, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (getArguments() != null) {
            minPriceText = getArguments().getString("min");
            maxPriceText = getArguments().getString("max");

            minPrice = Integer.valueOf(minPriceText);
            maxPrice = Integer.valueOf(maxPriceText);

            selectedValues = new ArrayList<>();
        }

        SearchFilter searchFilter = new FileStorage(getContext()).getTempFilterObject();
        SearchFilter mainFilterObject = new FileStorage(getContext()).getMainFilterObject();
        // Each bound prefers the temp filter if above 0, then the main filter if above 0, then the
        // argument; e.g. argument min 0, temp 0, main 50 gives minPrice 50.
        if (searchFilter != null && searchFilter.getMinprice() > 0) {
            minPrice = searchFilter.getMinprice();
        } else if (mainFilterObject.getMinprice() > 0) {
            minPrice = mainFilterObject.getMinprice();
        }
        if (searchFilter != null && searchFilter.getMaxprice() > 0) {
            maxPrice = searchFilter.getMaxprice();
        } else if (mainFilterObject.getMaxprice() > 0) {
            maxPrice = mainFilterObject.getMaxprice();
        }

        RangeBarVertical rangeBar = (RangeBarVertical) rootView.findViewById(R.id.rangeBar_vertical);
        rangeBar.setOnRangeBarChangeListener(this);

        SearchFilter mainsearchFilter = new FileStorage(getActivity()).getMainFilterObject();

        TextView tv_maxValue = rootView.findViewById(R.id.TV_maxValue);
        TextView TV_minValue = rootView.findViewById(R.id.TV_minValue);
        Button btn_confirm = (Button) rootView.findViewById(R.id.Btn_confirm);

        // The labels show the argument bounds, not the resolved prices, formatted through
        // NumberFormatter and followed by the onetousandtooman string.
        TV_minValue.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat
                (Math.round(Float.valueOf(minPriceText)))));
        TV_minValue.append(" " + getString(R.string.onetousandtooman));

        tv_maxValue.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat
                (Math.round(Float.valueOf(maxPriceText)))));
        tv_maxValue.append(" " + getString(R.string.onetousandtooman));

        // Seeds the bar with the resolved prices; each call also receives the opposite bound.
        rangeBar.setMaximumProgress(Math.round(Float.valueOf(maxPrice)), minPrice);
        rangeBar.setMinimumProgress(Math.round(Float.valueOf(minPrice)), maxPrice);



        btn_confirm.setOnClickListener(PriceFilterDialog.this);

        if (maxPriceText.equals("0"))
            maxPriceText = "600";


        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissListener = null;
    }

    /**
     * Same add-once and remove logic as FilterDialog, without removed-value tracking;
     * selectedValues exists only when arguments were supplied.
     */
    @Override
    public void onItemClick(FilterOption item, View itemView, boolean value) {
        if (value) {
            if (selectedValues.size() > 0) {
                boolean exist = false;
                for (int i = 0; i < selectedValues.size(); i++) {
                    if (item.getValue().equals(selectedValues.get(i))) {
                        exist = true;
                    }
                }
                if (!exist) {
                    selectedValues.add(item.getValue());
                }
            } else {
                selectedValues.add(item.getValue());
            }
        } else {
            for (int i = 0; i < selectedValues.size(); i++) {
                if (item.getValue().equals(selectedValues.get(i))) {
                    selectedValues.remove(item.getValue());
                }
            }
        }
    }

    @Override
    public void onRangeBarChange(int start, int end) {
        maxPrice = end;
        minPrice = start;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public interface PriceDismissListener {
        void onPriceFragmentDismissed();
    }

    public void setOnFragmentDismissedListener(PriceDismissListener listener) {
        this.dismissListener = listener;
    }
}
