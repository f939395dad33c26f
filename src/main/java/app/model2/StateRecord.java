package app.model2;

import app.codec.ApiField;
import app.codec.JsonName;

public class StateRecord {
    /**
     * These keys are camel case ("name", "stateId"), unlike the capitalised keys in the other
     * classes.
     */
    @ApiField
    @JsonName("name")
    public String name;
    @ApiField
    @JsonName("stateId")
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
