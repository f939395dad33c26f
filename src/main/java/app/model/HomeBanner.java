package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one home-page banner: image paths, captions, button text, text placement and
 * colour, a navigation link, and segment targeting, exposed through plain getters and setters.
 * Each mobile text field is a String, while its desktop counterpart is an Object.
 */
public class HomeBanner {

  @Expose
  @SerializedName("Id")
  public String id;
  @Expose
  @SerializedName("ImagePath")
  public String imagePath;
  @Expose
  @SerializedName("MobileImagePath")
  public String mobileImagePath;
  /**
   * As an Object, this accepts any JSON shape, such as null, a string or a nested object, and Gson
   * yields a String or its generic map. Callers must test the runtime type before use.
   */
  @Expose
  @SerializedName("Title")
  public Object title;
  @Expose
  @SerializedName("MobileTitle")
  public String mobileTitle;
  @Expose
  @SerializedName("Text")
  public Object text;
  @Expose
  @SerializedName("MobileText")
  public String mobileText;
  @Expose
  @SerializedName("ButtonText")
  public Object buttonText;
  @Expose
  @SerializedName("MobileButtonText")
  public String mobileButtonText;
  /**
   * The position and colour values stay raw strings; this class neither validates nor parses them.
   */
  @Expose
  @SerializedName("TextHorizontalPosition")
  public String textHorizontalPosition;
  @Expose
  @SerializedName("TextVerticalPosition")
  public String textVerticalPosition;
  @Expose
  @SerializedName("TextColor")
  public String textColor;
  /**
   * An untyped list that stays null when the key is absent, because the initialiser sets null.
   */
  @Expose
  @SerializedName("CustomerSegmentIds")
  public List<Object> customerSegmentIds = null;
  /**
   * A Boolean wrapper, so a missing key gives null, which is neither true nor false, and unboxing
   * it directly throws.
   */
  @Expose
  @SerializedName("DependentOnProductSuggestions")
  public Boolean dependentOnProductSuggestions;
  @Expose
  @SerializedName("ImageAlt")
  public String imageAlt;
  /**
   * The JSON key NameOfBlock feeds blockName. The Java field can be renamed freely as long as the
   * annotation keeps that key.
   */
  @Expose
  @SerializedName("NameOfBlock")
  public String blockName;
  /**
   * A nested object that Gson builds as a NavigationLink through that type's own mappings.
   */
  @Expose
  @SerializedName("Link")
  public NavigationLink link;
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public String getMobileImagePath() {
    return mobileImagePath;
  }

  public void setMobileImagePath(String mobileImagePath) {
    this.mobileImagePath = mobileImagePath;
  }

  public Object getTitle() {
    return title;
  }

  public void setTitle(Object title) {
    this.title = title;
  }

  public String getMobileTitle() {
    return mobileTitle;
  }

  public void setMobileTitle(String mobileTitle) {
    this.mobileTitle = mobileTitle;
  }

  public Object getText() {
    return text;
  }

  public void setText(Object text) {
    this.text = text;
  }

  public String getMobileText() {
    return mobileText;
  }

  public void setMobileText(String mobileText) {
    this.mobileText = mobileText;
  }

  public Object getButtonText() {
    return buttonText;
  }

  public void setButtonText(Object buttonText) {
    this.buttonText = buttonText;
  }

  public String getMobileButtonText() {
    return mobileButtonText;
  }

  public void setMobileButtonText(String mobileButtonText) {
    this.mobileButtonText = mobileButtonText;
  }

  public String getTextHorizontalPosition() {
    return textHorizontalPosition;
  }

  public void setTextHorizontalPosition(String textHorizontalPosition) {
    this.textHorizontalPosition = textHorizontalPosition;
  }

  public String getTextVerticalPosition() {
    return textVerticalPosition;
  }

  public void setTextVerticalPosition(String textVerticalPosition) {
    this.textVerticalPosition = textVerticalPosition;
  }

  public String getTextColor() {
    return textColor;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  public List<Object> getCustomerSegmentIds() {
    return customerSegmentIds;
  }

  public void setCustomerSegmentIds(List<Object> customerSegmentIds) {
    this.customerSegmentIds = customerSegmentIds;
  }

  public Boolean getDependentOnProductSuggestions() {
    return dependentOnProductSuggestions;
  }

  public void setDependentOnProductSuggestions(Boolean dependentOnProductSuggestions) {
    this.dependentOnProductSuggestions = dependentOnProductSuggestions;
  }

  public String getImageAlt() {
    return imageAlt;
  }

  public void setImageAlt(String imageAlt) {
    this.imageAlt = imageAlt;
  }

  public String getBlockName() {
    return blockName;
  }

  public void setBlockName(String blockName) {
    this.blockName = blockName;
  }

  public NavigationLink getLink() {
    return link;
  }

  public void setLink(NavigationLink link) {
    this.link = link;
  }
}
