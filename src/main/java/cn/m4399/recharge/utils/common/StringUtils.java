/*
 * Treats null and a zero-length string as empty; a string of spaces is not empty.
 */
package cn.m4399.recharge.utils.common;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
