package app.model2;

import app.codec.ApiField;
import app.codec.JsonName;

/**
 * The JSON keys are the same as in CustomerDetails, so a renamed key must be changed in both
 * classes. Ids, phone and zip values are strings, which keeps leading zeros as sent.
 */
public class CustomerAddress {
    @ApiField
    @JsonName("State")
    public String state;
    @ApiField
    @JsonName("PhoneNo")
    public String phoneNo;
    @ApiField
    @JsonName("ZipCode")
    public String zipCode;
    @ApiField
    @JsonName("ContactId")
    public String contactId;
    @ApiField
    @JsonName("Contact")
    public String contact;
    @ApiField
    @JsonName("FaxNo")
    public String faxNo;
    /**
     * The id is a String, so compare it with equals rather than ==.
     */
    @ApiField
    @JsonName("Id")
    public String id;
    @ApiField
    @JsonName("Address")
    public String address;
    @ApiField
    @JsonName("CustomerId")
    public String customerId;
    @ApiField
    @JsonName("Address2")
    public String address2;
    @ApiField
    @JsonName("StateName")
    public String stateName;
    @ApiField
    @JsonName("Name")
    public String name;
    @ApiField
    @JsonName("CountryName")
    public String countryName;
    @ApiField
    @JsonName("CountryId")
    public String countryId;
    @ApiField
    @JsonName("City")
    public String city;
    public boolean selected;

    /**
     * Only this getter turns a null address into an empty string, so callers can append to it or
     * check its length safely; every other getter here can return null.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getFaxNo() {
        return this.faxNo;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoneNo() {
        return this.phoneNo;
    }

    public String getState() {
        return this.state;
    }

    public String getStateName() {
        return this.stateName;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
