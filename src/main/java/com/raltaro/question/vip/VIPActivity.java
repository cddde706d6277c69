/*
 * Shows and buys VIP status. The label first shows the app's cached flag, then, when signed in,
 * the VIP state from the server's user record, which is also saved. Buying asks the server for an
 * order, passes its id to WxPay.pay and rereads the user record after the payment result, so the
 * label follows the server and not the payment callback.
 */
package com.raltaro.question.vip;

import android.os.Bundle;
import android.widget.TextView;

import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.base.BaseActivity;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.model.PayOrderModel;
import com.talrinex.data.model.UserModel;

import wxsdk.WxPay;

/** VIP purchase: the server places the order, the payment SDK pays it; VIP is what the server's user record says. */
public class VIPActivity extends BaseActivity {
    private TextView tvVipState;

    @Override
    protected int getLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(getString(R.string.vip_buy));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvVipState = findViewById(R.id.tvVipState);
        findViewById(R.id.btnBuy).setOnClickListener(v -> buy());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is reread every time the screen comes back to the front.
        refresh();
    }

    private void refresh() {
        tvVipState.setText(MyApplication.getInstance().isVip() ? R.string.vip_yes : R.string.vip_no);
        // Signed-out users see only the cached flag, and no request is made.
        if (!isLogin()) return;
        CommonRemoteDataSource.getInstance().refreshUserInfo(MyApplication.getInstance().getUserId_2(),
                new DataSourceCallbacks.Callback<UserModel>() {
                    @Override
                    public void onOk(UserModel user) {
                        // The user is saved before the label is set, so the stored user and the
                        // label agree.
                        WXLoginActivity.saveUser(user);
                        tvVipState.setText(user.isVip() ? R.string.vip_yes : R.string.vip_no);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    private void buy() {
        showLoading(getString(R.string.vip_buy));
        CommonRemoteDataSource.getInstance().pay(MyApplication.getInstance().getUserId_2(),
                new DataSourceCallbacks.Callback<PayOrderModel>() {
                    @Override
                    public void onOk(PayOrderModel order) {
                        // hide gets 0 and null on success and the error's code and message on
                        // failure; the failure path also toasts the message.
                        hide(0, null);
                        WxPay.pay(order.getOrderId(), paid -> {
                            showToast(getString(paid ? R.string.pay_done : R.string.pay_not_done));
                            // refresh runs whether or not the payment reports done, because VIP
                            // comes from the server record.
                            refresh();
                        });
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        hide(errorCode, errorMsg);
                        showToast(errorMsg);
                    }
                });
    }
}
