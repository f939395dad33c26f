package app.model;

import app.annotation.ApiField;
import app.annotation.JsonName;

import java.util.ArrayList;
import java.util.List;

/**
 * values starts as an empty list, so it is non-null until setValues is given null.
 */
public class Facet {
    @ApiField
    @JsonName("name")
    public String name;
    @ApiField
    @JsonName("values")
    public List<String> values = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
