/*
 * Drives one payment channel: the constructor loads the channel's config, and start binds a copy
 * of the order and the caller's callback, then asks the strategy whether payment may begin.
 * Subclasses use the persistence, request-building and error helpers while paying. When payment
 * ends, notifyFinished or finishConsolePay runs dispatchResult, which flags the history as
 * updated, drops successful orders from it and shows a result fragment through the stored
 * callback, then reports to the global pay-finished listener. start must run before any result
 * method, because those read orderRecord and payCallback, which only start sets.
 */
package cn.m4399.recharge.control.pay.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.m4399.recharge.RechargeCenter;
import cn.m4399.recharge.RechargeOrder;
import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.control.pay.params.PayParamsBuilder;
import cn.m4399.recharge.control.strategy.pay.PayStrategy;
import cn.m4399.recharge.control.sync.OrderSync;
import cn.m4399.recharge.model.ChannelConfig;
import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.model.callbacks.PayCallback;
import cn.m4399.recharge.model.order.OrderInfo;
import cn.m4399.recharge.model.order.OrderRecord;
import cn.m4399.recharge.provider.ChannelConfigProvider;
import cn.m4399.recharge.provider.PayHistory;
import cn.m4399.recharge.provider.db.OrderDao;
import cn.m4399.recharge.thirdparty.http.RequestParams;
import cn.m4399.recharge.ui.fragment.abs.BaseFragment;
import cn.m4399.recharge.ui.fragment.concrete.other.PayResultFragment;
import cn.m4399.recharge.ui.widget.MessageDialog;
import cn.m4399.recharge.ui.widget.RechargeToast;
import cn.m4399.recharge.utils.common.FtnnRes;
import cn.m4399.recharge.utils.common.StringUtils;

/**
 * Base payment controller implements several common methods.
 * 
 */
abstract public class BasePayController {
    protected FragmentActivity activity;
    protected PayCallback payCallback;
    protected ChannelConfig config;
    /**
     * Not assigned in this class; persistOrder, removeOrder and every result method pass along
     * whatever value it holds.
     */
    protected String orderNo;
    protected int payChannel;
    /**
     * Set by bindOrder during start and read by every order, request and result method.
     */
    protected OrderRecord orderRecord;
    /**
     * Not assigned in this class; canPayWith and canStartPay call it, so a subclass must set it
     * before they run.
     */
    protected PayStrategy strategy;

    public BasePayController(FragmentActivity activity, int payChannel) {
        // Populate member fields.
        this.activity = activity;
        this.payChannel = payChannel;
        // The config is looked up once, from the channel id; start and canPayWith read it from
        // this field.
        this.config = ChannelConfigProvider.getConfig(payChannel);
    }

    public boolean canPayWith(String label) {
        // Combines the channel alias from the config with the caller's label for the strategy's
        // decision.
        return strategy.canPay(activity, this.config.channelInfo.alias, label);
    }

    /**
     * Check the current order against the payment strategy.
     */
    protected boolean canStartPay() {
        return strategy.check(activity, orderRecord, payChannel);
    }

