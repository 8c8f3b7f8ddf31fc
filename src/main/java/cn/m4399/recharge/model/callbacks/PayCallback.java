/*
 * Lets a pay controller hand its host the screen to show, along with the channel number.
 */
package cn.m4399.recharge.model.callbacks;

import cn.m4399.recharge.ui.fragment.abs.BaseFragment;

public interface PayCallback {
    void showFragment(BaseFragment fragment, int payChannel);
}
