package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one filter facet: its name and the list of value strings.
 */
public class Facet {
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * Starts empty, so a JSON object without a "values" key gives an empty list instead of null.
     */
    @Expose
    @SerializedName("values")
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
