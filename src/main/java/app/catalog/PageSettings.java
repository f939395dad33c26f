package app.catalog;

import serialization.ApiField;
import serialization.JsonName;

/**
 * Paging block. Index, size and total count are boxed and may each be null. Nothing here derives a
 * page count or checks the index against the total.
 */
public class PageSettings {

  /**
   * OriginalUrl and Url are separate values, and neither is derived from the other here.
   */
  @ApiField
  @JsonName("OriginalUrl")
  public String originalUrl;
  @ApiField
  @JsonName("PageIndex")
  public Integer pageIndex;
  @ApiField
  @JsonName("PageSize")
  public Integer pageSize;
  @ApiField
  @JsonName("ResultsInfoSanaTextKey")
  public String resultsInfoSanaTextKey;
  @ApiField
  @JsonName("TextKey")
  public String textKey;
  @ApiField
  @JsonName("TotalCount")
  public Integer totalCount;
  @ApiField
  @JsonName("Url")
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
