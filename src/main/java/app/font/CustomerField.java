/*
 * Customer attributes, each with a string label that toString returns. Each label equals its
 * constant's name except DeviceModel, whose label "Device Model" contains a space.
 */
package app.font;

public enum CustomerField {
    Name("Name"),
    PhoneNumber("PhoneNumber"),
    Gender("Gender"),
    phone("phone"),
    Email("Email")
,    City("City")
,    Address("Address")
,    Modiso("Modiso")
    ,    NumderOfOrders("NumderOfOrders")
,    AverageOrdersValue("AverageOrdersValue")
,    LastOrderDate("LastOrderDate")
,    FirstOrderDate("FirstOrderDate")
,    LastMonthModiso("LastMonthModiso")
,    CurrentBasketValue("CurrentBasketValue")
,    Store("Store")
,DeviceModel("Device Model");

    /**
     * Public and final, so callers can read the label directly.
     */
    public final String type;

    CustomerField(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
