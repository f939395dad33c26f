package app.catalog;

import serialization.ApiField;
import serialization.JsonName;

/**
 * Holds one selection block from the payload. All fields are boxed, so a missing
 * RelevanceAvailable reads as null, not false.
 */
public class SelectionState {

  /**
   * The field can't be named default, a Java keyword. The wire name and getDefault keep the
   * external name.
   */
  @ApiField
  @JsonName("Default")
  public String defaultValue;
  @ApiField
  @JsonName("RelevanceAvailable")
  public Boolean relevanceAvailable;
  @ApiField
  @JsonName("Selected")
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
