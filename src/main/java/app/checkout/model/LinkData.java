package app.checkout.model;

public class LinkData {
    @SRA.OJW_2("Target")
    @SRA.NZV
    public String target;
    /**
     * externalUrl is typed Object while internalUrlData is a String. Check the type before use.
     */
    @SRA.OJW_2("ExternalUrl")
    @SRA.NZV
    public Object externalUrl;
    /**
     * type is a free string. No fixed set of values is enforced here.
     */
    @SRA.OJW_2("Type")
    @SRA.NZV
    public String type;
    @SRA.OJW_2("InternalUrlData")
    @SRA.NZV
    public String internalUrlData;

    public Object getExternalUrl() {
        return externalUrl;
    }

    public String getInternalUrlData() {
        return internalUrlData;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public void setExternalUrl(Object externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setInternalUrlData(String internalUrlData) {
        this.internalUrlData = internalUrlData;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }
}
