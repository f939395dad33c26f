/*
 * Holds a state's name and stateId under lowercase JSON keys, the same two keys StateCode uses but
 * without the code field.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateRecord {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("stateId")
    public String stateId;

    public String getName() {
        return this.name;
    }

    public String getStateId() {
        return this.stateId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}
