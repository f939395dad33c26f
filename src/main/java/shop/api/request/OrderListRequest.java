/*
 * Gson body with one key. setOrderType fills OrderType, and leaving it null drops the key from a
 * default Gson's output.
 */
package shop.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of profile/orders/list. Without an order type the server lists every order.
 */
public class OrderListRequest {
    @SerializedName("OrderType")
    @Expose
    public String orderType;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
