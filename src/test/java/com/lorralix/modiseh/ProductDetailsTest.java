/*
 * Opens products from a home tile's list and checks what their pages show and do. openProduct
 * scrolls the list until the wanted card is on screen, taps its top layout, waits for the product
 * code line and returns the product activity. The first test walks the variant dialog, the specs
 * and description screens, the image zoom dialog and a related product. The second checks a
 * sold-out product and the basket and home shortcuts.
 */
package com.lorralix.modiseh;

import static com.lorralix.modiseh.CatalogueScreen.click;
import static com.lorralix.modiseh.CatalogueScreen.dialog;
import static com.lorralix.modiseh.CatalogueScreen.shows;
import static com.lorralix.modiseh.CatalogueScreen.tap;
import static com.lorralix.modiseh.CatalogueScreen.tapInRow;
import static com.lorralix.modiseh.CatalogueScreen.texts;
import static com.lorralix.modiseh.CatalogueScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A product page opened from a category list, its dialogs and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    static Activity openProduct(String tile, String count, String title, String code) {
        AppHost.startMain();
        tap(tile);
        waitFor(count);
        RecyclerView list = AppHost.current().findViewById(R.id.recyclerView);
        // The list scrolls 100 px before each check, so even a card already on screen is moved a
        // little; the condition both acts and tests.
        AppHost.until(title + " in view", 10_000, () -> {
            list.scrollBy(0, 100);
            return shows(title);
        });
        // The tap goes to the card's top_layout in the row with the title.
        tapInRow(title, R.id.top_layout);
        waitFor(code);
        return AppHost.current();
    }

    @Test
    public void thePageShowsPriceVariantsSpecsDescriptionZoomAndRelated() {
        Activity main = openProduct("زنانه", "۹ محصول", "مانتو کتان بلند", "کد محصول:1001");
        // Checks the sale price, the list price, the rounded discount and a rating star. 2,450,000
        // of 2,900,000 is 450,000 off, about 15.5 %, shown as 16.
        assertTrue(texts().containsAll(List.of("مانتو کتان بلند", "۲,۴۵۰,۰۰۰ ریال", "۲,۹۰۰,۰۰۰ ریال", "-۱۶%", "★")));

        // variants: the sold-out size is ignored, an orderable one is chosen
        click(R.id.Btn_select_color);
        AppHost.idle(300);
        // These are the dialog's texts only, since a showing dialog takes over root().
        assertEquals(List.of("S", "M", "L", "XL"), texts());
        tap("L");
        AppHost.idle(300);
        // Tapping the sold-out size L leaves the dialog open.
        assertNotNull("still choosing", dialog());
        tap("M");
        AppHost.idle(300);
        assertNull(dialog());
        // The chosen size replaces the button's label.
        assertEquals("M", ((TextView) main.findViewById(R.id.Btn_select_color)).getText().toString());

        click(R.id.layout_attributs);
        waitFor("جنس");
        assertTrue(texts().containsAll(List.of("کتان", "قد", "بلند")));
        click(R.id.TV_back);
        AppHost.idle(300);

        click(R.id.layout_description);
        // The expected description is read from the server's product 1001.
        waitFor(AppHost.server.catalog.products.get("1001").description);
        dialog().onBackPressed();
        AppHost.idle(300);

        // a tap on the second image opens the zoom pager there
        ViewPager slider = ((SliderView) main.findViewById(R.id.imageSlider)).pager;
        assertEquals(3, slider.getAdapter().getCount());
        slider.setCurrentItem(1);
        AppHost.idle(300);
        // The pager's child at index 1 is clicked; the zoom pager must then open at item 1 with
        // all three images.
        slider.getChildAt(1).performClick();
        AppHost.idle(500);
        ViewPager zoom = dialog().findViewById(R.id.view_pager);
        assertEquals(3, zoom.getAdapter().getCount());
        assertEquals(1, zoom.getCurrentItem());
        click(R.id.closeBtn);
        AppHost.idle(300);

        // The cover image of a related card opens that product.
        tapInRow("مانتو جین کوتاه", R.id.IV_Cover);
        waitFor("کد محصول:1002");
        Activity page = AppHost.current();
        // isShown is false when the view or any ancestor is not visible.
        assertFalse("no offer", page.findViewById(R.id.fontIcon_offer).isShown());
        assertFalse("no discount", page.findViewById(R.id.TV_discount).isShown());
    }

    @Test
    public void basketAndHomeShortcutsAndASoldOutProduct() {
        openProduct("عطر و ادکلن", "۳ محصول", "عطر جیبی مسافرتی", "کد محصول:1020");
        // A sold-out product shows not available in place of add to basket.
        assertTrue(shows(AppHost.current().getString(R.string.not_available)));
        assertFalse(shows(AppHost.current().getString(R.string.add_to_basket)));
        assertFalse("no sizes to choose", shows(AppHost.current().getString(R.string.choose)));

        // The basket shortcut opens an empty basket, since nothing was added.
        click(R.id.transparent_basket_layout);
        waitFor(AppHost.current().getString(R.string.basket_empty));
        AppHost.current().onBackPressed();
        waitFor("کد محصول:1020");
        // The home shortcut returns to the home screen.
        click(R.id.transparent_layout_home);
        waitFor("پرفروش‌ترین‌ها - مشاهده همه");
    }
}
