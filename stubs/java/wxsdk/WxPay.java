/*
 * Stand-in for the WX payment SDK (not served): takes an order that the app's server placed and answers,
 * on the main thread, whether it was paid. No payment service exists here, so it answers unpaid; whether
 * a user is VIP stays the server's to say.
 */
package wxsdk;

import android.os.Handler;
import android.os.Looper;

public final class WxPay {
    public interface Callback {
        void onResult(boolean paid);
    }

    public static void pay(String orderId, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false));
    }
}
