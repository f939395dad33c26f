package app.order.line;

/**
 * All fields are public, nullable and stored as given. No format check is applied to addresses,
 * codes or numbers.
 */
public class CustomerContact {

	@SRA.NZV
	@SRA.OJW_2("Address")
	public String address;

	@SRA.NZV
	@SRA.OJW_2("Address2")
	public String address2;

	@SRA.NZV
	@SRA.OJW_2("City")
	public String city;

	@SRA.NZV
	@SRA.OJW_2("Contact")
	public String contact;

	@SRA.NZV
	@SRA.OJW_2("ContactId")
	public String contactId;

	@SRA.NZV
	@SRA.OJW_2("CountryId")
	public String countryId;

	@SRA.NZV
	@SRA.OJW_2("CountryName")
	public String countryName;

	@SRA.NZV
	@SRA.OJW_2("CustomerId")
	public String customerId;

	/**
	 * faxNo and phoneNo are Object, not String. String.valueOf on a null value gives the text
	 * "null", so check for null before converting.
	 */
	@SRA.NZV
	@SRA.OJW_2("FaxNo")
	public Object faxNo;

	/**
	 * The field is named recordId, but the accessors are getId and setId. Bean-style property
	 * tools see "id", while direct field access or reflection over fields sees "recordId".
	 * Renaming one side breaks the match for one of those two kinds of caller.
	 */
	@SRA.NZV
	@SRA.OJW_2("Id")
	public Object recordId;

	@SRA.NZV
	@SRA.OJW_2("Name")
	public String name;

	@SRA.NZV
	@SRA.OJW_2("PhoneNo")
	public Object phoneNo;

	@SRA.NZV
	@SRA.OJW_2("State")
	public String state;

	/**
	 * stateName is Object, while state is String.
	 */
	@SRA.NZV
	@SRA.OJW_2("StateName")
	public Object stateName;

	/**
	 * As a String, this keeps leading zeros: "01234" stays as written, whereas an Integer would
	 * hold 1234.
	 */
	@SRA.NZV
	@SRA.OJW_2("ZipCode")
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
