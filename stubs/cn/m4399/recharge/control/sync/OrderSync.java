package cn.m4399.recharge.control.sync;

import android.util.Log;

import cn.m4399.recharge.model.order.OrderInfo;

/** Stand-in for the platform's order server: logs the orders it would get. */
public class OrderSync {
    public static void query(OrderInfo order) {
        Log.i("OrderSync", "query money=" + order.money + " state=" + order.state + " " + order.orderNo);
    }

    public static void upload(OrderInfo order) {
        Log.i("OrderSync", "upload money=" + order.money + " state=" + order.state + " " + order.orderNo);
    }
}
