/*
 * Adds an integer state to an order so it can be stored; state is 0 until setState changes it.
 */
package cn.m4399.recharge.model.order;

import cn.m4399.recharge.RechargeOrder;

public class OrderInfo extends RechargeOrder {
    public int state;

    public OrderInfo(String channel, String orderNo, String money, String subject) {
        super(channel, orderNo, money, subject);
    }

    public void setState(int state) {
        this.state = state;
    }
}
