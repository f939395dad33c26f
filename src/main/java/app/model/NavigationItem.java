package app.model;

import app.annotation.ApiField;
import app.annotation.JsonName;

public class NavigationItem  {

@ApiField
@JsonName("ExternalUrl")
public String externalUrl;
@ApiField
@JsonName("InternalUrlData")
public String internalUrlData;
@ApiField
@JsonName("IsEmpty")
public Boolean isEmpty;
@ApiField
@JsonName("NavigationItemId")
public String navigationItemId;
@ApiField
@JsonName("Target")
public String target;
@ApiField
@JsonName("Type")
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
