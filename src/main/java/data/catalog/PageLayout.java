package data.catalog;

import app.codec.ApiField;
import app.codec.JsonName;

import java.util.List;

public class PageLayout {

    @JsonName("PageLayoutId")
    @ApiField
    public Object pageLayoutId;
    @JsonName("ProductId")
    @ApiField
    public String productId;
    @JsonName("MetaTitle")
    @ApiField
    public Object metaTitle;
    @JsonName("Title")
    @ApiField
    public Object title;
    @JsonName("Description")
    @ApiField
    public String description;
    @JsonName("MainNavigationId")
    @ApiField
    public Object mainNavigationId;
    @JsonName("MetaDescription")
    @ApiField
    public Object metaDescription;
    /**
     * List elements are untyped Objects, and the list starts as null rather than empty. The same
     * holds for footer.
     */
    @JsonName("Middle")
    @ApiField
    public List<Object> middle = null;
    @JsonName("Footer")
    @ApiField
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
