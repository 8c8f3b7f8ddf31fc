/*
 * A plain holder for an order; money stays the String it was given, and nothing here parses it.
 */
package cn.m4399.recharge;

public class RechargeOrder {
    public String channel;
    public String orderNo;
    public String money;
    public String subject;

    public RechargeOrder(String channel, String orderNo, String money, String subject) {
        this.channel = channel;
        this.orderNo = orderNo;
        this.money = money;
        this.subject = subject;
    }
}
