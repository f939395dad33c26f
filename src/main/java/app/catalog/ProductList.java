/*
 * Gson model of a product list page that adds Id, Title and Header to the fields ListPageConfig
 * maps. The getters return the parsed fields unchanged, so a key missing from the JSON reads as
 * null.
 */
package app.catalog;

import app.data.ListPageConfig;
import app.model.Block;

import java.util.List;

/**
 * The product list of a list page: the list page settings with the list's own id and title, and
 * the content blocks shown above the products.
 */
public class ProductList extends ListPageConfig {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Id")
    public String id;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Title")
    public String title;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Header")
    public List<Block> header;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Block> getHeader() {
        return header;
    }
}
