/*
 * Marks order ids in a private SharedPreferences file, one boolean key per id, through one editor
 * shared by all calls until save applies it and drops it.
 */
package cn.m4399.recharge.provider;

import android.content.Context;
import android.content.SharedPreferences;

import cn.m4399.recharge.RechargeCenter;

/** Ids of the orders placed and not yet paid, kept in SharedPreferences. */
public class PayHistory {
    public static final String PREFS = "m4399_pay_history";
    private static SharedPreferences.Editor editor;
    private static boolean updated;

    private static SharedPreferences.Editor edit() {
        if (editor == null) {
            // Needs RechargeCenter.init to have run first, since the context comes from it.
            editor = RechargeCenter.getContext()
                    .getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        }
        return editor;
    }

    public static void add(int orderId) {
        edit().putBoolean(String.valueOf(orderId), true);
        save();
    }

    public static void remove(int orderId) {
        // The removal is only staged; it reaches the file at the next save, including the one
        // inside a later add.
        edit().remove(String.valueOf(orderId));
    }

    public static void save() {
        edit().apply();
        editor = null;
    }

    public static void setUpdated(boolean isUpdated) {
        updated = isUpdated;
    }
}
