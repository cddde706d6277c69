/*
 * Tests sign-in by tapping the login button with WxAuth.refuse set one way or the other. The
 * purchase test changes VIP state on the server side and expects the screen to pick it up after a
 * pause and resume. WxAuth.refuse is static and shared by every test, so the @After hook clears it
 * even when a test fails midway.
 */
package com.raltaro.question.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.ServerTest;
import com.raltaro.question.vip.VIPActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.LoginRoutes;
import wxsdk.WxAuth;

/** Sign-in (WXLoginActivity) and the VIP purchase (VIPActivity) against the server's user records. */
public class SignInVipTest extends ServerTest {
    private final MyApplication app = MyApplication.getInstance();

    @After
    public void consent() {
        WxAuth.refuse = false;
    }

    /**
     * Builds a fresh activity on each call, so the refused and the accepted attempts in one test
     * share no screen state.
     */
    private WXLoginActivity tapSignIn() {
        WXLoginActivity activity = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        activity.findViewById(R.id.btnWxLogin).performClick();
        return activity;
    }

    @Test
    public void refusedSignInStaysSignedOutAndSignInStoresTheServersUser() {
        WxAuth.refuse = true;
        WXLoginActivity refused = tapSignIn();
        waitFor(() -> "授权已取消".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in leaves the app signed out, and the login screen stays open instead of
        // finishing.
        assertFalse(app.isLogin());
        assertFalse(refused.isFinishing());

        WxAuth.refuse = false;
        WXLoginActivity activity = tapSignIn();
        waitFor(activity::isFinishing);
        assertTrue(app.isLogin());
        // The user id the app keeps after sign-in must match a user record the server holds.
        assertNotNull(LoginRoutes.user(app.getUserId_2()));
        assertFalse(app.isVip());
    }

    @Test
    public void unpaidPurchaseLeavesTheUserNonVipUntilTheServerReportsVip() {
        signIn(false);
        ActivityController<VIPActivity> vip = Robolectric.buildActivity(VIPActivity.class).setup();
        vip.get().findViewById(R.id.btnBuy).performClick();
        // The buy tap ends with the 支付未完成 toast, and VIP stays off.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app.isVip());

        // VIP is granted directly on the server. The pause and resume then give the screen its
        // chance to ask again, after which the state label must read 已开通VIP.
        LoginRoutes.markVip(app.getUserId_2());
        vip.pause().resume();
        waitFor(app::isVip);
        assertEquals("已开通VIP", ((TextView) vip.get().findViewById(R.id.tvVipState)).getText().toString());
    }
}
