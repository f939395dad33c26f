/*
 * Maps content-block, page and push-message kinds to the string identifiers they carry. name holds
 * that string and toString returns it. equalsName compares exactly and case-sensitively, so an
 * incoming identifier must match character for character.
 */
package app.ui2;

public enum ContentType {

    Slider("Sana.Commerce.Content.Blocks.SlidesContentBlock")
    ,ImageTile("Sana.Commerce.Content.Blocks.ImageTilesContentBlock")
    ,ImageAccordion("Sana.Commerce.Content.Blocks.AccordionContentBlock")
    ,ProductSet("Sana.Commerce.Content.Blocks.ProductSetContentBlock")
    ,BannerTile("Sana.Commerce.Content.Blocks.BannerTilesContentBlock")

    ,FlexiPage("FlexiPage")
    ,ProductListPage("ProductListPage")
    ,ExternalLink("ExternalLink")
    ,ProductPage("ProductDetails")
    ,System_NotFound("System_NotFound")
    ,Search("Search")

    ,PushInfo("Info")
    ,PushDiscountCode("DiscountCode")
    ,PushEditProdile("EditProfile")
    ,PushBasket("Basket")
    ,PushFavorites("Favorites")
    ,OpenUrl("Url")
    ,OpenInBrowser("OpenInBrowser")
    ,AppReview("AppReview");


    public final String name;

    ContentType(String s) {
        name = s;
    }

    public boolean equalsName(String otherName) {
        // A null argument gives false, because name is set for every constant.
        return name.equals(otherName);
    }

    @Override
    public String toString() {
        return this.name;
    }

}
