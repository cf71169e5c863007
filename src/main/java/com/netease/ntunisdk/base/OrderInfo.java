/*
 * Models a purchase order whose product id is fixed at construction, with order id, status and
 * text fields set afterwards. Product details sit in one static table keyed by product id, filled
 * by regProduct and checked by hasProduct, so an order's price is read from that table on each
 * call rather than stored in the order.
 */
package com.netease.ntunisdk.base;

import java.util.HashMap;
import java.util.Map;

/**
 * One order of a registered product. Products are kept in a static table by id; the first
 * registration of an id stays.
 */
public class OrderInfo {

    private static class Product {
        final String name;
        final float price;
        final int ratio;

        Product(String name, float price, int ratio) {
            this.name = name;
            this.price = price;
            this.ratio = ratio;
        }
    }

    private static final Map<String, Product> products = new HashMap<String, Product>();

    private final String productId;
    private String orderId;
    private String orderEtc;
    private String orderDesc;
    private int orderStatus;

    public static boolean hasProduct(String productId) {
        return products.containsKey(productId);
    }

    /**
     * put replaces any earlier product under the same id; hasProduct lets a caller keep an
     * existing entry.
     */
    public static void regProduct(String productId, String name, float price, int ratio) {
        products.put(productId, new Product(name, price, ratio));
    }

    public OrderInfo(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The id must be registered: for an unknown id get returns null and reading price throws
     * NullPointerException.
     */
    public float getProductCurrentPrice() {
        return products.get(productId).price;
    }

    public int getCount() {
        return 1;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderEtc(String orderEtc) {
        this.orderEtc = orderEtc;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }
}
