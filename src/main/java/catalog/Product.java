/*
 * Holds one product record parsed by Gson, which writes each public field straight from the JSON
 * key named in its SerializedName annotation, so the accessors play no part in parsing and only
 * read or replace the fields afterwards. Wrapper types such as Integer and Boolean stay null when
 * a key is missing, which lets callers tell an absent value from 0 or false, while the primitive
 * price cannot. Fields typed Object or List<Object> take whatever shape the JSON has, and the
 * nested types link this record to page layout, option values, image entries and the app.catalog
 * variant details. getListPrice is the only accessor with logic of its own.
 */
package catalog;

import app.catalog.ProductDetails;

import java.util.List;

public class Product {

    /**
     * Null when Inventory is missing; a JSON value such as 12.5 is rejected at parse time because
     * Gson reads Integer fields only from numbers that fit an int exactly.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Inventory")
    public Integer inventory;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("UnitOfMeasureId")
    public String unitOfMeasureId;
    /**
     * Typed Object, so Gson builds it from whatever JSON arrives: a string stays a String, an
     * object becomes a map and a number becomes a Double; callers must check the runtime type
     * before casting.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Description")
    public Object description;
    /**
     * Gson also accepts a bare JSON number for a String field, so "Id": 42 arrives as the text 42.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Id")
    public String id;
    /**
     * Fields likewise takes the parsed JSON shape; when it is an object, callers receive a map
     * keyed by the JSON member names.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Fields")
    public Object fields;
    /**
     * Boolean rather than boolean, so a missing HasPrepacks leaves null and an if test on the
     * unboxed value throws NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("HasPrepacks")
    public Boolean hasPrepacks;
    /**
     * Length, Height and Width are Object fields, so a JSON number like 30 arrives as the Double
     * 30.0, not as an Integer.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Length")
    public Object length;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Height")
    public Object height;
    /**
     * Also typed Object and holds whatever NonOrderableReason carries, including null; nothing
     * here ties it to the isOrderable flag.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("NonOrderableReason")
    public Object nonOrderableReason;
    /**
     * The Java name drops the underscore in the JSON key Description_Html; serialization still
     * writes that key because SerializedName, not the field name, decides it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Description_Html")
    public Object descriptionHtml;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Width")
    public Object width;
    /**
     * Stored as given; no code here checks it against the size of the variantComponents list.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VariantComponentsCount")
    public Integer variantComponentsCount;
    /**
     * IsOrderable, Visible and Blocked are independent flags; no code in this class derives one
     * from another.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsOrderable")
    public Boolean isOrderable;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Visible")
    public Boolean visible;
    /**
     * DefaultTitle and Title are separate keys and separate fields; neither getter falls back to
     * the other when one is null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DefaultTitle")
    public String defaultTitle;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Blocked")
    public Boolean blocked;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("HasVariants")
    public Boolean hasVariants;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Title")
    public String title;
    /**
     * Enrichment is parsed into data.catalog.PageLayout, a type from another package, and is null
     * when the key is absent.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Enrichment")
    public data.catalog.PageLayout enrichment;
    /**
     * The only primitive numeric field: a missing Price leaves 0, indistinguishable from an
     * explicit 0, and a fractional value such as 19.99 fails parsing because Gson reads a long
     * only from a number it can hold exactly.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Price")
    public long price;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsCustomerSpecific")
    public Boolean isCustomerSpecific;
    /**
     * WebsiteId is an Object, so a numeric id like 5 becomes the Double 5.0 and a quoted one stays
     * a String.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("WebsiteId")
    public Object websiteId;
    /**
     * Unlike the lists below it has no explicit initializer, but the effect is the same: null
     * until Gson or setProductTags assigns it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductTags")
    public List<String> productTags;
    /**
     * GrossWeight must be a whole number for the same reason as Inventory; an Integer cannot hold
     * 1.25.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("GrossWeight")
    public Integer grossWeight;
    /**
     * TaxPercent is an Integer, so a JSON rate such as 7.5 is rejected during parsing rather than
     * truncated to 7.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("TaxPercent")
    public Integer taxPercent;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("HasComponents")
    public Boolean hasComponents;
    /**
     * The = null initializers on this and the following lists only restate the default; an absent
     * key leaves null, not an empty list, so callers must null-check before iterating.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CategoryIds")
    public List<String> categoryIds = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Specifications")
    public List<data.catalog.OptionValue> specifications = null;
    /**
     * Element type is app.catalog.ProductDetails, from the import. ProductDetails.variants uses
     * the same type.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Variants")
    public List<ProductDetails> variants = null;
    /**
     * Lists typed List<Object> get Gson's generic shapes per element: a JSON object becomes a map
     * and a number a Double, so no element is one of this package's classes.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VariantComponents")
    public List<Object> variantComponents = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Prepacks")
    public List<Object> prepacks = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Components")
    public List<Object> components = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RelatedProducts")
    public List<Object> relatedProducts = null;
    /**
     * Images are read as data.catalog.ProductEntry elements, one per JSON array entry, in array
     * order.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Images")
    public List<data.catalog.ProductEntry> images = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VisibilityRules")
    public List<Object> visibilityRules = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("UnitsOfMeasure")
    public List<Object> unitsOfMeasure = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Attachments")
    public List<Object> attachments = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("BarCodes")
    public List<Object> barCodes = null;
    /**
     * Gson creates this class through its implicit no-argument constructor, so the 0 initializer
     * survives when ListPrice is absent; an explicit JSON null, however, overwrites it with null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ListPrice")
    public Integer listPrice = 0;

    /**
     * @return
     *     The inventory
     */
    public Integer getInventory() {
        // Returns the wrapper unchanged; assigning it to an int throws NullPointerException when
        // Inventory was missing.
        return inventory;
    }
    
