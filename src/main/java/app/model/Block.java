/*
 * Holds one content block that Gson reads from JSON with capitalized keys. It carries text fields,
 * nested lists of Item, Tile and HomeBanner, two link objects, and two groups of box settings
 * (title, subtitle, text colour, background image path). Each field is public and paired with a
 * getter and setter that read or write it directly, so code using the fields and code using the
 * accessors see the same state. The only accessor with logic is getMobileTitle, which prefers
 * title over mobileTitle.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only the implicit no-arg constructor exists, so the null initializers on the list fields are the
 * starting values. A list whose key is missing from the JSON stays null, and callers must check it
 * before iterating.
 */
public class Block {

    /**
     * Typed NavigationItem, unlike link, which is a NavigationLink, so the two links are read
     * through different classes.
     */
    @SerializedName("LinkOfJoiningTelegram")
    @Expose
    public NavigationItem linkOfJoiningTelegram;

    /**
     * Segment ids are kept as List<String> here, while Item declares the same key as List<Object>.
     */
    @SerializedName("CustomerSegmentIds")
    @Expose
    public List<String> customerSegmentIds = null;

    @SerializedName("Content")
    @Expose
    public String content;

    @SerializedName("Description")
    @Expose
    public String description;

    @SerializedName("Id")
    @Expose
    public String id;

    /**
     * Slides are HomeBanner objects, a different element type from items and tiles.
     */
    @SerializedName("Slides")
    @Expose
    public List<HomeBanner> slides = null;

    @SerializedName("MobileDescription")
    @Expose
    public String mobileDescription;

    @SerializedName("MobileTitle")
    @Expose
    public String mobileTitle;

    /**
     * Boxed Integer: it is null when the key is absent, and unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("MaximumProductsToShow")
    @Expose
    public Integer maximumProductsToShow;

    @SerializedName("NameOfBlock")
    @Expose
    public String blockName;

    @SerializedName("Link")
    @Expose
    public NavigationLink link;

    /**
     * Items and tiles are separate lists, and each one stays null when its key is absent from the
     * JSON.
     */
    @SerializedName("Items")
    @Expose
    public List<Item> items = null;

    @SerializedName("Tiles")
    @Expose
    public List<Tile> tiles = null;

    @SerializedName("ProductSetId")
    @Expose
    public String productSetId;

    @SerializedName("SerendipityTitle")
    @Expose
    public String serendipityTitle;

    /**
     * Start and end times are kept as the raw JSON strings; nothing in this class parses or
     * compares them, so their format is whatever the JSON carries.
     */
    @SerializedName("SerendipityStartDatetime")
    @Expose
    public String serendipityStartDatetime;

    @SerializedName("SerendipityEndDatetime")
    @Expose
    public String serendipityEndDatetime;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the key was absent.
     */
    @SerializedName("DependentOnProductSuggestions")
    @Expose
    public Boolean dependentOnProductSuggestions;

    @SerializedName("Title")
    @Expose
    public String title;

    @SerializedName("AccordionHeight")
    @Expose
    public String accordionHeight;

    @SerializedName("TelegramBoxButtonText")
    @Expose
    public String telegramBoxButtonText;

    @SerializedName("TelegramBoxSubtitle")
    @Expose
    public String telegramBoxSubtitle;

    @SerializedName("TelegramBoxTitle")
    @Expose
    public String telegramBoxTitle;

    @SerializedName("TelegramBoxBackgroundImagePath")
    @Expose
    public String telegramBoxBackgroundImagePath;

    /**
     * Background image paths, like the text colours, are plain strings passed through without any
     * parsing.
     */
    @SerializedName("SubscriptionBoxBackgroundImagePath")
    @Expose
    public String subscriptionBoxBackgroundImagePath;

    @SerializedName("TelegramBoxTextColor")
    @Expose
    public String telegramBoxTextColor;

    @SerializedName("SubscriptionBoxTitle")
    @Expose
    public String subscriptionBoxTitle;

    @SerializedName("SubscriptionBoxSubtitle")
    @Expose
    public String subscriptionBoxSubtitle;

    @SerializedName("SubscriptionBoxTextColor")
    @Expose
    public String subscriptionBoxTextColor;

