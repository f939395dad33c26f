package app.checkout.model;

public class Promotion {

    /**
     * Price is a boxed Integer, so it has no fractional part. It is null when unset, and unboxing
     * null throws NullPointerException.
     */
    @SRA.OJW_2("Price")
    @SRA.NZV
    public Integer price;
    @SRA.OJW_2("Title")
    @SRA.NZV
    public String title;
    @SRA.OJW_2("PromotionCode")
    @SRA.NZV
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
