package app.data;

import app.catalog.FacetFilter;
import app.catalog.ListItem;
import app.catalog.PageSettings;
import app.catalog.SelectionState;

import java.util.List;

/**
 * Every field is public and starts as null. The getters return the stored references, so changes
 * made through a returned FacetFilter, PageSettings or SelectionState affect this object.
 */
public class ListPageConfig {

    @SRA.NZV
    @SRA.OJW_2("DefaultViewMode")
    public String defaultViewMode;

    @SRA.NZV
    @SRA.OJW_2("Facets")
    public FacetFilter facets;

    @SRA.NZV
    @SRA.OJW_2("Keywords")
    public String keywords;

    /**
     * Unlike the list fields in SearchFilter and VoiceList, this one starts as null. getListItems
     * returns null until it is set, so callers must check before iterating.
     */
    @SRA.NZV
    @SRA.OJW_2("ListItems")
    public List<ListItem> listItems = null;

    @SRA.NZV
    @SRA.OJW_2("Loading")
    public PageSettings loading;

    @SRA.NZV
    @SRA.OJW_2("PagingType")
    public String pagingType;

    @SRA.NZV
    @SRA.OJW_2("Sorting")
    public SelectionState sorting;

    @SRA.NZV
    @SRA.OJW_2("ViewMode")
    public String viewMode;

    /**
     * Boxed, so it can be null; unboxing an unset value throws NullPointerException.
     */
    @SRA.NZV
    @SRA.OJW_2("ViewModeSwitchEnabled")
    public Boolean viewModeSwitchEnabled;

    public String getDefaultViewMode() {
        return defaultViewMode;
    }

    public FacetFilter getFacets() {
        return facets;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<ListItem> getListItems() {
        return listItems;
    }

    public PageSettings getLoading() {
        return loading;
    }

    public String getPagingType() {
        return pagingType;
    }

    public SelectionState getSorting() {
        return sorting;
    }

    public String getViewMode() {
        return viewMode;
    }

    public Boolean getViewModeSwitchEnabled() {
        return viewModeSwitchEnabled;
    }



    public void setDefaultViewMode(String defaultViewMode) {
        this.defaultViewMode = defaultViewMode;
    }

    public void setFacets(FacetFilter facets) {
        this.facets = facets;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setListItems(List<ListItem> listItems) {
        this.listItems = listItems;
    }

    public void setLoading(PageSettings loading) {
        this.loading = loading;
    }

    public void setPagingType(String pagingType) {
        this.pagingType = pagingType;
    }

    public void setSorting(SelectionState sorting) {
        this.sorting = sorting;
    }

    public void setViewMode(String viewMode) {
        this.viewMode = viewMode;
    }

    public void setViewModeSwitchEnabled(Boolean viewModeSwitchEnabled) {
        this.viewModeSwitchEnabled = viewModeSwitchEnabled;
    }

}
