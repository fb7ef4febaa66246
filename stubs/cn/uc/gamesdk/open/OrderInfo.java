/*
 * Stand-in for the UC game SDK (a sign-in and billing service that cannot be had here), not the SDK itself.
 */
package cn.uc.gamesdk.open;

/** An order the billing service took: the game's order id and its amount. */
public class OrderInfo {

    private final String orderId;
    private final String orderAmount;

    public OrderInfo(String orderId, String orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
