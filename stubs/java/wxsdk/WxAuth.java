/*
 * Stand-in for the WX sign-in SDK (not served): asks the device's WX account for an authorization and
 * hands back its code on the main thread, or a refusal. The code names this device's account (an id
 * made once and kept in the stand-in's own preferences), which the server stand-in takes as the openid.
 * refuse: set only by tests, to play a user who declines.
 */
package wxsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class WxAuth {
    public interface Callback {
        void onCode(String code);

        void onRefused();
    }

    public static boolean refuse;

    public static void authorize(Context context, Callback callback) {
        SharedPreferences prefs = context.getSharedPreferences("wxsdk", Context.MODE_PRIVATE);
        String account = prefs.getString("account", null);
        if (account == null) {
            account = UUID.randomUUID().toString();
            prefs.edit().putString("account", account).apply();
        }
        String code = account;
        boolean refused = refuse;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refused) callback.onRefused();
            else callback.onCode(code);
        });
    }
}