    /**
     * Declared to return Object although the field is a String; the same reference comes back, and
     * callers need a cast to use String methods on it.
     */
    public Object getAccordionHeight() {
        return accordionHeight;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getContent() {
        return content;
    }

    public List<String> getCustomerSegmentIds() {
        return customerSegmentIds;
    }

    public Boolean getDependentOnProductSuggestions() {
        return dependentOnProductSuggestions;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    public NavigationLink getLink() {
        return link;
    }

    public NavigationItem getLinkOfJoiningTelegram() {
        return linkOfJoiningTelegram;
    }

    public Integer getMaximumProductsToShow() {
        return maximumProductsToShow;
    }

    public String getMobileDescription() {
        return mobileDescription;
    }

    /**
     * Returns title whenever it is non-null with length above zero, and only otherwise falls back
     * to mobileTitle, which may itself be null. Example: title "Sale" with mobileTitle "Sale now"
     * gives "Sale", while title "" gives "Sale now". A title of a single space has length 1 and
     * still wins, since nothing trims it.
     */
    public String getMobileTitle() {
        if(title != null && title.length() > 0){
            return title;
        }
        return mobileTitle;
    }

    public String getProductSetId() {
        return productSetId;
    }

    public String getSerendipityEndDatetime() {
        return serendipityEndDatetime;
    }

    public String getSerendipityStartDatetime() {
        return serendipityStartDatetime;
    }

    public String getSerendipityTitle() {
        return serendipityTitle;
    }

    public List<HomeBanner> getSlides() {
        return slides;
    }

    public String getSubscriptionBoxBackgroundImagePath() {
        return subscriptionBoxBackgroundImagePath;
    }

    public String getSubscriptionBoxSubtitle() {
        return subscriptionBoxSubtitle;
    }

    public String getSubscriptionBoxTextColor() {
        return subscriptionBoxTextColor;
    }

    public String getSubscriptionBoxTitle() {
        return subscriptionBoxTitle;
    }

    public String getTelegramBoxBackgroundImagePath() {
        return telegramBoxBackgroundImagePath;
    }

    public String getTelegramBoxButtonText() {
        return telegramBoxButtonText;
    }

    /**
     * Returns the String field typed as Object, like getAccordionHeight.
     */
    public Object getTelegramBoxSubtitle() {
        return telegramBoxSubtitle;
    }

    public String getTelegramBoxTextColor() {
        return telegramBoxTextColor;
    }

    public String getTelegramBoxTitle() {
        return telegramBoxTitle;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    /**
     * Returns title as stored, whereas getMobileTitle puts it in place of mobileTitle.
     */
    public String getTitle() {
        return title;
    }

    public void setAccordionHeight(String accordionHeight) {
        this.accordionHeight = accordionHeight;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerSegmentIds(List<String> customerSegmentIds) {
        this.customerSegmentIds = customerSegmentIds;
    }

    public void setDependentOnProductSuggestions(Boolean dependentOnProductSuggestions) {
        this.dependentOnProductSuggestions = dependentOnProductSuggestions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setLink(NavigationLink link) {
        this.link = link;
    }

    public void setLinkOfJoiningTelegram(NavigationItem linkOfJoiningTelegram) {
        this.linkOfJoiningTelegram = linkOfJoiningTelegram;
    }

    public void setMaximumProductsToShow(Integer maximumProductsToShow) {
        this.maximumProductsToShow = maximumProductsToShow;
    }

    public void setMobileDescription(String mobileDescription) {
        this.mobileDescription = mobileDescription;
    }

    /**
     * While title is non-empty, the value set here is never returned by getMobileTitle.
     */
    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }

    public void setProductSetId(String productSetId) {
        this.productSetId = productSetId;
    }

    public void setSerendipityEndDatetime(String serendipityEndDatetime) {
        this.serendipityEndDatetime = serendipityEndDatetime;
    }

    public void setSerendipityStartDatetime(String serendipityStartDatetime) {
        this.serendipityStartDatetime = serendipityStartDatetime;
    }

    public void setSerendipityTitle(String serendipityTitle) {
        this.serendipityTitle = serendipityTitle;
    }

    public void setSlides(List<HomeBanner> slides) {
        this.slides = slides;
    }

    public void setSubscriptionBoxBackgroundImagePath(String subscriptionBoxBackgroundImagePath) {
        this.subscriptionBoxBackgroundImagePath = subscriptionBoxBackgroundImagePath;
    }

    public void setSubscriptionBoxSubtitle(String subscriptionBoxSubtitle) {
        this.subscriptionBoxSubtitle = subscriptionBoxSubtitle;
    }

    public void setSubscriptionBoxTextColor(String subscriptionBoxTextColor) {
        this.subscriptionBoxTextColor = subscriptionBoxTextColor;
    }

    public void setSubscriptionBoxTitle(String subscriptionBoxTitle) {
        this.subscriptionBoxTitle = subscriptionBoxTitle;
    }

    public void setTelegramBoxBackgroundImagePath(String telegramBoxBackgroundImagePath) {
        this.telegramBoxBackgroundImagePath = telegramBoxBackgroundImagePath;
    }

    public void setTelegramBoxButtonText(String telegramBoxButtonText) {
        this.telegramBoxButtonText = telegramBoxButtonText;
    }

    public void setTelegramBoxSubtitle(String telegramBoxSubtitle) {
        this.telegramBoxSubtitle = telegramBoxSubtitle;
    }

    public void setTelegramBoxTextColor(String telegramBoxTextColor) {
        this.telegramBoxTextColor = telegramBoxTextColor;
    }

    public void setTelegramBoxTitle(String telegramBoxTitle) {
        this.telegramBoxTitle = telegramBoxTitle;
    }

    public void setTiles(List<Tile> tiles) {
        this.tiles = tiles;
    }

    /**
     * A non-empty value here also becomes the result of getMobileTitle, overriding mobileTitle.
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
