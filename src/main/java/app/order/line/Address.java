package app.order.line;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one address. Three getters, getAddress2, getCity and getStateName, replace null with an
 * empty string. All other getters and every setter pass values through unchanged.
 */
public class Address {

    @Expose
    @SerializedName("State")
    public String state;
    @Expose
    @SerializedName("PhoneNo")
    public Object phoneNo;
    @Expose
    @SerializedName("ZipCode")
    public String zipCode;
    @Expose
    @SerializedName("ContactId")
    public Object contactId;
    @Expose
    @SerializedName("Contact")
    public Object contact;
    @Expose
    @SerializedName("FaxNo")
    public Object faxNo;
    @Expose
    @SerializedName("Id")
    public String id;
    @Expose
    @SerializedName("Address")
    public String address;
    @Expose
    @SerializedName("CustomerId")
    public Object customerId;
    @Expose
    @SerializedName("Address2")
    public String address2;
    @Expose
    @SerializedName("StateName")
    public Object stateName;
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


    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @return
     *     The address2
     */
    public String getAddress2() {
        // Returns "" instead of null, so callers can concatenate or call length() without a null
        // check. A stored null and a stored "" both read back as "", while the public field itself
        // still holds null.
        return (address2 == null)? "" :address2;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        // Same null-to-empty rule as getAddress2. getAddress, getState, getZipCode and the other
        // getters have no such rule and can return null.
        return (city == null)? "" :city;
    }

    /**
     * 
     * @return
     *     The contact
     */
    public Object getContact() {
        return contact;
    }

    /**
     * 
     * @return
     *     The contactId
     */
    public Object getContactId() {
        return contactId;
    }

    /**
     * 
     * @return
     *     The countryId
     */
    public String getCountryId() {
        return countryId;
    }

    /**
     * 
     * @return
     *     The countryName
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * 
     * @return
     *     The customerId
     */
    public Object getCustomerId() {
        return customerId;
    }

    /**
     * 
     * @return
     *     The faxNo
     */
    public Object getFaxNo() {
        return faxNo;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The phoneNo
     */
    public Object getPhoneNo() {
        return phoneNo;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @return
     *     The stateName
     */
    public Object getStateName() {
        // The field is Object, so only the "" fallback is certain to be a String. Any other stored
        // value comes back with whatever type it had, and callers still need a cast or toString().
        return (stateName == null)? "" :stateName;
    }

    /**
     * 
     * @return
     *     The zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * 
     * @param address
     *     The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @param address2
     *     The address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @param contact
     *     The contact
     */
    public void setContact(Object contact) {
        this.contact = contact;
    }

    /**
     * 
     * @param contactId
     *     The contactId
     */
    public void setContactId(Object contactId) {
        this.contactId = contactId;
    }

    /**
     * 
     * @param countryId
     *     The countryId
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * 
     * @param countryName
     *     The countryName
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * 
     * @param customerId
     *     The customerId
     */
    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    /**
     * 
     * @param faxNo
     *     The faxNo
     */
    public void setFaxNo(Object faxNo) {
        this.faxNo = faxNo;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param phoneNo
     *     The phoneNo
     */
    public void setPhoneNo(Object phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * 
     * @param state
     *     The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @param stateName
     *     The stateName
     */
    public void setStateName(Object stateName) {
        // Stores null as given. getStateName later turns that null into "", so clearing the value
        // cannot be told apart from setting "" through the getter.
        this.stateName = stateName;
    }

    /**
     * 
     * @param zipCode
     *     The zipCode
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
