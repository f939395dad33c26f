package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a navigation target: an external URL or internal URL data, a type string, a target
 * string, and an emptiness flag. All are public fields with plain getters and setters.
 */
public class NavigationItem  {

@Expose
@SerializedName("ExternalUrl")
public String externalUrl;
@Expose
@SerializedName("InternalUrlData")
public String internalUrlData;
/**
 * A Boolean wrapper, so a missing key reads back as null. Its getter is named getIsEmpty,
 * following the field name rather than the usual isX boolean form.
 */
@Expose
@SerializedName("IsEmpty")
public Boolean isEmpty;
@Expose
@SerializedName("NavigationItemId")
public String navigationItemId;
@Expose
@SerializedName("Target")
public String target;
@Expose
@SerializedName("Type")
public String type;

public String getExternalUrl() {
return externalUrl;
}

public void setExternalUrl(String externalUrl) {
this.externalUrl = externalUrl;
}

public String getInternalUrlData() {
return internalUrlData;
}

public void setInternalUrlData(String internalUrlData) {
this.internalUrlData = internalUrlData;
}

public Boolean getIsEmpty() {
return isEmpty;
}

public void setIsEmpty(Boolean isEmpty) {
this.isEmpty = isEmpty;
}

public String getNavigationItemId() {
return navigationItemId;
}

public void setNavigationItemId(String navigationItemId) {
this.navigationItemId = navigationItemId;
}

public String getTarget() {
return target;
}

public void setTarget(String target) {
this.target = target;
}

public String getType() {
return type;
}

public void setType(String type) {
this.type = type;
}

}