    /**
     * @param inventory
     *     The Inventory
     */
    public void setInventory(Integer inventory) {
        // Passing null is allowed and restores the missing state.
        this.inventory = inventory;
    }
    /**
     * @return
     *     The unitOfMeasureId
     */
    public String getUnitOfMeasureId() {
        return unitOfMeasureId;
    }
    
    /**
     * @param unitOfMeasureId
     *     The UnitOfMeasureId
     */
    public void setUnitOfMeasureId(String unitOfMeasureId) {
        this.unitOfMeasureId = unitOfMeasureId;
    }
    /**
     * @return
     *     The description
     */
    public Object getDescription() {
        // Check instanceof String before casting, since a structured JSON description arrives as a
        // map.
        return description;
    }
    
    /**
     * @param description
     *     The Description
     */
    public void setDescription(Object description) {
        this.description = description;
    }
    /**
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }
    
    /**
     * @param id
     *     The Id
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * @return
     *     The fields
     */
    public Object getFields() {
        return fields;
    }
    
    /**
     * @param fields
     *     The Fields
     */
    public void setFields(Object fields) {
        this.fields = fields;
    }
    /**
     * @return
     *     The hasPrepacks
     */
    public Boolean getHasPrepacks() {
        return hasPrepacks;
    }
    
    /**
     * @param hasPrepacks
     *     The HasPrepacks
     */
    public void setHasPrepacks(Boolean hasPrepacks) {
        this.hasPrepacks = hasPrepacks;
    }
    /**
     * @return
     *     The length
     */
    public Object getLength() {
        return length;
    }
    
    /**
     * @param length
     *     The Length
     */
    public void setLength(Object length) {
        this.length = length;
    }
    /**
     * @return
     *     The height
     */
    public Object getHeight() {
        return height;
    }
    
    /**
     * @param height
     *     The Height
     */
    public void setHeight(Object height) {
        this.height = height;
    }
    /**
     * @return
     *     The nonOrderableReason
     */
    public Object getNonOrderableReason() {
        return nonOrderableReason;
    }
    
    /**
     * @param nonOrderableReason
     *     The NonOrderableReason
     */
    public void setNonOrderableReason(Object nonOrderableReason) {
        this.nonOrderableReason = nonOrderableReason;
    }
    /**
     * @return
     *     The descriptionHtml
     */
    public Object getDescriptionHtml() {
        return descriptionHtml;
    }
    
    /**
     * @param descriptionHtml
     *     The Description_Html
     */
    public void setDescriptionHtml(Object descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }
    /**
     * @return
     *     The width
     */
    public Object getWidth() {
        return width;
    }
    
    /**
     * @param width
     *     The Width
     */
    public void setWidth(Object width) {
        this.width = width;
    }
    /**
     * @return
     *     The variantComponentsCount
     */
    public Integer getVariantComponentsCount() {
        return variantComponentsCount;
    }
    
