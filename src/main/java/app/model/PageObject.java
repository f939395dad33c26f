package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Uses the same two JSON keys as PageContentModel, but the content is an Object. Gson therefore
 * yields a generic map tree whatever the page type.
 */
public class PageObject {
    @Expose
    @SerializedName("PageContent")
    public Object pageContent;
    @Expose
    @SerializedName("PageType")
    public String pageType;

    public Object getPageContent() {
        return pageContent;
    }

    public void setPageContent(Object pageContent) {
        this.pageContent = pageContent;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

}
