/*
 * Paging data bound by Gson: each of the seven JSON keys named in @SerializedName maps to one
 * field, read and written through plain accessors. The class computes nothing from these values,
 * so page counts and bounds are left to callers.
 */
package app.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageSettings {

  @Expose
  @SerializedName("OriginalUrl")
  public String originalUrl;
  /**
   * Integer fields stay null when their key is absent, so arithmetic such as totalCount divided by
   * pageSize must check for null and for a pageSize of zero first.
   */
  @Expose
  @SerializedName("PageIndex")
  public Integer pageIndex;
  @Expose
  @SerializedName("PageSize")
  public Integer pageSize;
  @Expose
  @SerializedName("ResultsInfoSanaTextKey")
  public String resultsInfoSanaTextKey;
  @Expose
  @SerializedName("TextKey")
  public String textKey;
  @Expose
  @SerializedName("TotalCount")
  public Integer totalCount;
  @Expose
  @SerializedName("Url")
  public String url;

  public PageSettings() {
  }

  public String getOriginalUrl() {
    return this.originalUrl;
  }

  public Integer getPageIndex() {
    return this.pageIndex;
  }

  public Integer getPageSize() {
    return this.pageSize;
  }

  public String getResultsInfoSanaTextKey() {
    return this.resultsInfoSanaTextKey;
  }

  public String getTextKey() {
    return this.textKey;
  }

  public Integer getTotalCount() {
    return this.totalCount;
  }

  public String getUrl() {
    return this.url;
  }

  public void setOriginalUrl(String value) {
    this.originalUrl = value;
  }

  public void setPageIndex(Integer value) {
    this.pageIndex = value;
  }

  public void setPageSize(Integer value) {
    this.pageSize = value;
  }

  public void setResultsInfoSanaTextKey(String value) {
    this.resultsInfoSanaTextKey = value;
  }

  public void setTextKey(String value) {
    this.textKey = value;
  }

  public void setTotalCount(Integer value) {
    this.totalCount = value;
  }

  public void setUrl(String value) {
    this.url = value;
  }

}
