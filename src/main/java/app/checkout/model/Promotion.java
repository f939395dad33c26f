/*
 * Holds a promotion's title, code and price as parsed by Gson; BasketSummary exposes one through
 * getPromotion.
 */
package app.checkout.model;

public class Promotion {

    /**
     * Boxed Integer, so a promotion without a Price gives null here rather than 0.
     */
    @com.google.gson.annotations.SerializedName("Price")
    @com.google.gson.annotations.Expose
    public Integer price;
    @com.google.gson.annotations.SerializedName("Title")
    @com.google.gson.annotations.Expose
    public String title;
    /**
     * Kept exactly as received; no trimming or case change happens here.
     */
    @com.google.gson.annotations.SerializedName("PromotionCode")
    @com.google.gson.annotations.Expose
    public String promotionCode;

    public Integer getPrice() {
        return price;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getTitle() {
        return title;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
