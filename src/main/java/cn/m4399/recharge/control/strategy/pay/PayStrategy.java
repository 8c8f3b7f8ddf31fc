/*
 * Holds the two checks a pay controller makes before paying: whether the label matches and whether
 * the amount is acceptable.
 */
package cn.m4399.recharge.control.strategy.pay;

import android.content.Context;

import cn.m4399.recharge.model.order.OrderRecord;

public class PayStrategy {
    /** The channel answers to the label of its alias. */
    public boolean canPay(Context context, String alias, String label) {
        return alias.equals(label);
    }

    /** The order's money is a positive whole number of yuan. */
    public boolean check(Context context, OrderRecord record, int payChannel) {
        // For example "6" and "006" pass; "", "0", "1.5" and null fail.
        return record.money != null && record.money.matches("0*[1-9][0-9]*");
    }
}
