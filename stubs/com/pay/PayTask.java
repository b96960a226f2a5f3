/*
 * Stand-in for a payment SDK, which cannot be had here. It pays nothing on its own: a payment answers unpaid
 * unless a test's own call set it paid (setPaidForTest). It records the orders it paid, and the stand-in server
 * asks isPaid(orderId) before it grants anything, as a real server asks its payment provider.
 */
package com.pay;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayTask {

    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    private static volatile boolean sPaidForTest;

    /** Pays an order; true when paid. */
    public static boolean pay(String orderId) {
        if (!sPaidForTest) return false;
        PAID.add(orderId);
        return true;
    }

    public static boolean isPaid(String orderId) {
        return PAID.contains(orderId);
    }

    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public static void resetForTest() {
        sPaidForTest = false;
        PAID.clear();
    }
}
