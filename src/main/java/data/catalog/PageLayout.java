/*
 * Gson mapping for a page layout record: each public field is filled from the JSON key named in
 * its SerializedName annotation, and the getters and setters read and write those fields with no
 * checks. Nothing here parses or validates the values.
 */
package data.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageLayout {

    /**
     * Fields typed Object take whatever JSON value arrives; with Gson's default settings a string
     * stays a String, a number becomes a Double and an object becomes a map, so callers must check
     * the type before casting.
     */
    @SerializedName("PageLayoutId")
    @Expose
    public Object pageLayoutId;
    @SerializedName("ProductId")
    @Expose
    public String productId;
    @SerializedName("MetaTitle")
    @Expose
    public Object metaTitle;
    @SerializedName("Title")
    @Expose
    public Object title;
    @SerializedName("Description")
    @Expose
    public String description;
    @SerializedName("MainNavigationId")
    @Expose
    public Object mainNavigationId;
    @SerializedName("MetaDescription")
    @Expose
    public Object metaDescription;
    /**
     * Both lists start as null and stay null when the key is missing from the JSON, so getMiddle
     * and getFooter can return null rather than an empty list.
     */
    @SerializedName("Middle")
    @Expose
    public List<Object> middle = null;
    @SerializedName("Footer")
    @Expose
    public List<Object> footer = null;

    public String getDescription() {
        return description;
    }

    public List<Object> getFooter() {
        return footer;
    }

    public Object getMainNavigationId() {
        return mainNavigationId;
    }

    public Object getMetaDescription() {
        return metaDescription;
    }

    public Object getMetaTitle() {
        return metaTitle;
    }

    public List<Object> getMiddle() {
        return middle;
    }

    public Object getPageLayoutId() {
        return pageLayoutId;
    }

    public String getProductId() {
        return productId;
    }

    public Object getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFooter(List<Object> footer) {
        this.footer = footer;
    }

    public void setMainNavigationId(Object mainNavigationId) {
        this.mainNavigationId = mainNavigationId;
    }

    public void setMetaDescription(Object metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setMetaTitle(Object metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setMiddle(List<Object> middle) {
        this.middle = middle;
    }

    public void setPageLayoutId(Object pageLayoutId) {
        this.pageLayoutId = pageLayoutId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

}
