package data.catalog;

import app.codec.ApiField;
import app.codec.JsonName;

public class OptionValue {

    @JsonName("Value")
    @ApiField
    public String value;
    @JsonName("ValueTitle")
    @ApiField
    public String  valueTitle;
    @JsonName("Title")
    @ApiField
    public String title;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getValueTitle() {
        return valueTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueTitle(String valueTitle) {
        this.valueTitle = valueTitle;
    }

}
