/*
 * Sort selection bound by Gson from the keys Default, RelevanceAvailable and Selected, each held
 * as given.
 */
package app.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectionState {

  /**
   * default is a Java keyword, so the key Default is bound to defaultValue, and the accessors are
   * named getDefault and setDefault.
   */
  @Expose
  @SerializedName("Default")
  public String defaultValue;
  @Expose
  @SerializedName("RelevanceAvailable")
  public Boolean relevanceAvailable;
  @Expose
  @SerializedName("Selected")
  public String selected;

  public String getDefault() {
    return this.defaultValue;
  }

  public Boolean getRelevanceAvailable() {
    return this.relevanceAvailable;
  }

  public String getSelected() {
    return this.selected;
  }

  public void setDefault(String value) {
    this.defaultValue = value;
  }

  public void setRelevanceAvailable(Boolean value) {
    this.relevanceAvailable = value;
  }

  public void setSelected(String value) {
    this.selected = value;
  }

}
