/*
 * Shows the message of a payment result as the fragment's whole view.
 */
package cn.m4399.recharge.ui.fragment.concrete.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.ui.fragment.abs.BaseFragment;

public class PayResultFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry a PayResult under pay_result; if they don't, a null arguments
        // Bundle or a null result makes this throw.
        PayResult result = getArguments().getParcelable("pay_result");
        TextView view = new TextView(getActivity());
        view.setText(result.getMsg());
        return view;
    }
}
