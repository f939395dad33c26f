package app.model;

import app.annotation.ApiField;
import app.annotation.JsonName;

/**
 * Same JSON keys as PageContentModel, but PageContent is an untyped Object here, so readers must
 * check its type.
 */
public class PageObject {
    @ApiField
    @JsonName("PageContent")
    public Object pageContent;
    @ApiField
    @JsonName("PageType")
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
