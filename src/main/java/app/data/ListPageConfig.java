/*
 * Carries the settings of one list page as Gson reads them: keyword, view mode and paging strings,
 * nested facet, loading and sorting objects, and the items to show. Every field is public and has
 * a getter and setter that read or write it with no checks, so both access paths see the same
 * state.
 */
package app.data;

import app.catalog.FacetFilter;
import app.catalog.ListItem;
import app.catalog.PageSettings;
import app.catalog.SelectionState;

import java.util.List;

public class ListPageConfig {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DefaultViewMode")
    public String defaultViewMode;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Facets")
    public FacetFilter facets;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Keywords")
    public String keywords;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ListItems")
    public List<ListItem> listItems = null;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Loading")
    public PageSettings loading;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PagingType")
    public String pagingType;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Sorting")
    public SelectionState sorting;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ViewMode")
    public String viewMode;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ViewModeSwitchEnabled")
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

    /**
     * Returns the stored reference, not a copy, so changes made through it alter this object's
     * list.
     */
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

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getListItems.
     */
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
