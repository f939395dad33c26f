package app.catalog;

import serialization.ApiField;
import serialization.JsonName;

public class SortOrder {

  /**
   * This field is primitive, so when no value is assigned it stays false, which means descending.
   */
  @ApiField
  @JsonName("Ascending")
  public boolean ascending;
  @ApiField
  @JsonName("Field")
  public String field;

  public String getField() {
    return this.field;
  }

  public boolean isAscending() {
    return this.ascending;
  }

  public void setAscending(boolean value) {
    this.ascending = value;
  }

  public void setField(String value) {
    this.field = value;
  }

}
