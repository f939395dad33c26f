package app.model;

import app.annotation.ApiField;
import app.annotation.JsonName;

/**
 * Same JSON keys as PageObject, but PageContent is bound to ContentPage here.
 */
public class PageContentModel {
    @ApiField
    @JsonName("PageContent")
    public ContentPage pageContent;
    @ApiField
    @JsonName("PageType")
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