    /**
     * @param variantComponentsCount
     *     The VariantComponentsCount
     */
    public void setVariantComponentsCount(Integer variantComponentsCount) {
        this.variantComponentsCount = variantComponentsCount;
    }
    /**
     * @return
     *     The isOrderable
     */
    public Boolean getIsOrderable() {
        // May be null; Boolean.TRUE.equals(getIsOrderable()) treats missing as false without
        // unboxing.
        return isOrderable;
    }
    
    /**
     * @param isOrderable
     *     The IsOrderable
     */
    public void setIsOrderable(Boolean isOrderable) {
        this.isOrderable = isOrderable;
    }
    /**
     * @return
     *     The visible
     */
    public Boolean getVisible() {
        return visible;
    }
    
    /**
     * @param visible
     *     The Visible
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
    /**
     * @return
     *     The defaultTitle
     */
    public String getDefaultTitle() {
        return defaultTitle;
    }
    
    /**
     * @param defaultTitle
     *     The DefaultTitle
     */
    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }
    /**
     * @return
     *     The blocked
     */
    public Boolean getBlocked() {
        return blocked;
    }
    
    /**
     * @param blocked
     *     The Blocked
     */
    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }
    /**
     * @return
     *     The hasVariants
     */
    public Boolean getHasVariants() {
        // Returns the parsed flag as is; it is not computed from whether the variants list is
        // empty.
        return hasVariants;
    }
    
    /**
     * @param hasVariants
     *     The HasVariants
     */
    public void setHasVariants(Boolean hasVariants) {
        this.hasVariants = hasVariants;
    }
    /**
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * @param title
     *     The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * @return
     *     The enrichment
     */
    public data.catalog.PageLayout getEnrichment() {
        return enrichment;
    }
    
    /**
     * @param enrichment
     *     The Enrichment
     */
    public void setEnrichment(data.catalog.PageLayout enrichment) {
        this.enrichment = enrichment;
    }
    /**
     * @return
     *     The price
     */
    public long getPrice() {
        // Example: JSON "Price": 1999 yields 1999L here; no unit conversion is applied.
        return price;
    }
    
    /**
     * @param price
     *     The Price
     */
    public void setPrice(long price) {
        // Takes a primitive, so there is no way to mark the price as missing again once set.
        this.price = price;
    }
    /**
     * @return
     *     The isCustomerSpecific
     */
    public Boolean getIsCustomerSpecific() {
        return isCustomerSpecific;
    }
    
    /**
     * @param isCustomerSpecific
     *     The IsCustomerSpecific
     */
    public void setIsCustomerSpecific(Boolean isCustomerSpecific) {
        this.isCustomerSpecific = isCustomerSpecific;
    }
    /**
     * @return
     *     The websiteId
     */
    public Object getWebsiteId() {
        return websiteId;
    }
    
    /**
     * @param websiteId
     *     The WebsiteId
     */
    public void setWebsiteId(Object websiteId) {
        this.websiteId = websiteId;
    }
    /**
     * @return
     *     The productTags
     */
    public List<String> getProductTags() {
        // Returns the stored list itself, not a copy, so adding to it changes this Product; the
        // same holds for every list getter in this class.
        return productTags;
    }
    
    /**
     * @param productTags
     *     The ProductTags
     */
    public void setProductTags(List<String> productTags) {
        // Keeps the caller's list reference; later changes to that list show through this object.
        this.productTags = productTags;
    }
    /**
     * @return
     *     The grossWeight
     */
    public Integer getGrossWeight() {
        return grossWeight;
    }
    
    /**
     * @param grossWeight
     *     The GrossWeight
     */
    public void setGrossWeight(Integer grossWeight) {
        this.grossWeight = grossWeight;
    }
    /**
     * @return
     *     The taxPercent
     */
    public Integer getTaxPercent() {
        return taxPercent;
    }
    
    /**
     * @param taxPercent
     *     The TaxPercent
     */
    public void setTaxPercent(Integer taxPercent) {
        this.taxPercent = taxPercent;
    }
    /**
     * @return
     *     The hasComponents
     */
    public Boolean getHasComponents() {
        return hasComponents;
    }
    
    /**
     * @param hasComponents
     *     The HasComponents
     */
    public void setHasComponents(Boolean hasComponents) {
        this.hasComponents = hasComponents;
    }
    /**
     * @return
     *     The categoryIds
     */
    public List<String> getCategoryIds() {
        return categoryIds;
    }
    
    /**
     * @param categoryIds
     *     The CategoryIds
     */
    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }
    /**
     * @return
     *     The specifications
     */
    public List<data.catalog.OptionValue> getSpecifications() {
        return specifications;
    }
    
    /**
     * @param specifications
     *     The Specifications
     */
    public void setSpecifications(List<data.catalog.OptionValue> specifications) {
        this.specifications = specifications;
    }
    /**
     * @return
     *     The variants
     */
    public List<ProductDetails> getVariants() {
        // Elements are app.catalog.ProductDetails because the single-type import at the top
        // shadows catalog.ProductDetails from this package.
        return variants;
    }
    
    /**
     * @param variants
     *     The Variants
     */
    public void setVariants(List<ProductDetails> variants) {
        // Swapping in a new list detaches the old one; Gson sets this field directly and never
        // calls this setter.
        this.variants = variants;
    }
    /**
     * @return
     *     The variantComponents
     */
    public List<Object> getVariantComponents() {
        return variantComponents;
    }
    
    /**
     * @param variantComponents
     *     The VariantComponents
     */
    public void setVariantComponents(List<Object> variantComponents) {
        this.variantComponents = variantComponents;
    }
    /**
     * @return
     *     The prepacks
     */
    public List<Object> getPrepacks() {
        return prepacks;
    }
    
    /**
     * @param prepacks
     *     The Prepacks
     */
    public void setPrepacks(List<Object> prepacks) {
        this.prepacks = prepacks;
    }
    /**
     * @return
     *     The components
     */
    public List<Object> getComponents() {
        return components;
    }
    
    /**
     * @param components
     *     The Components
     */
    public void setComponents(List<Object> components) {
        this.components = components;
    }
    /**
     * @return
     *     The relatedProducts
     */
    public List<Object> getRelatedProducts() {
        return relatedProducts;
    }
    
    /**
     * @param relatedProducts
     *     The RelatedProducts
     */
    public void setRelatedProducts(List<Object> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }
    /**
     * @return
     *     The images
     */
    public List<data.catalog.ProductEntry> getImages() {
        return images;
    }
    
    /**
     * @param images
     *     The Images
     */
    public void setImages(List<data.catalog.ProductEntry> images) {
        this.images = images;
    }
    /**
     * @return
     *     The visibilityRules
     */
    public List<Object> getVisibilityRules() {
        return visibilityRules;
    }
    
    /**
     * @param visibilityRules
     *     The VisibilityRules
     */
    public void setVisibilityRules(List<Object> visibilityRules) {
        this.visibilityRules = visibilityRules;
    }
    /**
     * @return
     *     The unitsOfMeasure
     */
    public List<Object> getUnitsOfMeasure() {
        return unitsOfMeasure;
    }
    
    /**
     * @param unitsOfMeasure
     *     The UnitsOfMeasure
     */
    public void setUnitsOfMeasure(List<Object> unitsOfMeasure) {
        this.unitsOfMeasure = unitsOfMeasure;
    }
    /**
     * @return
     *     The attachments
     */
    public List<Object> getAttachments() {
        return attachments;
    }
    
    /**
     * @param attachments
     *     The Attachments
     */
    public void setAttachments(List<Object> attachments) {
        this.attachments = attachments;
    }
    /**
     * @return
     *     The barCodes
     */
    public List<Object> getBarCodes() {
        return barCodes;
    }
    
    /**
     * @param barCodes
     *     The BarCodes
     */
    public void setBarCodes(List<Object> barCodes) {
        this.barCodes = barCodes;
    }
    /**
     * @return
     *     The listPrice, or 0 when it is not set
     */
    public Integer getListPrice() {
        // A JSON null for ListPrice or a call to setListPrice(null) leaves the field null; this
        // check turns that into 0, so the getter never returns null. Example: field null gives 0,
        // field 1500 gives 1500.
        if(listPrice == null)
            return 0;
        
        return listPrice;
    }
    
    /**
     * @param listPrice
     *     The ListPrice
     */
    public void setListPrice(Integer listPrice) {
        // Accepts null without complaint; getListPrice then reports 0, but code reading the public
        // listPrice field directly sees null.
        this.listPrice = listPrice;
    }
    
}
