package app.checkout.model;

public class ShippingMethod {

    @SRA.OJW_2("IsWeightRequired")
    @SRA.NZV
    public Boolean isWeightRequired;
    @SRA.OJW_2("IsSelected")
    @SRA.NZV
    public Boolean isSelected;
    @SRA.OJW_2("Name")
    @SRA.NZV
    public String name;
    @SRA.OJW_2("MethodId")
    @SRA.NZV
    public String methodId;
    @SRA.OJW_2("Cost")
    @SRA.NZV
    public Integer cost;
    /**
     * description and imageUrl are typed Object. Check the runtime type before use.
     */
    @SRA.OJW_2("Description")
    @SRA.NZV
    public Object description;
    @SRA.OJW_2("ImageUrl")
    @SRA.NZV
    public Object imageUrl;
    /**
     * linkData is null when unset.
     */
    @SRA.OJW_2("LinkData")
    @SRA.NZV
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
     * Reads the same field as getIsSelected. setSelected and setIsSelected both write it, so
     * either pair of names stays in step.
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

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
