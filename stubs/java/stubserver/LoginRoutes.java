/*
 * Sign-in, user record and WX pay order endpoints of the server stand-in, over an in-memory user store
 * (empty at each start). The sign-in creates or finds the user by the authorization code (the WX SDK
 * stand-in's code names the device's account: the openid). Orders are placed unpaid; only a test's own
 * call (markVip) makes a user VIP.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoginRoutes {
    private static final Map<String, Map<String, Object>> USERS = new LinkedHashMap<>();
    private static final AtomicInteger ORDERS = new AtomicInteger();

    static void register(StubServer s) {
        synchronized (USERS) {
            USERS.clear();
        }
        s.route("/appManage/app/applogininfo/login", q -> {
            String openid = q.param("code");
            if (openid == null || openid.isEmpty()) return StubServer.fail(500, "缺少授权码");
            synchronized (USERS) {
                for (Map<String, Object> u : USERS.values()) {
                    if (openid.equals(u.get("openid"))) return StubServer.resp(u);
                }
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("userId", String.valueOf(1001 + USERS.size()));
                u.put("openid", openid);
                u.put("vip", false);
                USERS.put((String) u.get("userId"), u);
                return StubServer.resp(u);
            }
        });
        s.route("/appManage/app/applogininfo/flushuserinfo", q -> {
            Map<String, Object> u = user(q.param("userId"));
            return u == null ? StubServer.fail(500, "用户不存在") : StubServer.resp(u);
        });
        s.route("/wxpay/pay", q -> {
            Map<?, ?> body = StubServer.GSON.fromJson(q.body(), Map.class);
            Object userId = body == null ? null : body.get("userId");
            if (user(String.valueOf(userId)) == null) return StubServer.fail(500, "用户不存在");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", "wx" + ORDERS.incrementAndGet());
            order.put("userId", userId);
            order.put("paid", false);
            return StubServer.resp(order);
        });
    }

    /** The user record with this id, or null. */
    public static Map<String, Object> user(String userId) {
        synchronized (USERS) {
            return USERS.get(userId);
        }
    }

    /** Test-only: the server now reports this user as VIP. */
    public static void markVip(String userId) {
        synchronized (USERS) {
            USERS.get(userId).put("vip", true);
        }
    }
}
