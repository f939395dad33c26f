/*
 * Bundles a Customer, the login credentials (a RegistrationForm under the LoginData key) and a
 * CustomerAddress into one Gson object. Each field starts as a new instance, so a fresh account
 * serializes as {"Customer":{},"LoginData":{},"Address":{"CountryId":"IR"}} under default null
 * handling. A getter returns null only after a setter or an explicit JSON null replaces the field.
 */
package app.account;

public class CustomerAccount {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Customer")
    public Customer customer = new Customer();

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LoginData")
    public RegistrationForm loginData = new RegistrationForm();

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Address")
    public CustomerAddress address = new CustomerAddress();

    public CustomerAddress getAddress() {
        return address;
    }

    public Customer getCustomer() {
        return customer;
    }

    public RegistrationForm getLoginData() {
        return loginData;
    }

    public void setAddress(CustomerAddress address) {
        this.address = address;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setLoginData(RegistrationForm loginData) {
        this.loginData = loginData;
    }
}
