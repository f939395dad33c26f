package app.account;

/**
 * Groups the Customer, LoginData and Address keys. All three start as empty instances, so the
 * getters return non-null unless a setter or direct assignment stores null.
 */
public class CustomerAccount {

    @serialization.ApiField
    @serialization.JsonName("Customer")
    public Customer customer = new Customer();

    @serialization.ApiField
    @serialization.JsonName("LoginData")
    public RegistrationForm loginData = new RegistrationForm();

    @serialization.ApiField
    @serialization.JsonName("Address")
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
