/*
 * Shows a mixed list of rows in a RecyclerView, where each HomeItem supplies both its view type id
 * and the code that binds it. The adapter turns each id into a matching holder with its inflated
 * layout, then hands that holder back to the item at the same position through setup. The list is
 * set from outside with setItems and can shrink one row at a time with delete. Holders that carry
 * a product cover image drop their pending image load when they are recycled.
 */
package ui.home;

import app.viewholders.BadgeTitleHolder;
import app.viewholders.CheckableDescriptionHolder;
import app.viewholders.CheckableTitleHolder;
import app.viewholders.CodeTotalHolder;
import app.viewholders.CodeValueHolder;
import app.viewholders.CoverItemHolder;
import app.viewholders.CoverTitleHolder;
import app.viewholders.DiscountCodeHolder;
import app.viewholders.DiscountProductHolder;
import app.viewholders.DividedImageHolder;
import app.viewholders.LikeableProductHolder;
import app.viewholders.NestedListHeaderHolder;
import app.viewholders.NestedListHolder;
import app.viewholders.OrderDetailsHolder;
import app.viewholders.OrderSummaryHolder;
import app.viewholders.ProductSquareHolder;
import app.viewholders.ProgressHolder;
import app.viewholders.RadioPriceHolder;
import app.viewholders.ReturnedProductHolder;
import app.viewholders.SimpleTitleHolder;
import app.viewholders.SliderHolder;
import app.viewholders.TitleHolder;
import app.viewholders.ProductHolder;
import app.viewholders.ProductViewHolder;
import app.viewholders.IconTextHolder;
import app.viewholders.AudioPlayerHolder;
import app.viewholders.TitleSubtitleImageHolder;
import app.viewholders.TitleValueHolder;
import app.viewholders.VariantImageHolder;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the constructor's context and reused to inflate every holder layout below.
     */
    public LayoutInflater inflater;
    /**
     * Stays null until setItems is called, and is held by reference, so getHomeItems and delete
     * work on this same object.
     */
    public List<HomeItem> items;

    public HomeAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    /**
     * The item must already be in the list. indexOf matches by equals and returns the first hit,
     * and that index is kept so notifyItemRemoved can animate just that row. For example, removing
     * the third of five rows takes index 2, leaves four rows and tells the view that only position
     * 2 went away.
     */
    public void delete(HomeItem homeItem) {
        int position = items.indexOf(homeItem);
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it skip the
     * change notifications.
     */
    public List<HomeItem> getHomeItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Before setItems runs the list is null; the exception from size() is caught, so the view
        // sees zero rows.
        try {
            return items.size();
        } catch (Exception ex) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The id returned here is the viewType passed to onCreateViewHolder, so each item's id
        // must be one of the cases handled there.
        return items.get(position).getTypeId();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is left to the item itself. Any exception it throws is caught and dropped so it
        // does not propagate out of the RecyclerView's layout pass.
        try {
            items.get(position).setup(holder);
        } catch (Exception ex) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type id maps to one holder class and one layout, which is inflated against the
        // parent without attaching to it, as RecyclerView requires. Some ids share a mapping: 12,
        // 18, 19, 20 and 27 all create a TitleHolder on the same simple text layout, and 15 and 26
        // share RadioPriceHolder on the address layout. Id 30 uses that same holder with a
        // different layout. Ids 28 and 29 are identical, and ids 2 and 4 inflate the same layout
        // into different holders.
        switch (viewType) {
            case 0: {
                return new SliderHolder(inflater.inflate(R.layout.item_layout_slider, parent, false));
            }
            case 1: {
                return new ProductSquareHolder(inflater.inflate(R.layout.item_image_detailed_rect, parent, false));
            }
            case 2: {
                return new NestedListHeaderHolder(inflater.inflate(R.layout.item_horizontal_recycler, parent, false));
            }
            case 3: {
                return new TitleSubtitleImageHolder(inflater.inflate(R.layout.item_text_rect, parent, false));
            }
            case 4: {
                return new NestedListHolder(inflater.inflate(R.layout.item_horizontal_recycler, parent, false));
            }
            case 5: {
                return new CoverItemHolder(inflater.inflate(R.layout.item_tile_rect, parent, false));
            }
            case 6: {
                return new CoverTitleHolder(inflater.inflate(R.layout.item_image_accordion, parent, false));
            }
            case 7: {
                return new DiscountProductHolder(inflater.inflate(R.layout.item_product, parent, false));
            }
            case 8: {
                return new BadgeTitleHolder(inflater.inflate(R.layout.item_filter_main, parent, false));
            }
            case 9: {
                return new SimpleTitleHolder(inflater.inflate(R.layout.item_more_form, parent, false));
            }
            case 10: {
                return new ProductHolder(inflater.inflate(R.layout.item_related_product, parent, false));
            }
            case 11: {
                return new CheckableTitleHolder(inflater.inflate(R.layout.item_facet_item, parent, false));
            }
            case 12: {
                return new TitleHolder(inflater.inflate(R.layout.item_simple_text, parent, false));
            }
            case 13: {
                return new TitleValueHolder(inflater.inflate(R.layout.item_specification, parent, false));
            }
            case 14: {
                return new ProductViewHolder(inflater.inflate(R.layout.item_basket_summary, parent, false));
            }
            case 15: {
                return new RadioPriceHolder(inflater.inflate(R.layout.item_address, parent, false));
            }
            case 16: {
                return new VariantImageHolder(inflater.inflate(R.layout.item_search_item, parent, false));
            }
            case 17: {
                return new DividedImageHolder(inflater.inflate(R.layout.item_category_main, parent, false));
            }
            case 18: {
                return new TitleHolder(inflater.inflate(R.layout.item_simple_text, parent, false));
            }
            case 19: {
                return new TitleHolder(inflater.inflate(R.layout.item_simple_text, parent, false));
            }
            case 20: {
                return new TitleHolder(inflater.inflate(R.layout.item_simple_text, parent, false));
            }
            case 21: {
                return new LikeableProductHolder(inflater.inflate(R.layout.item_wish_list, parent, false));
            }
            case 22: {
                return new CodeValueHolder(inflater.inflate(R.layout.item_modiso_detail, parent, false));
            }
            case 23: {
                return new OrderSummaryHolder(inflater.inflate(R.layout.item_order_list, parent, false));
            }
            case 24: {
                return new OrderDetailsHolder(inflater.inflate(R.layout.item_order_detail_header, parent, false));
            }
            case 25: {
                return new CodeTotalHolder(inflater.inflate(R.layout.item_order_detail_list, parent, false));

            }
            case 26: {
                return new RadioPriceHolder(inflater.inflate(R.layout.item_address, parent, false));
            }
            case 27: {
                return new TitleHolder(inflater.inflate(R.layout.item_simple_text, parent, false));
            }
            case 28: {
                return new ReturnedProductHolder(inflater.inflate(R.layout.item_return_product, parent, false));
            }
            case 29: {
                return new ReturnedProductHolder(inflater.inflate(R.layout.item_return_product, parent, false));
            }
            case 30: {
                return new RadioPriceHolder(inflater.inflate(R.layout.item_add_new_addreess, parent, false));
            }
            case 31: {
                return new ProgressHolder(inflater.inflate(R.layout.item_progressbar, parent, false));
            }
            case 32: {
                return new CheckableDescriptionHolder(inflater.inflate(R.layout.item_return_selection, parent, false));
            }
            case 33: {
                return new IconTextHolder(inflater.inflate(R.layout.item_info, parent, false));
            }
            case 34: {
                return new AudioPlayerHolder(inflater.inflate(R.layout.item_recorded_voice, parent, false));
            }
            case 35: {
                return new DiscountCodeHolder(inflater.inflate(R.layout.item_pushnotification, parent, false));
            }
        }
        // Reached only for an id with no case above; the handled ids run from 0 through 35.
        return null;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the cover through Glide cancels any request still pending for that view, so a
        // late result cannot show up in the reused row. It also releases resources tied to the old
        // image.
        if (holder instanceof DiscountProductHolder) {
            DiscountProductHolder productHolder = (DiscountProductHolder) holder;
            Glide.with(productHolder.IV_Cover).clear(productHolder.IV_Cover);
        }
    }

    /**
     * Replaces the whole list by reference and redraws every row, since no finer change
     * information is passed in.
     */
    public void setItems(List<HomeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


}
