// Stand-in for the push SDK's purchase event: the revenue and its currency.
package com.lorredex.push;

public class ChabokEvent {
    public double revenue;
    public String currency;

    public ChabokEvent(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
