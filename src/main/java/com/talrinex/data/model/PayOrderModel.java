/*
 * Holds only the order id of a pay order, read-only.
 */
package com.talrinex.data.model;

/**
 * 支付订单：微信支付下单返回
 */
public class PayOrderModel {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
