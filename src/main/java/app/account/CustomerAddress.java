/*
 * Holds one postal address for Gson, with each public field bound to a capitalized JSON key and
 * paired with a getter and setter that do no checking. The fields typed Object (contact, the ids,
 * the country and state names, and the website) take any JSON shape, while the String fields take
 * text. Only CountryId has a default; every other field is null until it is set or read from JSON.
 * CustomerAccount creates one as its Address part.
 */
package app.account;

public class CustomerAddress {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Address")
    public String address;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Address2")
    public String address2;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("City")
    public String city;
    /**
     * Contact and ContactId are Object, so their values arrive as Gson's generic types (maps,
     * lists, strings, Doubles or Booleans) and must be type-checked before use.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Contact")
    public Object contact;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ContactId")
    public Object contactId;
    /**
     * CountryId starts as "IR" for every instance built with new, including those Gson creates
     * through the implicit no-argument constructor. A JSON document without the key keeps "IR",
     * but an explicit "CountryId": null replaces it with null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CountryId")
    public String countryId = "IR";
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CountryName")
    public Object countryName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CustomerId")
    public Object customerId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("FaxNo")
    public String faxNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Id")
    public Object id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Name")
    public String name;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PhoneNo")
    public String phoneNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("State")
    public String state;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("StateName")
    public Object stateName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("WebsiteId")
    public Object websiteId;
    /**
     * The String fields also accept JSON numbers and booleans, which Gson converts to text, so a
     * ZipCode of 12345 reads as "12345". A JSON object or array in one of these fields makes the
     * parse fail.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ZipCode")
    public String zipCode;

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public Object getContact() {
        return contact;
    }

    public Object getContactId() {
        return contactId;
    }

    public String getCountryId() {
        return countryId;
    }

    public Object getCountryName() {
        return countryName;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public Object getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getState() {
        return state;
    }

    public Object getStateName() {
        return stateName;
    }

    public Object getWebsiteId() {
        return websiteId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContact(Object contact) {
        this.contact = contact;
    }

    public void setContactId(Object contactId) {
        this.contactId = contactId;
    }

    /**
     * Accepts null or any text and overrides the "IR" default without checking the format.
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(Object countryName) {
        this.countryName = countryName;
    }

    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(Object stateName) {
        this.stateName = stateName;
    }

    public void setWebsiteId(Object websiteId) {
        this.websiteId = websiteId;
    }

    /**
     * Setters store values unchanged, with no trimming or formatting applied to any part of the
     * address.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
