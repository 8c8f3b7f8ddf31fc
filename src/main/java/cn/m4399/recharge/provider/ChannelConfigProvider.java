/*
 * Keeps one config per channel number in a static map shared across the process; getConfig gives
 * null for a channel that was never put, and putConfig replaces any earlier config.
 */
package cn.m4399.recharge.provider;

import java.util.HashMap;
import java.util.Map;

import cn.m4399.recharge.model.ChannelConfig;

public class ChannelConfigProvider {
    private static final Map<Integer, ChannelConfig> configs = new HashMap<Integer, ChannelConfig>();

    public static ChannelConfig getConfig(int payChannel) {
        return configs.get(payChannel);
    }

    public static void putConfig(int payChannel, ChannelConfig config) {
        configs.put(payChannel, config);
    }
}
