/*
 * Turns an order record into request parameters in insertion order, e.g. fn "pay" with money "6"
 * gives {fn=pay, money=6, subject=...}.
 */
package cn.m4399.recharge.control.pay.params;

import cn.m4399.recharge.model.order.OrderRecord;
import cn.m4399.recharge.thirdparty.http.RequestParams;

public class PayParamsBuilder {
    public static RequestParams build(String fn, OrderRecord record) {
        RequestParams params = new RequestParams();
        params.put("fn", fn);
        params.put("money", record.money);
        params.put("subject", record.subject);
        return params;
    }
}
