/*
 * Callback reporting the outcome of a purchase for one product and its order.
 */
package com.bravanix.payment;

public interface PayResultListener {
    /** payResult 0: paid. */
    void onPayResult(String productId, String orderId, int payResult);
}
