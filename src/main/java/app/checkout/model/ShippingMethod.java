/*
 * Describes one shipping option and is parsed by Gson; ShippingMethodList holds a list of them. It
 * carries an id, name, cost, flags for selection and required weight, an untyped description and
 * image URL, and nested LinkData. Two getter and setter pairs reach the same selection field.
 */
package app.checkout.model;

public class ShippingMethod {

    @com.google.gson.annotations.SerializedName("IsWeightRequired")
    @com.google.gson.annotations.Expose
    public Boolean isWeightRequired;
    @com.google.gson.annotations.SerializedName("IsSelected")
    @com.google.gson.annotations.Expose
    public Boolean isSelected;
    @com.google.gson.annotations.SerializedName("Name")
    @com.google.gson.annotations.Expose
    public String name;
    @com.google.gson.annotations.SerializedName("MethodId")
    @com.google.gson.annotations.Expose
    public String methodId;
    @com.google.gson.annotations.SerializedName("Cost")
    @com.google.gson.annotations.Expose
    public Integer cost;
    /**
     * Description and ImageUrl are typed Object, so their runtime class follows the JSON value:
     * String for text, Double for numbers, a map for objects.
     */
    @com.google.gson.annotations.SerializedName("Description")
    @com.google.gson.annotations.Expose
    public Object description;
    @com.google.gson.annotations.SerializedName("ImageUrl")
    @com.google.gson.annotations.Expose
    public Object imageUrl;
    /**
     * Nested LinkData parsed with that class's own key mapping; it is null when omitted.
     */
    @com.google.gson.annotations.SerializedName("LinkData")
    @com.google.gson.annotations.Expose
    public LinkData linkData;

    public Integer getCost() {
        return cost;
    }

    public Object getDescription() {
        return description;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public Boolean getIsWeightRequired() {
        return isWeightRequired;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public String getMethodId() {
        return methodId;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the same isSelected field as getIsSelected, so both getters always return the same
     * value.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setIsWeightRequired(Boolean isWeightRequired) {
        this.isWeightRequired = isWeightRequired;
    }

    public void setLinkData(LinkData linkData) {
        this.linkData = linkData;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setIsSelected, so a change made through either pair shows up in
     * both getters.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
