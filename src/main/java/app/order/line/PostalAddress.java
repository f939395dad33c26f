/*
 * Holds one postal address with its contact and customer references as a plain JSON-bound bean.
 * Gson fills the public fields from PascalCase keys through the SerializedName mappings, and the
 * getters and setters read and write those same fields directly, with no checks, defaults or
 * conversion. A key missing from the JSON therefore leaves its field null. SalesOrder keeps an
 * instance of this class as its sell-to address.
 */
package app.order.line;

public class PostalAddress {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("State")
    public String state;
    /**
     * Typed as Object rather than String, so Gson keeps whatever JSON shape arrives: a string
     * stays a String, a number becomes a Double, an object becomes a map, and null stays null.
     * Callers must check the runtime type before casting.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PhoneNo")
    public Object phoneNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ZipCode")
    public String zipCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ContactId")
    public String contactId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Contact")
    public String contact;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("FaxNo")
    public Object faxNo;
    /**
     * Unlike the String-typed contactId and customerId, this identifier is Object, so the same
     * runtime-type rules as phoneNo apply; a JSON 7 arrives as the Double 7.0, not the string "7".
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Id")
    public Object id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Address")
    public String address;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CustomerId")
    public String customerId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Address2")
    public String address2;
    /**
     * stateName is Object while state is String, so the two can hold different kinds of value for
     * one address.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("StateName")
    public Object stateName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Name")
    public String name;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CountryName")
    public String countryName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CountryId")
    public String countryId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("City")
    public String city;

    /**
     * Every accessor below returns or replaces its public field directly, so writing the field
     * itself bypasses nothing. Setters accept null and empty strings unchanged.
     */
    public String getAddress() {
        return this.address;
    }

    public String getAddress2() {
        return this.address2;
    }

    public String getCity() {
        return this.city;
    }

    public String getContact() {
        return this.contact;
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getCountryId() {
        return this.countryId;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public Object getFaxNo() {
        return this.faxNo;
    }

    public Object getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Object getPhoneNo() {
        return this.phoneNo;
    }

    public String getState() {
        return this.state;
    }

    public Object getStateName() {
        return this.stateName;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public void setAddress2(String value) {
        this.address2 = value;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public void setContact(String value) {
        this.contact = value;
    }

    public void setContactId(String value) {
        this.contactId = value;
    }

    public void setCountryId(String value) {
        this.countryId = value;
    }

    public void setCountryName(String value) {
        this.countryName = value;
    }

    public void setCustomerId(String value) {
        this.customerId = value;
    }

    /**
     * Takes any Object. Gson serializes it by its runtime class, so a String gives a quoted FaxNo
     * and a number gives a numeric one.
     */
    public void setFaxNo(Object value) {
        this.faxNo = value;
    }

    public void setId(Object value) {
        this.id = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPhoneNo(Object value) {
        this.phoneNo = value;
    }

    public void setState(String value) {
        this.state = value;
    }

    public void setStateName(Object value) {
        this.stateName = value;
    }

    public void setZipCode(String value) {
        this.zipCode = value;
    }
}
