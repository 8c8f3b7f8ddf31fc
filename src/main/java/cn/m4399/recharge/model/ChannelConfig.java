/*
 * Pairs a channel's alias and its off-tip with a disabled flag that starts false and is set
 * through the public field.
 */
package cn.m4399.recharge.model;

public class ChannelConfig {
    public ChannelInfo channelInfo = new ChannelInfo();
    public boolean disabled;

    public ChannelConfig(String alias, String disabledTip) {
        channelInfo.alias = alias;
        channelInfo.disabledTip = disabledTip;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static class ChannelInfo {
        public String alias;
        public String disabledTip;
    }
}
