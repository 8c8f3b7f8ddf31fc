/*
 * The support-library Fragment type that pay controllers pass to PayCallback.showFragment.
 */
package cn.m4399.recharge.ui.fragment.abs;

import android.support.v4.app.Fragment;

abstract public class BaseFragment extends Fragment {
}
