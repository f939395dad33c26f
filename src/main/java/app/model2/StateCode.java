package app.model2;

import app.codec.ApiField;
import app.codec.JsonName;

public class StateCode {
    /**
     * The keys are camel case, like StateRecord, and this class adds a code field. Renaming a key
     * here does not affect StateRecord.
     */
    @ApiField
    @JsonName("code")
    public String code;
    @ApiField
    @JsonName("name")
    public String name;
    @ApiField
    @JsonName("stateId")
    public String stateId;

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getStateId() {
        return this.stateId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}
