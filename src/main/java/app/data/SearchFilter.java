/*
 * Groups the search criteria, which are facet queries, a price range, a sort option and a view
 * mode, each readable and replaceable through accessors.
 */
package app.data;

import app.model.Facet;
import app.model.SortOption;

import java.util.ArrayList;
import java.util.List;

public class SearchFilter {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("queries")
    public List<Facet> queries = new ArrayList<>();

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("maxprice")
    public Integer maxprice = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SortOption")
    public SortOption sortOption;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("minprice")
    public Integer minprice = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("viewmode")
    public String viewmode;

    public Integer getMaxprice() {
        return maxprice;
    }

    public Integer getMinprice() {
        return minprice;
    }

    public List<Facet> getQueries() {
        return queries;
    }

    public SortOption getSortOption() {
        return sortOption;
    }

    public String getViewmode() {
        return viewmode;
    }


    public void setMaxprice(Integer maxprice) {
        this.maxprice = maxprice;
    }

    public void setMinprice(Integer minprice) {
        this.minprice = minprice;
    }

    public void setQueries(List<Facet> queries) {
        this.queries = queries;
    }

    public void setSortOption(SortOption sortOption) {
        this.sortOption = sortOption;
    }

    public void setViewmode(String viewmode) {
        this.viewmode = viewmode;
    }

}
