// Stand-in for the shop's server: the seed catalogue (catalog.json) and the JSON shapes the app's catalogue models read.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class Catalog {

    // Block and link type names as the app's ContentType enum spells them.
    public static final Map<String, String> BLOCK_NAMES = Map.of(
            "Slider", "Sana.Commerce.Content.Blocks.SlidesContentBlock",
            "ImageTile", "Sana.Commerce.Content.Blocks.ImageTilesContentBlock",
            "ImageAccordion", "Sana.Commerce.Content.Blocks.AccordionContentBlock",
            "ProductSet", "Sana.Commerce.Content.Blocks.ProductSetContentBlock",
            "BannerTile", "Sana.Commerce.Content.Blocks.BannerTilesContentBlock");
    public static final String HOME_PAGE = "68520105-5903-4D6D-9B72-666AF48435AD";
    public static final String SITE = "https://www.shop.example/";
    public static final String UNIT = "PCS";
    // Sort fields the app posts (ProductListFragment.createSortOptions).
    public static final String SORT_POPULAR = "Attribute__5637149826", SORT_NEW = "GBG_CreationDate", SORT_PRICE = "SalePrice";
    public static final String[][] FACETS = {{"Brand", "برند"}, {"Color", "رنگ"}, {"Size", "سایز"}, {"Availability", "موجودی"}};

    public static class Variant {
        public String id, title;
        public int stock;
    }

    public static class Product {
        public String id, title, brand, color, description, date;
        public long price, listPrice;
        public int popularity, stock, images;
        public Map<String, String> specs = new LinkedHashMap<>();
        public List<Variant> variants = new ArrayList<>();
        // Leaf category first, then its ancestors.
        public List<String> categoryIds = new ArrayList<>();

        public int inventory() {
            return variants.isEmpty() ? stock : variants.stream().mapToInt(v -> v.stock).sum();
        }

        public Variant variant(String id) {
            return variants.stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
        }

        public String image() {
            return "images/products/" + id + "-1.png";
        }
    }

    public static class Category {
        public String id, title, image, link;
        public Category parent;
        public List<Category> children = new ArrayList<>();
    }

    public JsonObject seed;
    public Map<String, Product> products = new LinkedHashMap<>();
    public Map<String, Category> categories = new LinkedHashMap<>();
    public List<Category> roots = new ArrayList<>();
    public Map<String, JsonObject> pages = new LinkedHashMap<>(), productSets = new LinkedHashMap<>();
    public int pageSize = 8;

    public Catalog(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("categories"))
            roots.add(readCategory(e.getAsJsonObject(), null));
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject j = e.getAsJsonObject();
            Product p = new Product();
            p.id = s(j, "id");
            p.title = s(j, "title");
            p.brand = s(j, "brand");
            p.color = s(j, "color");
            p.description = s(j, "desc");
            p.date = s(j, "date");
            p.price = j.get("price").getAsLong();
            p.listPrice = j.get("list").getAsLong();
            p.popularity = j.get("pop").getAsInt();
            p.images = j.get("images").getAsInt();
            p.stock = j.has("stock") ? j.get("stock").getAsInt() : 0;
            for (Map.Entry<String, JsonElement> spec : j.getAsJsonObject("specs").entrySet())
                p.specs.put(spec.getKey(), spec.getValue().getAsString());
            if (j.has("sizes"))
                for (Map.Entry<String, JsonElement> size : j.getAsJsonObject("sizes").entrySet()) {
                    Variant v = new Variant();
                    v.id = p.id + "-" + size.getKey();
                    v.title = size.getKey();
                    v.stock = size.getValue().getAsInt();
                    p.variants.add(v);
                }
            for (Category c = categories.get(s(j, "cat")); c != null; c = c.parent)
                p.categoryIds.add(c.id);
            products.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("pages"))
            pages.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("productSets"))
            productSets.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    /** Reads catalog.json, which sits beside this class on the (test) class path. */
    public static JsonObject loadSeed() {
        try (InputStream in = Catalog.class.getResourceAsStream("catalog.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shopstub/catalog.json not on the class path", e);
        }
    }

    Category readCategory(JsonObject j, Category parent) {
        Category c = new Category();
        c.id = s(j, "id");
        c.title = s(j, "title");
        c.image = j.has("image") ? s(j, "image") : "images/categories/" + c.id + ".png";
        c.link = j.has("link") ? s(j, "link") : "ProductListPage:" + c.id;
        c.parent = parent;
        categories.put(c.id, c);
        if (j.has("children"))
            for (JsonElement e : j.getAsJsonArray("children"))
                c.children.add(readCategory(e.getAsJsonObject(), c));
        return c;
    }

    // ------------------------------------------------------------------ JSON helpers

    /** Builds an object from key/value pairs; values may be JSON elements, strings, numbers, booleans, collections or null. */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    public static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        throw new IllegalArgumentException(v.getClass().getName());
    }

    /** String member looked up without regard to case, since the app's request DTOs differ in key case; null when absent. */
    public static String s(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    public static String fa(Object text) {
        StringBuilder b = new StringBuilder();
        for (char c : String.valueOf(text).toCharArray())
            b.append(c >= '0' && c <= '9' ? (char) ('۰' + c - '0') : c);
        return b.toString();
    }

    /** Folds Arabic letter forms, ZWNJ and case so Persian search words match. */
    public static String norm(String s) {
        return s == null ? "" : s.replace('ي', 'ی').replace('ك', 'ک').replace('\u200c', ' ').toLowerCase().trim();
    }

    // ------------------------------------------------------------------ products

    public JsonObject link(String spec) {
        // A block without a link still carries one, empty (HomeFragment reads the block's link on a title click).
        if (spec == null) return o("Type", null, "Target", null, "InternalUrlData", null, "ExternalUrl", null, "NavigationItemId", null, "IsEmpty", true);
        int colon = spec.indexOf(':');
        String type = spec.substring(0, colon), data = spec.substring(colon + 1);
        boolean external = type.equals("ExternalLink");
        return o("Type", type, "Target", null, "InternalUrlData", external ? null : data, "ExternalUrl", external ? data : null,
                "NavigationItemId", null, "IsEmpty", false);
    }

    /** Variants in the shape of app.catalog.ProductDetails, the variant model of the product page. */
    JsonArray variantsJson(Product p) {
        return (JsonArray) j(p.variants.stream().map(v -> o("Id", v.id, "ProductId", p.id, "Title", v.title, "DefaultTitle", v.title,
                "IsOrderable", v.stock > 0, "Inventory", v.stock, "Price", p.price, "ListPrice", p.listPrice)).collect(Collectors.toList()));
    }

    public JsonObject imageJson(Product p, int n) {
        String path = "images/products/" + p.id + "-" + n + ".png";
        return o("Id", p.id + "-" + n, "ProductId", p.id, "ProductTitle", p.title, "VariantId", null, "VariationTitle", null,
                "Image", path, "SmallImagePath", path, "MediumImagePath", path, "LargeImagePath", path, "OrderNo", n, "Position", n,
                "ModifiedDate", p.date);
    }

    public JsonObject productJson(Product p) {
        List<JsonObject> images = new ArrayList<>();
        for (int n = 1; n <= p.images; n++) images.add(imageJson(p, n));
        List<JsonObject> specs = p.specs.entrySet().stream()
                .map(e -> o("Title", e.getKey(), "Value", e.getValue(), "ValueTitle", e.getValue())).collect(Collectors.toList());
        return o("Id", p.id, "Title", p.title, "DefaultTitle", p.title, "Description", p.description, "Price", p.price,
                "ListPrice", p.listPrice, "IsOrderable", p.inventory() > 0, "Inventory", p.inventory(), "UnitOfMeasureId", UNIT,
                "HasVariants", !p.variants.isEmpty(), "VariantComponentsCount", p.variants.size(), "Variants", variantsJson(p),
                "Images", images, "ProductTags", p.listPrice > p.price ? List.of("Discount") : List.of(), "CategoryIds", p.categoryIds,
                "Specifications", specs, "Visible", true, "Blocked", false, "TaxPercent", 0, "HasPrepacks", false, "HasComponents", false,
                "IsCustomerSpecific", false, "Enrichment", o("ProductId", p.id, "Title", p.title, "Description", p.description));
    }

    public JsonObject stockJson(Product p) {
        return o("Inventory", p.inventory(), "IsOrderable", p.inventory() > 0,
                "StockRange", o("LowStock", 2, "OutOfStock", 0, "CategoryId", null, "WebsiteId", "shop"));
    }

    /** ProductModel / ProductLine2 / InventoryItem: the product with its stock and quantity bounds. */
    public JsonObject modelJson(Product p) {
        return o("Product", productJson(p), "Stock", stockJson(p), "ProductUrl", SITE + "product/" + p.id, "ProductTrackingDataModel", null,
                "Quantity", o("Minimum", 1, "Maximum", Math.max(1, p.inventory()), "Step", 1, "Current", 1, "DefaultQuantity", 1));
    }

    public JsonObject listItemJson(Product p) {
        return o("ProductModel", modelJson(p), "Stock", stockJson(p), "ShowThumbnail", true, "ImageSize", "Medium");
    }

    /** catalog.ProductDetails, the product page. */
    public JsonObject detailsJson(Product p) {
        List<JsonObject> related = products.values().stream()
                .filter(q -> q != p && q.categoryIds.get(0).equals(p.categoryIds.get(0))).limit(4)
                .map(this::modelJson).collect(Collectors.toList());
        return o("ProductTitle", p.title, "ProductDescription", p.description, "ShowDescription", true, "ShowAttributes", !p.specs.isEmpty(),
                "ShowReviews", false, "ShowVolumePrices", false, "ShowAttachments", false, "IsReturnable", true,
                "HasOrderablePrepacks", false, "ProductModel", modelJson(p), "Variants", variantsJson(p), "RetailOffers", List.of(),
                "MoreFroms", List.of(o("Title", p.brand, "Link", SITE + "search?q=" + p.brand)), "ReviewsTotalCount", 0,
                "AverageRating", 0, "ProductCategoriesList", List.of(), "Attachments", List.of(), "BrandLogoPath", null, "FlagPath", null,
                "RelatedInfo", o("RelatedProductGroups", related.isEmpty() ? List.of() : List.of(o("Key", "Related", "RelatedProducts", related))));
    }

    public JsonObject cardJson(Product p) {
        return o("Id", p.id, "Title", p.title, "Category", categories.get(p.categoryIds.get(0)).title, "ImageUrl", p.image(),
                "Url", SITE + "product/" + p.id, "ProductTrackingDataModel", null);
    }

    // ------------------------------------------------------------------ lists, facets, sort, paging

    Set<String> facetValues(Product p, String facet) {
        switch (facet) {
            case "Brand": return Set.of(p.brand);
            case "Color": return Set.of(p.color);
            case "Size": return p.variants.stream().filter(v -> v.stock > 0).map(v -> v.title).collect(Collectors.toSet());
            default: return p.inventory() > 0 ? Set.of("Yes") : Set.of();
        }
    }

    /** The posted SearchFilter: {queries:[{name, values}], minprice, maxprice, SortOption:{field, ascending}}. */
    static Map<String, Set<String>> queries(JsonObject filter) {
        Map<String, Set<String>> q = new LinkedHashMap<>();
        JsonElement list = get(filter, "queries");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                JsonElement values = get(e.getAsJsonObject(), "values");
                Set<String> set = q.computeIfAbsent(s(e.getAsJsonObject(), "name"), k -> new LinkedHashSet<>());
                if (values != null && values.isJsonArray())
                    for (JsonElement v : values.getAsJsonArray())
                        if (!v.isJsonNull() && !v.getAsString().isEmpty()) set.add(v.getAsString());
            }
        return q;
    }

    static long num(JsonObject o, String key) {
        String v = s(o, key);
        try { return v == null ? 0 : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    boolean matches(Product p, Map<String, Set<String>> q, long min, long max, String skipFacet) {
        if (min > 0 && p.price < min || max > 0 && p.price > max) return false;
        for (Map.Entry<String, Set<String>> e : q.entrySet()) {
            if (e.getValue().isEmpty() || e.getKey().equals(skipFacet)) continue;
            if (facetValues(p, e.getKey()).stream().noneMatch(e.getValue()::contains)) return false;
        }
        return true;
    }

    /**
     * One page of a product list or search result. Returns the outer object (ProductSearch or
     * SearchFilters) with the page model under modelKey ("ProductList" or "SearchPageModel").
     */
    public JsonObject listing(String modelKey, String id, String title, String keywords, List<Product> base, JsonObject filter, int page) {
        Map<String, Set<String>> q = queries(filter);
        long min = num(filter, "minprice"), max = num(filter, "maxprice");
        JsonObject sort = get(filter, "SortOption") instanceof JsonObject ? (JsonObject) get(filter, "SortOption") : new JsonObject();
        String field = s(sort, "field") != null ? s(sort, "field") : SORT_POPULAR;
        boolean ascending = s(sort, "field") != null && Boolean.parseBoolean(s(sort, "ascending"));
        Comparator<Product> order = field.equals(SORT_PRICE) ? Comparator.comparingLong(p -> p.price)
                : field.equals(SORT_NEW) ? Comparator.comparing(p -> p.date) : Comparator.comparingInt(p -> p.popularity);
        if (!ascending) order = order.reversed();
        List<Product> hits = base.stream().filter(p -> matches(p, q, min, max, null))
                .sorted(order.thenComparing(p -> p.id)).collect(Collectors.toList());
        List<JsonObject> items = hits.stream().skip((long) (page - 1) * pageSize).limit(pageSize)
                .map(this::listItemJson).collect(Collectors.toList());

        List<JsonObject> facets = new ArrayList<>();
        for (String[] f : FACETS) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Product p : base) {
                boolean in = matches(p, q, min, max, f[0]);
                for (String v : facetValues(p, f[0])) counts.merge(v, in ? 1 : 0, Integer::sum);
            }
            Set<String> selected = q.getOrDefault(f[0], Set.of());
            facets.add(o("Name", f[0], "Title", f[1], "Crawlable", false, "Items", counts.entrySet().stream()
                    .map(e -> o("Value", e.getKey(), "Title", f[0].equals("Availability") ? "فقط کالاهای موجود" : e.getKey(),
                            "Count", e.getValue(), "Selected", selected.contains(e.getKey()))).collect(Collectors.toList())));
        }
        long lowest = base.stream().mapToLong(p -> p.price).min().orElse(0), highest = base.stream().mapToLong(p -> p.price).max().orElse(0);
        JsonObject model = o("Id", id, "Title", title, "Keywords", keywords, "ListItems", items,
                "Facets", o("Facets", facets, "MultiSelect", true), "Header", List.of(),
                "Loading", o("PageIndex", page - 1, "PageSize", pageSize, "TotalCount", hits.size(), "Url", SITE + "category/" + id,
                        "OriginalUrl", SITE + "category/" + id, "TextKey", null, "ResultsInfoSanaTextKey", null),
                "Sorting", o("Selected", field + (ascending ? " asc" : " desc"), "Default", SORT_POPULAR + " desc", "RelevanceAvailable", keywords != null),
                "ViewMode", "Grid", "DefaultViewMode", "Grid", "ViewModeSwitchEnabled", false, "PagingType", "Links");
        return o(modelKey, model, "MinPrice", lowest, "MaxPrice", highest,
                "SelectedMinPrice", min > 0 ? min : lowest, "SelectedMaxPrice", max > 0 ? max : highest,
                "SortOption", o("Field", field, "Ascending", ascending), "PriceFilteringIsAvailable", lowest < highest,
                "DisplayAvailabilityFacet", true, "IsOnlyAvailableFacetSelected", q.getOrDefault("Availability", Set.of()).contains("Yes"));
    }

    /** Products of a category and its sub-categories, or null for an unknown id. */
    public List<Product> inCategory(String id) {
        if (!categories.containsKey(id)) return null;
        return products.values().stream().filter(p -> p.categoryIds.contains(id)).collect(Collectors.toList());
    }

    public List<Product> search(String keywords) {
        String[] words = norm(keywords).split("\\s+");
        return products.values().stream().filter(p -> {
            StringBuilder hay = new StringBuilder(p.title + " " + p.brand + " " + p.color);
            for (String c : p.categoryIds) hay.append(' ').append(categories.get(c).title);
            String text = norm(hay.toString());
            for (String w : words) if (!text.contains(w)) return false;
            return true;
        }).collect(Collectors.toList());
    }

    public JsonObject productListPage(String categoryId, JsonObject filter, int page) {
        List<Product> base = inCategory(categoryId);
        return base == null ? null : listing("ProductList", categoryId, categories.get(categoryId).title, null, base, filter, page);
    }

    public JsonObject searchPage(String keywords, JsonObject filter, int page) {
        return listing("SearchPageModel", "search", keywords, keywords, search(keywords), filter, page);
    }

    // ------------------------------------------------------------------ pages, sets, navigation

    JsonObject tileJson(String id, JsonObject t, String kind) {
        String title = s(t, "title"), image = s(t, "image");
        return o("Id", id, "Title", title, "MobileTitle", title, "SubTitle", "", "MobileSubTitle", "", "Text", "", "MobileText", "",
                "ImagePath", image, "MobileImagePath", image, "ImageAlt", title, "ButtonText", "", "MobileButtonText", "",
                "TextColor", "#000000", "TextHorizontalPosition", "Center", "TextVerticalPosition", "Middle", "NameOfBlock", kind,
                "IsSerendipity", false, "ImageAspectRatio", "1", "CustomerSegmentIds", List.of(), "DependentOnProductSuggestions", false,
                "Link", link(s(t, "link")));
    }

    /** PageContentModel of a flexi page, or null for an unknown id. */
    public JsonObject pageJson(String id) {
        JsonObject page = pages.get(id);
        if (page == null) return null;
        List<JsonObject> blocks = new ArrayList<>();
        int i = 0;
        for (JsonElement e : page.getAsJsonArray("blocks")) {
            JsonObject b = e.getAsJsonObject();
            String type = s(b, "type"), blockId = id + "-block-" + (++i);
            JsonObject block = o("Id", blockId, "NameOfBlock", BLOCK_NAMES.get(type), "Title", s(b, "title"), "MobileTitle", s(b, "title"),
                    "Description", "", "MobileDescription", "", "CustomerSegmentIds", List.of(), "DependentOnProductSuggestions", false,
                    "AccordionHeight", "180", "Link", link(s(b, "link")));
            for (String[] part : new String[][]{{"slides", "Slides", "Slide"}, {"tiles", "Tiles", "Tile"}, {"items", "Items", "AccordionItem"}})
                if (b.has(part[0])) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonElement t : b.getAsJsonArray(part[0]))
                        list.add(tileJson(blockId + "-" + (list.size() + 1), t.getAsJsonObject(), part[2]));
                    block.add(part[1], j(list));
                }
            if (b.has("set")) {
                block.addProperty("ProductSetId", s(b, "set"));
                block.addProperty("MaximumProductsToShow", b.get("max").getAsInt());
            }
            blocks.add(block);
        }
        return o("PageType", "FlexiPage", "PageContent", o("Id", id, "Title", s(page, "title"), "Url", SITE.replaceAll("/$", "") + s(page, "url"),
                "MetaTitle", s(page, "title"), "MetaDescription", "", "CreatedDate", "2024-01-01T00:00:00", "ModifiedDate", "2024-07-01T00:00:00",
                "WebsiteId", "shop", "CustomHtmlClass", null, "Content", blocks, "Fields", List.of()));
    }

    /** ProductSetWrapper with at most count products, or null for an unknown set. */
    public JsonObject productSetJson(String id, int count) {
        JsonObject set = productSets.get(id);
        if (set == null) return null;
        boolean discounted = set.has("discounted") && set.get("discounted").getAsBoolean();
        Comparator<Product> order = s(set, "sort").equals("date") ? Comparator.comparing(p -> p.date) : Comparator.comparingInt(p -> p.popularity);
        return o("ProductSet", products.values().stream().filter(p -> !discounted || p.listPrice > p.price)
                .sorted(order.reversed()).limit(Math.max(0, count)).map(this::modelJson).collect(Collectors.toList()));
    }

    JsonObject nodeJson(Category c) {
        return o("Title", c.title, "ImageUrl", c.image, "HasChildren", !c.children.isEmpty(),
                "Nodes", c.children.stream().map(this::nodeJson).collect(Collectors.toList()), "LinkData", link(c.link),
                "Url", SITE + "category/" + c.id, "Selected", false, "ImageKeepOriginalSize", false, "ImagePositionIsRightBottom", false,
                "ImageLinkData", null, "CssClass", null, "Target", null, "ProductTrackingDataModel", null);
    }

    public JsonObject navigationJson() {
        return o("GroupCode", "MainMenu", "Nodes", roots.stream().map(this::nodeJson).collect(Collectors.toList()));
    }

    // ------------------------------------------------------------------ external links

    /**
     * Resolves a site URL to the page object the app's ExternalLinkFragment / DeepLinkHandler read:
     * {PageType, PageContent}. Other hosts open in the browser; unknown paths are System_NotFound.
     */
    public JsonObject resolveLink(String url) {
        String rest = url.trim().replaceFirst("^[a-zA-Z]+://", "");
        int slash = rest.indexOf('/');
        String host = (slash < 0 ? rest : rest.substring(0, slash)).toLowerCase().replaceFirst(":\\d+$", "");
        String path = slash < 0 ? "/" : rest.substring(slash), query = "";
        if (path.contains("#")) path = path.substring(0, path.indexOf('#'));
        if (path.contains("?")) {
            query = path.substring(path.indexOf('?') + 1);
            path = path.substring(0, path.indexOf('?'));
        }
        if (!List.of("shop.example", "www.shop.example", "store.example", "www.store.example").contains(host))
            return o("PageType", "OpenInBrowser", "PageContent", url.trim());
        String[] seg = path.replaceAll("^/+|/+$", "").split("/+");
        String head = seg[0], arg = seg.length > 1 ? decode(seg[1], false) : null;
        String pageId = pages.values().stream().filter(p -> s(p, "url").equals("/" + head)).map(p -> s(p, "id")).findFirst().orElse(null);
        JsonObject found = null;
        if (head.equals("page") && arg != null)
            found = pageJson(arg);
        else if (pageId != null)
            found = pageJson(pageId);
        else if (head.equals("category") && arg != null && categories.containsKey(arg))
            found = o("PageType", "ProductListPage", "PageContent", productListPage(arg, new JsonObject(), 1));
        else if (head.equals("product") && arg != null && products.containsKey(arg))
            found = o("PageType", "ProductDetails", "PageContent", detailsJson(products.get(arg)));
        else if (head.equals("search")) {
            String words = arg;
            for (String pair : query.split("&"))
                if (pair.startsWith("q=")) words = decode(pair.substring(2), true);
            // DeepLinkHandler reads a Search page's content as an ApiResponse envelope.
            if (words != null && !words.isBlank())
                found = o("PageType", "Search", "PageContent", o("Data", searchPage(words.trim(), new JsonObject(), 1),
                        "ApiStatus", 0, "StatusCode", 200, "Errors", List.of()));
        }
        return found != null ? found : o("PageType", "System_NotFound", "PageContent", url.trim());
    }

    /** Percent-decoding; a '+' means a space only in a query string. */
    static String decode(String s, boolean query) {
        try { return URLDecoder.decode(query ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8); } catch (Exception e) { return s; }
    }
}
