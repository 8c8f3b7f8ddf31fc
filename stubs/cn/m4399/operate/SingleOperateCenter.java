package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.m4399.recharge.RechargeCenter;
import cn.m4399.recharge.RechargeOrder;
import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.model.ChannelConfig;
import cn.m4399.recharge.provider.ChannelConfigProvider;

/** Stand-in for the game platform SDK's entry: a console game paying through RechargeActivity. */
public class SingleOperateCenter {
    private static final SingleOperateCenter instance = new SingleOperateCenter();

    public static SingleOperateCenter getInstance() {
        return instance;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        RechargeSettings.getSettings().setConsoleGame(true);
        ChannelConfigProvider.putConfig(RechargeActivity.CHANNEL,
                new ChannelConfig("stub", "该支付渠道暂停服务"));
        RechargeCenter.init(activity, (success, code, msg, order) -> {
            listener.notifyDeliverGoods(success, order);
            listener.onRechargeFinished(success, msg);
        });
    }

    public void recharge(Context context, String price, String productName) {
        context.startActivity(new Intent(context, RechargeActivity.class)
                .putExtra("price", price).putExtra("productName", productName));
    }

    public void destroy() {
    }

    public interface SingleRechargeListener {
        boolean notifyDeliverGoods(boolean payResult, RechargeOrder rechargeOrder);

        void onRechargeFinished(boolean isSuccess, String extra);
    }
}
