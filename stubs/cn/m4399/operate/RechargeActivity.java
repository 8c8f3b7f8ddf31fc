/*
 * Pays through a local channel that reaches no billing service: the static paid flag picks the
 * result code, 9000 when set and 6001 otherwise, and the order is stored under a time-based number
 * and removed only when paid.
 */
package cn.m4399.operate;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import cn.m4399.recharge.control.pay.base.BasePayController;
import cn.m4399.recharge.control.strategy.pay.PayStrategy;
import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.model.callbacks.PayCallback;
import cn.m4399.recharge.model.order.OrderRecord;
import cn.m4399.recharge.provider.PayHistory;
import cn.m4399.recharge.ui.fragment.abs.BaseFragment;

/** Stand-in for the platform SDK's recharge screen and its billing channel, which answers unpaid. */
public class RechargeActivity extends FragmentActivity implements PayCallback {
    public static final int CHANNEL = 1;
    /** Whether the billing stand-in answers paid: only tests set it. */
    public static boolean paid;
    public static final BasePayController.ControllerFactory factory = Channel::new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        factory.create(this, CHANNEL).start(new OrderRecord(getIntent().getStringExtra("price"),
                getIntent().getStringExtra("productName")), this);
    }

    @Override
    public void showFragment(BaseFragment fragment, int payChannel) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** The stand-in channel: places the order when the base controller lets it, else tells why. */
    static class Channel extends BasePayController {
        Channel(FragmentActivity activity, int payChannel) {
            super(activity, payChannel);
            strategy = new PayStrategy();
        }

        @Override
        public boolean start(OrderRecord record, PayCallback payCallback) {
            boolean stopped = super.start(record, payCallback);
            if (stopped && !config.isDisabled()) {
                showOrderError(record.money);
            } else if (!stopped) {
                long now = System.currentTimeMillis();
                int id = (int) now;
                orderNo = String.valueOf(now);
                persistOrder();
                PayHistory.add(id);
                Log.i("RechargeActivity", "request " + createRequestParams("pay"));
                int code = paid ? 9000 : 6001;
                finishConsolePay(new PayResult(id, code, getErrorMessage(code)), ResultAction.SHOW, paid, true);
                if (paid) {
                    removeOrder();
                }
            }
            return stopped;
        }
    }
}
