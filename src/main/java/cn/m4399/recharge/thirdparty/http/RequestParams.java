/*
 * Request parameters as a string map that keeps insertion order when iterated or printed.
 */
package cn.m4399.recharge.thirdparty.http;

import java.util.LinkedHashMap;

public class RequestParams extends LinkedHashMap<String, String> {
}
