/*
 * Gson binds the keys Field and Ascending here; because ascending is a primitive boolean, an
 * object without that key reads as false rather than null.
 */
package app.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SortOrder {

  @Expose
  @SerializedName("Ascending")
  public boolean ascending;
  @Expose
  @SerializedName("Field")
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
