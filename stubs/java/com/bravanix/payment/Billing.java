/*
 * Stand-in for the billing service behind the detail page's buy button: it answers unpaid; only a
 * test's own call to setAnswerPaid(true) makes it answer paid.
 */
package com.bravanix.payment;

public class Billing {
    private static boolean answerPaid;

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static void pay(String productId, PayResultListener listener) {
        listener.onPayResult(productId, answerPaid ? "order-" + productId : null, answerPaid ? 0 : 1);
    }
}
