/*
 * Holds one customer contact record that Gson reads from or writes to JSON, with each field bound
 * to a capitalised JSON key through SerializedName. Each getter and setter only reads or assigns
 * its public field, with no checks or conversion, so the fields and the accessors reach the same
 * state. A field whose key is missing from the JSON stays null. When the object is written back,
 * Gson by default leaves null fields out unless the Gson instance enables serializeNulls.
 */
package app.order.line;

public class CustomerContact {

	/**
	 * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation; every
	 * field in this class carries it, so each field is read and written in either setup.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Address")
	public String address;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Address2")
	public String address2;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("City")
	public String city;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Contact")
	public String contact;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ContactId")
	public String contactId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("CountryId")
	public String countryId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("CountryName")
	public String countryName;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("CustomerId")
	public String customerId;

	/**
	 * FaxNo is typed as Object, so Gson fills it with whatever JSON shape arrives: a string stays
	 * a String, a number becomes a Double (12345 reads as 12345.0), and an object or array becomes
	 * a map or list, so check the runtime type before casting.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("FaxNo")
	public Object faxNo;

	/**
	 * The JSON key is "Id" and the accessors are getId and setId, but the field itself is named
	 * recordId, so code that reaches the public field directly must use that name.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Id")
	public Object recordId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Name")
	public String name;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("PhoneNo")
	public Object phoneNo;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("State")
	public String state;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("StateName")
	public Object stateName;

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

	public String getContact() {
		return contact;
	}

	public String getContactId() {
		return contactId;
	}

	public String getCountryId() {
		return countryId;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public Object getFaxNo() {
		return faxNo;
	}

	/**
	 * Returns recordId, the value bound to the "Id" key, so it is null when the JSON had no "Id".
	 */
	public Object getId() {
		return recordId;
	}

	public String getName() {
		return name;
	}

	public Object getPhoneNo() {
		return phoneNo;
	}

	public String getState() {
		return state;
	}

	public Object getStateName() {
		return stateName;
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

	public void setFaxNo(Object faxNo) {
		this.faxNo = faxNo;
	}

	public void setId(Object recordId) {
		this.recordId = recordId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneNo(Object phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStateName(Object stateName) {
		this.stateName = stateName;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
