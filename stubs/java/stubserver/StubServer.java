/*
 * Stand-in for the app's HTTP server (the API root http://api.question.example/appManage/app/ and
 * the other hosts that Api and the practice screens name). A small server on 127.0.0.1 that computes
 * each reply from the request over the JSON files in its data folder (System property stub.data,
 * default stubs/data). The app reaches it through the JVM proxy properties (proxy()), so the hosts in
 * the code stay as they are.
 *
 * Reply envelopes (the shapes the app reads):
 * - Retrofit calls typed with a BaseResp subclass: resp(data) = {"code":200,"msg":"ok","data":data};
 *   a failure is fail(code, msg) = {"code":<other>,"msg":"..."}.
 * - String replies the app decodes with DecryptOrNullBack.judgeError (practice trees, Api.startQuestion,
 *   Api.paperList): encoded(data) = base64 of {"success":true,"statusCode":1,"data":data}
 *   (plain Base64 of the UTF-8 JSON, no quotes); the app accepts only success true and statusCode 1,
 *   and shows a failure's "message".
 * Areas add their endpoints in <Area>Routes.register(StubServer), one line each in start().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    public interface Route {
        /** The reply: a String is sent as it is, anything else as JSON; null gives 404. */
        Object reply(Request q) throws Exception;
    }

    public static final class Request {
        private final String path;
        private final String body;
        private final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!params.containsKey(k)) params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** The full path, e.g. /appManage/app/examinfo/examdetailinfo/5. */
        public String path() {
            return path;
        }

        /** A field of the query string or of a form body, URL-decoded; null if absent. */
        public String param(String name) {
            return params.get(name);
        }

        public String body() {
            return body;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final HttpServer http;
    private final File dataDir = new File(System.getProperty("stub.data", "stubs/data"));
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private volatile boolean down;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StubServer");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    public static StubServer start() throws IOException {
        return start(0);
    }

    private static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        // Areas: one line each, e.g. QuestionRoutes.register(s);
        PoetryRoutes.register(s);
        PaperRoutes.register(s);
        SearchRoutes.register(s);
        QuestionRoutes.register(s);
        LoginRoutes.register(s);
        PracticeRoutes.register(s);
        ExamRoutes.register(s);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Sends every plain-HTTP request of this JVM here (OkHttp follows the default ProxySelector). */
    public void proxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    /** Exact path, or (for a path ending in "/") every path under it; the longest match wins. */
    public void route(String path, Route r) {
        routes.put(path, r);
    }

    /** While down, every request fails: the connection is closed without a reply. */
    public void down(boolean down) {
        this.down = down;
    }

    /** A JSON array file of the data folder. */
    public List<Map<String, Object>> data(String file) throws IOException {
        String json = new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8);
        return GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    public static String base64(Object o) {
        return Base64.getEncoder().encodeToString(GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** The BaseResp envelope of a successful reply. */
    public static Map<String, Object> resp(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "ok");
        m.put("data", data);
        return m;
    }

    /** The BaseResp envelope of a failure. */
    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** The rows of page no (from 1), size rows a page; none past the end. */
    public static <T> List<T> slice(List<T> rows, int no, int size) {
        int from = Math.min((no - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    /** Page no of rows as the app's BasePage reads it: {pageNo, count, list}. */
    public static Map<String, Object> basePage(List<?> rows, int no, int size) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNo", no);
        m.put("count", rows.size());
        m.put("list", slice(rows, no, size));
        return m;
    }

    /** The encoded envelope that DecryptOrNullBack's callers accept. */
    public static String encoded(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("statusCode", 1);
        m.put("data", data);
        return base64(m);
    }

    private Route find(String path) {
        Route r = routes.get(path);
        String best = null;
        if (r == null) {
            for (String p : routes.keySet()) {
                if (p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
            }
            r = best == null ? null : routes.get(best);
        }
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (down) return;
            Request q = new Request(ex);
            Route r = find(q.path());
            Object reply = null;
            int status = 404;
            if (r != null) {
                try {
                    reply = r.reply(q);
                    if (reply != null) status = 200;
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                }
            }
            byte[] out = reply == null ? new byte[0]
                    : (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** By hand: java -cp ... stubserver.StubServer [port]; run from the project root. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer on 127.0.0.1:" + s.port());
    }
}