    /**
     * Build recharge error dialog.
     * 
     * @param message
     */
    private void showErrorDialog(String message) {
        // 设置界面标题
        String title = String.format(
                RStringStr("m4399_rec_mt_title"),
                RStringStr("m4399_rec_mt_channel"));

        // 界面对象
        MessageDialog dialog = new MessageDialog(activity);

        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Start payment for channel.
     * 
     * @param record
     *            Order record
     * @param payCallback
     *            Payment callback
     * @return false if the strategy check passed, true otherwise.
     */
    public boolean start(OrderRecord record, PayCallback payCallback) {
        // Stays true unless the channel is enabled and the strategy check passes. Example: a
        // disabled channel shows its tip dialog and returns true without the strategy being asked.
        boolean result = true;
        // Binding comes first so that canStartPay checks the new order and not the previous one.
        bindOrder(record);

        // Bind fragment callback for finish payment.
        this.payCallback = payCallback;
        // Show tips of error if the payment for the channel is disabled.
        if (config.isDisabled()) {
            showErrorDialog(config.channelInfo.disabledTip);
        }
        else if (canStartPay()) {
            result = false;
        }

        return result;
    }

    /**
     * Persist the order of current payment.
     */
    protected void persistOrder() {
        /*
         * Convert to stored order.
         */
        OrderInfo orderInfo = orderRecord.toDbOrder(
                String.valueOf(payChannel), orderNo);

        // Stores the order under the channel id as a string and the current orderNo; removeOrder
        // later deletes by that same orderNo.
        OrderDao.getInstance().insert(orderInfo);
    }

    /**
     * Delete the order from the database.
     */
    protected void removeOrder() {
        OrderDao.getInstance().delete(orderNo);
    }

    protected void bindOrder(OrderRecord orderRecord) {
        this.orderRecord = orderRecord.copy();
    }

    /**
     * Build http parameters for starting payment.
     * 
     * @return HTTP parameter
     */
    protected RequestParams createRequestParams(String fn) {
        return PayParamsBuilder.build(fn, orderRecord);
    }

    /**
     * Show order error.
     * 
     * @param errorMsg
     */
    public void showOrderError(String errorMsg) {
        String msg = RStringStr("m4399_rec_result_order_error");
        if (!StringUtils.isEmpty(errorMsg)) {
            // Example: an errorMsg of "timeout" appends "（timeout）" in full-width parentheses to
            // the base text; an empty one leaves the base text alone.
            msg += String.format("（%1$s）", errorMsg);
        }

        RechargeToast.show(activity, msg, 2000);
    }

    /**
     * Dispatch the payment result and notify the pay-finished listener.
     * 
     * @param payResult
     *            payment result
     */
    public void notifyFinished(PayResult payResult, ResultAction action) {
        // The result fragment and history cleanup happen before the listener is told.
        dispatchResult(payResult, action);
        boolean notifySuccess = payResult.isSuccess();
        RechargeOrder rechargeOrder =
                orderRecord.toRechargeOrder(payChannel, orderNo);

        // The listener receives the success flag, code and message from the result, plus the order
        // built from the copied record, channel and orderNo.
        RechargeCenter.getPayFinishedListener().onPayFinished(notifySuccess,
                payResult.getCode(), payResult.getMsg(), rechargeOrder);
    }

    /**
     * For a console game, the result is returned to the user and the order
     * can be checked or uploaded to the server. Otherwise the result is
     * returned as it is.
     * 
     * @param payResult
     *            payment result
     * @param download
     *            Need to inquire results for download.
     * @param uploadPayResult
     *            Need to upload results.
     */
    public void finishConsolePay(PayResult payResult, ResultAction action,
            boolean download, boolean uploadPayResult) {

        // Non-console games take the plain notifyFinished path, so download and uploadPayResult
        // are ignored for them.
        boolean isConsoleGame = RechargeSettings.getSettings().isConsoleGame();

        if (!isConsoleGame) {
            notifyFinished(payResult, action);

            return;
        } else {
            boolean isSuccess = payResult.isSuccess();
            
            if (isSuccess) {
                // On success the message is replaced with the text for code 5003 before dispatch,
                // so the fragment and the listener both show that text.
                payResult.setMsg(getErrorMessage(5003));
            }
            
            dispatchResult(payResult, action);
            RechargeOrder rechargeOrder =
                    orderRecord.toRechargeOrder(payChannel, orderNo);
            // Built only on the console path and shared by the query and the upload below.
            OrderInfo orderInfo = orderRecord.toOrderInfo(payChannel,
                    orderNo);

            // Notify user
            RechargeCenter.getPayFinishedListener().onPayFinished(isSuccess,
                    payResult.getCode(), payResult.getMsg(), rechargeOrder);

            // Check order result for deliver or not
            if (download) {
                // Query and upload are independent flags; one result may trigger both, either or
                // neither.
                OrderSync.query(orderInfo);
            }

            if (uploadPayResult) {
                int resultCode = payResult.getCode();
                // Code 5003 or 9000 sets state 1, and any other code sets state 2; for example,
                // code 6001 gives state 2.
                orderInfo.setState(resultCode == 5003 || resultCode == 9000 ? 1 : 2);
                OrderSync.upload(orderInfo);
            }
        }
    }

    private void dispatchResult(PayResult payResult, ResultAction action) {
        // Set for every result, failures included, whereas clearOrder removes a history entry only
        // on success.
        PayHistory.setUpdated(true);
        clearOrder(payResult);
        switch (action) {
        case SHOW:
            showResultFragment(payResult);
            break;

        case ADD:
            addResultFragment(payResult);
            break;

        default:
            break;
        }
    }

    /**
     * Show recharging results.
     * 
     * @param result
     */
    private void showResultFragment(PayResult result) {
        Bundle extras = new Bundle();
        // The fragment receives the result through its arguments under the "pay_result" key.
        extras.putParcelable("pay_result", result);
        BaseFragment payResultFm = new PayResultFragment();
        payResultFm.setArguments(extras);
        payCallback.showFragment(payResultFm, payChannel);
    }

    /**
     * Builds the same fragment and hands it to the same showFragment call as showResultFragment.
     */
    private void addResultFragment(PayResult result) {
        Bundle extras = new Bundle();
        extras.putParcelable("pay_result", result);
        BaseFragment payResultFm = new PayResultFragment();
        payResultFm.setArguments(extras);
        payCallback.showFragment(payResultFm, payChannel);
    }

    public void clearOrder(PayResult result) {
        // Failed results keep their history entry; a success removes the entry for the result's id
        // and then saves the history.
        if (result.isSuccess()) {
            int orderId = result.getId();
            PayHistory.remove(orderId);

            PayHistory.save();
        }
    }

    public String getErrorMessage(int errorCode) {
        return PayResult.getMessage(activity, errorCode);
    }

    public static String RStringStr(String s) {
        return FtnnRes.RStringStr(s);
    }

    public enum ResultAction {
        SHOW, ADD
    }

    /**
     * Lets callers create a controller for an activity and channel without naming the concrete
     * subclass.
     */
    public static interface ControllerFactory {
        public BasePayController create(FragmentActivity activity, int payChannel);
    }
}
