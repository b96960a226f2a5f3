/*
 * One purchasable product: id, name, class hours, expiry in days and three prices.
 */
package com.dorvetro.system.model.entity;

public class ProductBean {

    private int productID;
    private String productName;
    /**
     * All three prices are strings, so any arithmetic or comparison needs parsing first; the
     * getters return them unchanged.
     */
    private String productPrice;
    private int classHours;
    private String salePrice;
    private String unitPrice;
    private int expiredDay;

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getClassHours() {
        return classHours;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getExpiredDay() {
        return expiredDay;
    }
}
