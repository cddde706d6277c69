/*
 * Keeps a static reference to the running Application, watches connectivity, and reads the
 * signed-in user's id and VIP flag from the default PreferencesRepository. isLogin depends on
 * getUserId_2 being non-empty, and isVip also requires isLogin. A stored VIP flag therefore counts
 * only while a user id is stored.
 */
package com.raltaro.question;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raltaro.question.ui.question_new.NetEvent;
import com.talrinex.data.common.preference.PreferencesRepository;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {
    /** Preference keys of the signed-in user: its id (empty when signed out) and "true" for a VIP. */
    public static final String KEY_USER_ID = "USER_ID";
    public static final String KEY_USER_VIP = "USER_VIP";

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Posts NetEvent on the main thread when the network comes back after it was down.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            // Starts as down when there is no active network at registration. The first
            // onAvailable after a start without a network still posts NetEvent, while a start with
            // a network posts nothing.
            private boolean mDown = cm.getActiveNetworkInfo() == null;
            @Override public void onLost(Network network) { mDown = true; }
            @Override public void onAvailable(Network network) {
                // Posting through a main-Looper Handler delivers NetEvent to subscribers on the
                // main thread. Repeated onAvailable calls while up post nothing, because mDown is
                // already false.
                if (mDown) new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new NetEvent()));
                mDown = false;
            }
        });
    }

    public String getUserId_2() {
        return PreferencesRepository.getDefaultInstance().getString(KEY_USER_ID, "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId_2());
    }

    public boolean isVip() {
        // Only the exact string "true" counts, which is what saveUser writes for a VIP through
        // String.valueOf.
        return isLogin() && "true".equals(PreferencesRepository.getDefaultInstance().getString(KEY_USER_VIP, ""));
    }
}
