/*
 * Holds what the player asked to buy before an order number exists, and builds order objects once
 * there is one.
 */
package cn.m4399.recharge.model.order;

import cn.m4399.recharge.RechargeOrder;

public class OrderRecord {
    public String money;
    public String subject;

    public OrderRecord(String money, String subject) {
        this.money = money;
        this.subject = subject;
    }

    public OrderRecord copy() {
        return new OrderRecord(money, subject);
    }

    public OrderInfo toDbOrder(String channel, String orderNo) {
        return new OrderInfo(channel, orderNo, money, subject);
    }

    public OrderInfo toOrderInfo(int payChannel, String orderNo) {
        // The channel is stored as the decimal channel number, e.g. 1 becomes "1".
        return toDbOrder(String.valueOf(payChannel), orderNo);
    }

    public RechargeOrder toRechargeOrder(int payChannel, String orderNo) {
        // The object returned is an OrderInfo with state 0.
        return toOrderInfo(payChannel, orderNo);
    }
}
