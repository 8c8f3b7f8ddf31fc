/*
 * Holds the application Context and pay-finished listener that init stores, for the other recharge
 * classes to read through the static getters.
 */
package cn.m4399.recharge;

import android.content.Context;

public class RechargeCenter {
    private static Context context;
    private static PayFinishedListener payFinishedListener;

    public static void init(Context ctx, PayFinishedListener listener) {
        // Keeps the application context, not the one passed, so no Activity is held; getContext
        // returns null until init runs.
        context = ctx.getApplicationContext();
        payFinishedListener = listener;
    }

    public static Context getContext() {
        return context;
    }

    public static PayFinishedListener getPayFinishedListener() {
        return payFinishedListener;
    }

    public interface PayFinishedListener {
        void onPayFinished(boolean success, int code, String msg, RechargeOrder order);
    }
}
