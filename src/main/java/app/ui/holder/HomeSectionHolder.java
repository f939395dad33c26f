/*
 * Binds one home-page section: an optional header with an orange see-all part, over a horizontal
 * nested list whose content depends on type. For product sets it reuses the cards cached under the
 * block id in the static homeItemsPerProductSet map. Otherwise it requests the set through ShopApi
 * and caches the built cards after an OK reply. Accordion and banner sections are built straight
 * from the block. Clicks from the child binders come back here and become FragmentLoader
 * navigation or an external-link callback. setType and setItems must be called before setup, since
 * bindViews calls type.equals and populateItems reads items.
 */
package app.ui.holder;

import app.font.FragmentLoader;
import app.model.ApiResponse;
import app.model.Block;
import app.model.Item;
import app.model.Tile;
import app.ui.HomeFragment;
import app.ui.ProductDetailsFragment;
import app.ui.ProductListFragment;
import app.ui2.ContentType;
import app.viewholders.NestedListHeaderHolder;

import catalog.Product;

import data.catalog.ProductLine2;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import shop.api.ShopApi;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSectionHolder implements HomeItem, ProductCardHolder.ProductCardClickListener, AccordionBinder.OnAccordionClickListener, ProductImageBinder.OnProductClickListener {

    public NestedListHeaderHolder holder;
    public HomeActionListener itemClickListener;
    public HomeAdapter adapter;
    /**
     * Replaced by a new list on each populateItems call. The request callback compares identity
     * with it to tell whether its bind is still current.
     */
    public List<HomeItem> itemList;
    /**
     * Must be set before setup. A null value makes bindViews throw on type.equals.
     */
    public String type = null;
    public String header = null;
    public Block items;
    /**
     * Shared by every instance and keyed by block id. It holds only the card lists of product-set
     * requests that succeeded.
     */
    public static HashMap<String, List<HomeItem>> homeItemsPerProductSet;
    /**
     * When null, onClick(Product) does nothing. The other clicks pass it to FragmentLoader as it
     * is.
     */
    public FragmentManager fragmentManager;


    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (NestedListHeaderHolder) holder;
        if (this.holder != null) {
            bindViews();
        }
    }

    public final void bindViews() {
        // Each bind gets its own adapter and its own view pool, so this nested list shares no
        // recycled views with other sections.
        adapter = new HomeAdapter(holder.recyclerView.getContext());
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        // Product sets show the spinner and reserve the _230sdp height while loading. Other types
        // reset both, because the row view may be recycled from a product set.
        if (type.equals(ContentType.ProductSet.toString())) {
            holder.progressBar.setVisibility(View.VISIBLE);
            int height = (int) holder.layout_header.getResources().getDimension(R.dimen._230sdp);
            holder.recyclerView.setMinimumHeight(height);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.recyclerView.setMinimumHeight(0);
        }

        if (header != null) {
            holder.layout_header.setVisibility(View.VISIBLE);
            try {
                // A header without the see-all text gets " - " and the see-all string in orange.
                // Example: "New" becomes "New - " followed by the orange label.
                if (!header.contains(holder.layout_header.getResources().getString(R.string.see_all))) {
                    holder.TV_title.setText(header + " - ");
                    holder.TV_title.append(colorText(holder.layout_header.getContext(), holder.layout_header.getContext().getString(R.string.see_all), holder.TV_title.getContext().getResources().getColor(R.color.orange)));
                } else {
                    // A header that already has it colors everything after the first dash.
                    // Example: "New-See all" gives plain "New-" and orange "See all".
                    if (header.contains("-")) {
                        holder.TV_title.setText(header.substring(0, header.indexOf("-") + 1));
                        holder.TV_title.append(colorText(holder.layout_header.getContext(), header.substring(header.indexOf("-") + 1, header.length()), holder.TV_title.getContext().getResources().getColor(R.color.orange)));
                    } else {
                        holder.TV_title.setText(header);
                    }
                }
            } catch (Exception ex) {
                // Any failure while building the styled text falls back to the plain header.
                holder.TV_title.setText(header);
            }

            // Only the title is clickable, and it reports the whole block.
            holder.TV_title.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(items, view);
                }
            });
        } else {
            holder.layout_header.setVisibility(View.GONE);
        }

        // The third argument reverses the layout. Returning false from canScrollVertically keeps
        // vertical drags from being scrolled by this list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(holder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, true) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Lets the outer list prefetch four nested items before this row comes on screen.
        mLayoutManager.setInitialPrefetchItemCount(4);
        holder.recyclerView.setLayoutManager(mLayoutManager);
        // Runs after the adapter and layout manager are attached.
        populateItems(items);
    }

    @Override
    public void onClick(Item item, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getLink().getInternalUrlData());

        if (item.getLink().getType().equals(ContentType.FlexiPage.toString())) {
            FragmentLoader fragmentNavigator = new FragmentLoader(holder.TV_title.getContext(), fragmentManager);
            fragmentNavigator.loadFragment(new HomeFragment(), true, bundle);
        } else if (item.getLink().getType().equals(ContentType.ProductListPage.toString())) {
            bundle.putString("item", new Gson().toJson(item));
            FragmentLoader fragmentNavigator = new FragmentLoader(holder.TV_title.getContext(), fragmentManager);
            fragmentNavigator.loadFragment(new ProductListFragment(), true, bundle);
        } else if (item.getLink().getType().equals(ContentType.ExternalLink.toString())) {
            // The catch also covers a null itemClickListener, whose exception is printed and
            // dropped.
            try {
                itemClickListener.onExternalLinkClick(item.getLink().getExternalUrl());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(Product product, View view) {
        if (fragmentManager != null) {
            if (type.equals(ContentType.ProductSet.toString())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", product.getId());
                FragmentLoader fragmentNavigator = new FragmentLoader(holder.TV_title.getContext(), fragmentManager);
                fragmentNavigator.loadFragment(new ProductDetailsFragment(), true, bundle);
            }
        }
    }

    @Override
    public void onClick(Tile tile, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", tile.getLink().getInternalUrlData());

        if (tile.getLink().getType().equals(ContentType.FlexiPage.toString())) {
            FragmentLoader fragmentNavigator = new FragmentLoader(holder.TV_title.getContext(), fragmentManager);
            fragmentNavigator.loadFragment(new HomeFragment(), true, bundle);
        } else if (tile.getLink().getType().equals(ContentType.ProductListPage.toString())) {
            bundle.putString("item", new Gson().toJson(tile));
            FragmentLoader fragmentNavigator = new FragmentLoader(holder.TV_title.getContext(), fragmentManager);
            fragmentNavigator.loadFragment(new ProductListFragment(), true, bundle);
        } else if (tile.getLink().getType().equals(ContentType.ExternalLink.toString())) {
            try {
                itemClickListener.onExternalLinkClick(tile.getLink().getExternalUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setItemClickListener(HomeActionListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    public void setItems(Block f) {
        items = f;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getTypeId() {
        return 2;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public Object getItem() {
        return items;
    }

    // ------------------------------------------------------------------------
    // Populate Items
    // ------------------------------------------------------------------------

    public final void populateItems(Block block) {
        itemList = new ArrayList<>();
        // If the items field is null, nothing is built and the new adapter gets no items.
        if (items != null) {
            if (type.equals(ContentType.ProductSet.toString())) {
                // A cache hit reuses the cards built for this block id and hides the spinner at
                // once.
                if (homeItemsPerProductSet != null && homeItemsPerProductSet.get(block.getId()) != null) {
                    itemList = homeItemsPerProductSet.get(block.getId());
                    // The cached cards may have been made by a row of an earlier screen (a reply
                    // that came after it closed): their clicks now go to this row.
                    for (HomeItem card : itemList) ((ProductCardHolder) card).setItemClickListener(this);
                    holder.progressBar.setVisibility(View.GONE);
                } else {
                    ShopApi apiClient = ShopApi.getInstance(holder.itemView.getContext());
                    // Captures this bind's list so the reply can tell whether the row was rebound
                    // while the request ran.
                    List<HomeItem> requestList = itemList;
                    apiClient.getProductSetById(block.getProductSetId(), block.getMaximumProductsToShow(), (error, response) -> {
                        // A reply for an earlier bind of this row is ignored.
                        if (requestList != itemList) {
                            return;
                        }
                        // For a current reply the spinner is hidden whether or not the reply is
                        // OK.
                        holder.progressBar.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        if (holder.itemView.getContext() == null) {
                            return;
                        }
                        // Cards are appended to itemList and the list is cached under the block
                        // id. A failed reply caches nothing, so the next bind requests again.
                        if (response != null && ApiResponse.isResponseOk(error, response)) {
                            for (ProductLine2 productLine : response.getResult().getProductSet()) {
                                addProductSet(productLine);
                            }
                            if (homeItemsPerProductSet == null) {
                                homeItemsPerProductSet = new HashMap<>();
                            }
                            homeItemsPerProductSet.put(block.getId(), itemList);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            } else if (type.equals(ContentType.ImageAccordion.toString())) {

                for (Item item : block.getItems()) {
                    AccordionBinder binder = new AccordionBinder();
                    binder.setItems(item);
                    binder.setItemClickListener(this);
                    itemList.add(binder);
                }
            } else if (type.equals(ContentType.BannerTile.toString())) {
                for (Tile tile : block.getTiles()) {
                    ProductImageBinder binder = new ProductImageBinder();
                    binder.setItems(tile);
                    binder.setItemClickListener(this);
                    itemList.add(binder);
                }
            }

            // On a cache miss for a product set, this is the still-empty list that the reply later
            // fills.
            adapter.setItems(itemList);
        }
    }

    /**
     * Each card sends its clicks to this section's onClick(Product).
     */
    public final void addProductSet(ProductLine2 product) {
        ProductCardHolder binder = new ProductCardHolder();
        binder.setItems(product);
        binder.setItemClickListener(this);
        itemList.add(binder);
    }

    /**
     * One foreground span covers every character of the text.
     */
    public final Spannable colorText(Context context, CharSequence text, int color) {
        Spannable str = new SpannableString(text);
        str.setSpan(new ForegroundColorSpan(color), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * onClick receives the whole section block from a header tap. onExternalLinkClick receives the
     * external URL of a tapped item or tile.
     */
    public interface HomeActionListener {

        void onClick(Block item, View view);

        void onExternalLinkClick(String link);
    }
}
