/*
 * Shows a toast with the given text; duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package cn.m4399.recharge.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class RechargeToast {
    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
