package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model that pairs a page type string with its content, which is deserialised directly into a
 * typed ContentPage with its blocks.
 */
public class PageContentModel {
    @Expose
    @SerializedName("PageContent")
    public ContentPage pageContent;
    @Expose
    @SerializedName("PageType")
    public String pageType;

    public ContentPage getPageContent() {
        return pageContent;
    }

    public void setPageContent(ContentPage pageContent) {
        this.pageContent = pageContent;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }


}
