/*
 * Holds one customer address that Gson reads from or writes to JSON, with each field bound to a
 * PascalCase key through @SerializedName. The two address-line getters turn null into "", while
 * every other getter returns the raw field, which stays null whenever its key was absent. The
 * selected flag has no JSON annotations, so a Gson instance that excludes fields lacking @Expose
 * never touches it.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerAddress {
    @Expose
    @SerializedName("State")
    public String state;
    @Expose
    @SerializedName("PhoneNo")
    public String phoneNo;
    @Expose
    @SerializedName("ZipCode")
    public String zipCode;
    @Expose
    @SerializedName("ContactId")
    public String contactId;
    @Expose
    @SerializedName("Contact")
    public String contact;
    @Expose
    @SerializedName("FaxNo")
    public String faxNo;
    @Expose
    @SerializedName("Id")
    public String id;
    @Expose
    @SerializedName("Address")
    public String address;
    @Expose
    @SerializedName("CustomerId")
    public String customerId;
    @Expose
    @SerializedName("Address2")
    public String address2;
    @Expose
    @SerializedName("StateName")
    public String stateName;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("CountryName")
    public String countryName;
    @Expose
    @SerializedName("CountryId")
    public String countryId;
    @Expose
    @SerializedName("City")
    public String city;
    public boolean selected;

    /**
     * Maps a null address to "" so that joins and length checks on the result never meet null;
     * setAddress(null) is still allowed and reads back as "".
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        // A missing second line reads as "", as in the order's Address, so callers can join it.
        return (this.address2 == null) ? "" : this.address2;
    }

    /**
     * From here on the getters return the field unchanged, so city, state, zip code, the ids and
     * the names can be null if the JSON left them out or sent null.
     */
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

    /**
     * Accepts null, which getAddress2 then reports as "".
     */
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
