/*
 * Shows a block of items as a nested two-column grid inside the home list. Callers set the block,
 * tile flag, header, product models, fragment manager and link listener. Then setup casts the view
 * holder and runs initViews, which builds a HomeAdapter and a grid layout and fills them through
 * loadItems. In tile mode each Tile becomes an ImageTileBinder with this object as its click
 * listener. onClick then routes by link type to a home page, a product list or the external-link
 * listener.
 */
package app.ui.holder;

import app.font.FragmentLoader;

import app.model.Tile;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import app.ui2.EndlessScrollListener;
import app.ui2.ContentType;

import app.catalog.ListItem;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.viewholders.NestedListHolder;

import app.model.Block;

import app.ui.HomeFragment;
import app.ui.ProductListFragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.utils.view.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ProductGridHolder implements HomeItem , ImageTileBinder.TileClickListener {
    public NestedListHolder holder;
    public Block items;
    public List<ListItem> productModels;
    public FragmentManager fragmentManager;
    public HomeAdapter adapter;
    public RtlGridLayoutManager layoutManager;
    public List<HomeItem> rows;
    public EndlessScrollListener loadMoreListener;
    public GridLinkClickListener linkListener;
    public String header = null;
    public boolean tile = false;

    @Override
    public Object getItem() {
        return items;
    }

    @Override
    public int getTypeId() {
        return 4;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder  = (NestedListHolder) holder;
        if(this.holder!=null){
            initViews();
        }
    }

    public final void initViews() {
        adapter = new HomeAdapter(holder.recyclerView.getContext());
        holder.recyclerView.setAdapter(adapter);
        // Two columns; canScrollVertically is forced to return true for this grid.
        layoutManager = new RtlGridLayoutManager(holder.recyclerView.getContext(),2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager. setInitialPrefetchItemCount(6);
        holder.recyclerView.setLayoutManager(layoutManager);
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
            }
        };
        holder.recyclerView.setNestedScrollingEnabled(true);
        // Each grid gets its own new RecycledViewPool, so its item views are not shared with other
        // lists.
        holder.recyclerView.setRecycledViewPool(new RecyclerView. RecycledViewPool());
        holder.recyclerView.addOnScrollListener(loadMoreListener);
        // Without a header the whole header layout is hidden, not just its text.
        if (header != null) {
            holder.TV_title.setText(header);
        } else {
            holder.layout_header.setVisibility(View.GONE);
        }
        loadItems(items);

    }

    public final void loadItems(Block model) {
        // rows is rebuilt from scratch on each call and always handed to the adapter, so an empty
        // result clears the grid. The adapter must already exist, which initViews ensures by
        // creating it first.
        rows = new ArrayList<>();
        // A non-null block takes precedence over productModels. A block with tile false, or with
        // no tiles, yields an empty grid even when productModels is set. Product models are shown,
        // one ProductCardHolder2 each, only when no block was given.
        if(model!=null) {
            if (tile && model.getTiles() != null) {
                for (Tile item : model.getTiles()) {
                    ImageTileBinder binder = new ImageTileBinder();
                    binder.setItems(item);
                    binder.setItemClickListener(this);
                    rows.add(binder);
                }
            }
        }else if(productModels!=null){
            for (ListItem item : productModels) {
                ProductCardHolder2 binder = new ProductCardHolder2();
                binder.setItems(item);
                rows.add(binder);
            }
        }
        adapter.setItems(rows);
    }

    @Override
    public void onClick(Tile item, View view) {
        Bundle b = new Bundle();
        // Routing matches the banner slider. "id" carries the internal url data, and a product
        // list page also gets the tile as JSON under "item".
        b.putString("id", item.getLink().getInternalUrlData());
        if(item.getLink().getType().equals(ContentType.FlexiPage.toString())){
            // FragmentLoader uses the title view's context together with fragmentManager, which
            // must be set before a tile is tapped.
            FragmentLoader navigator = new FragmentLoader(holder.TV_title.getContext(), fragmentManager);
            navigator.loadFragment(new HomeFragment(), true,b);
        }else if(item.getLink().getType().equals(ContentType.ProductListPage.toString())){
            b.putString("item", new Gson().toJson(item));
            FragmentLoader navigator = new FragmentLoader(holder.TV_title.getContext(), fragmentManager);
            navigator.loadFragment(new ProductListFragment(), true,b);
        }else if(item.getLink().getType().equals(ContentType.ExternalLink.toString())){
            // An exception from the external-link listener call is printed, not thrown. A link
            // type matching no branch does nothing.
            try {
                linkListener.onGridExternalLinkClick(item.getLink().getExternalUrl());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    public void setItems(Block item){
        this.items = item;
    }

    public void setProductId(String id) {

    }

    public void setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    public void setProductModels(List<ListItem> productModels) {
        this.productModels = productModels;
    }

    public void setHeader(String string) {
        this.header = string;
    }

    public void setTile(boolean isTile) {
        this.tile = isTile;
    }


    public void setItemClickListener(GridLinkClickListener listener){
        linkListener = listener;
    }

    public interface GridLinkClickListener{
        void onGridExternalLinkClick(String link);
    }
}
