/*
 * Base class for Robolectric tests. Each test gets a fresh StubServer, started and proxied before
 * the test and stopped after it. Helpers pump the main looper while background work finishes,
 * simulate the network returning, and sign in.
 */
package com.raltaro.question;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.vip.VIPActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.LoginRoutes;
import stubserver.StubServer;

/** Base of the tests that run the app against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start();
        server.proxy();
    }

    /**
     * Clears http.proxyHost and http.proxyPort, which are JVM-wide settings, so that they don't
     * outlive this server into the next test.
     */
    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the paused main looper until cond holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything posted to the paused main looper, such as the results UseCaseHandler
            // posts back, before cond is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // The deadline is checked only after cond, so a condition that turns true on the last
            // pass still succeeds.
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                // The short pause gives background threads time to post more work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The network drops and comes back: MyApplication's callback posts a NetEvent. */
    protected static void networkReturns() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // Each registered callback sees a loss and then a return, both with a null network.
            callback.onLost(null);
            callback.onAvailable(null);
        }
        // waitFor(() -> true) is a single idle pass. The sleep then lets work started by the event
        // run off the main thread before a second pass delivers its results.
        waitFor(() -> true);
        Thread.sleep(1000);
        waitFor(() -> true);
    }

    /** Signs in through the sign-in screen; for a VIP the test marks the user on the server, and the VIP screen reads it back. */
    protected static void signIn(boolean vip) {
        WXLoginActivity login = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        login.findViewById(R.id.btnWxLogin).performClick();
        // Waits until the sign-in activity is finishing, which is taken as the sign that sign-in
        // is done.
        waitFor(login::isFinishing);
        if (vip) {
            LoginRoutes.markVip(MyApplication.getInstance().getUserId_2());
            Robolectric.buildActivity(VIPActivity.class).setup();
            waitFor(MyApplication.getInstance()::isVip);
        }
    }
}
