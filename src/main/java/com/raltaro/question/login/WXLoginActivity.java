/*
 * Runs the sign-in screen. A button tap asks WxAuth for an authorization code, and login sends it
 * as the "code" parameter to CommonRemoteDataSource.loginSocial. On success, saveUser writes the
 * user into the preference keys that MyApplication reads, and the screen finishes. On error the
 * screen stays open and shows the message as a toast.
 */
package com.raltaro.question.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.ui.poetry.base.BaseActivity;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.UserModel;

import java.util.HashMap;
import java.util.Map;

import wxsdk.WxAuth;

/** Sign-in: the WX authorization code goes to the app's social sign-in; the user it returns is stored and the screen closes. */
public class WXLoginActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WXLoginActivity.class));
    }

    /** Stores the user the server reports: its id (signed in) and whether it is VIP. */
    public static void saveUser(UserModel user) {
        PreferencesRepository prefs = PreferencesRepository.getDefaultInstance();
        // An empty id here would leave MyApplication.isLogin false even after a successful
        // sign-in.
        prefs.setString(MyApplication.KEY_USER_ID, user.getUserId());
        // String.valueOf turns the flag into "true" or "false", the text MyApplication.isVip
        // compares against.
        prefs.setString(MyApplication.KEY_USER_VIP, String.valueOf(user.isVip()));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(getString(R.string.login));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // WxAuth reports either a code or a refusal. A refusal only shows a toast and keeps the
        // screen open for another try.
        findViewById(R.id.btnWxLogin).setOnClickListener(v -> WxAuth.authorize(this, new WxAuth.Callback() {
            @Override
            public void onCode(String code) {
                login(code);
            }

            @Override
            public void onRefused() {
                showToast(getString(R.string.login_refused));
            }
        }));
    }

    private void login(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // Both outcomes call hide first: with 0 and no message on success, and with the server's
        // code and message on error.
        showLoading(getString(R.string.login));
        CommonRemoteDataSource.getInstance().loginSocial(params, new DataSourceCallbacks.Callback<UserModel>() {
            @Override
            public void onOk(UserModel user) {
                hide(0, null);
                // The user is saved before finish closes the screen.
                saveUser(user);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hide(errorCode, errorMsg);
                showToast(errorMsg);
            }
        });
    }
}
