/*
 * Gson-bound facet filter: the JSON keys Facets and MultiSelect map to a list of FacetValue and a
 * nullable Boolean, each read and written through plain accessors.
 */
package app.catalog;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacetFilter {

  @Expose
  @SerializedName("Facets")
  public List<FacetValue> facets = null;
  @Expose
  @SerializedName("MultiSelect")
  public Boolean multiSelect;

  public FacetFilter() {
  }

  public List<FacetValue> getFacets() {
    return this.facets;
  }

  public Boolean getMultiSelect() {
    return this.multiSelect;
  }

  public void setFacets(List<FacetValue> value) {
    this.facets = value;
  }

  public void setMultiSelect(Boolean value) {
    this.multiSelect = value;
  }

}
