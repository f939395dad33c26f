package app.account;

/**
 * One address record, sent and read under the JsonName keys. Every field is public as well as
 * having a getter and setter. Setters store values as given, null included, so there is no single
 * place to check input.
 */
public class CustomerAddress {

    @serialization.ApiField
    @serialization.JsonName("Address")
    public String address;
    @serialization.ApiField
    @serialization.JsonName("Address2")
    public String address2;
    @serialization.ApiField
    @serialization.JsonName("City")
    public String city;
    /**
     * Contact, ContactId, CountryName, CustomerId, Id, StateName and WebsiteId are typed Object.
     * They hold whatever value the deserializer produces, so callers must check the runtime type
     * before casting.
     */
    @serialization.ApiField
    @serialization.JsonName("Contact")
    public Object contact;
    @serialization.ApiField
    @serialization.JsonName("ContactId")
    public Object contactId;
    /**
     * A new instance starts with "IR" rather than null. Calling setCountryId(null) or assigning
     * null to the field clears that default.
     */
    @serialization.ApiField
    @serialization.JsonName("CountryId")
    public String countryId = "IR";
    @serialization.ApiField
    @serialization.JsonName("CountryName")
    public Object countryName;
    @serialization.ApiField
    @serialization.JsonName("CustomerId")
    public Object customerId;
    @serialization.ApiField
    @serialization.JsonName("FaxNo")
    public String faxNo;
    @serialization.ApiField
    @serialization.JsonName("Id")
    public Object id;
    @serialization.ApiField
    @serialization.JsonName("Name")
    public String name;
    @serialization.ApiField
    @serialization.JsonName("PhoneNo")
    public String phoneNo;
    /**
     * State is a String, while StateName is an Object. Do not assume the two hold the same kind of
     * value.
     */
    @serialization.ApiField
    @serialization.JsonName("State")
    public String state;
    @serialization.ApiField
    @serialization.JsonName("StateName")
    public Object stateName;
    @serialization.ApiField
    @serialization.JsonName("WebsiteId")
    public Object websiteId;
    @serialization.ApiField
    @serialization.JsonName("ZipCode")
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

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
