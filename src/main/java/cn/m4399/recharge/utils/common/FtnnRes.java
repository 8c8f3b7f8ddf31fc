/*
 * Resolves a string resource by name in the app's package; an unknown name gives id 0, and
 * getString then throws Resources.NotFoundException.
 */
package cn.m4399.recharge.utils.common;

import android.content.Context;

import cn.m4399.recharge.RechargeCenter;

public class FtnnRes {
    public static String RStringStr(String name) {
        Context context = RechargeCenter.getContext();
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
