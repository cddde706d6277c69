/*
 * Stand-in for the server's poetry endpoints (Api's poetry calls): types, poets, poems filtered and
 * paged, a poem's details, favourites per user (kept while the server runs), poets' intros, and the
 * voice URLs of the data (a short silent WAV). Replies: {"message":..,"data":..}, no data on failure.
 * Data: stubs/data/poetry_*.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PoetryRoutes {
    public static final String ROOT = "/appManage/app/poetry/";
    static final int PAGE_SIZE = 4;

    static void register(StubServer s) {
        Set<String> likes = new HashSet<>();
        s.route(ROOT + "typeList", q -> {
            List<Map<String, Object>> types = s.data("poetry_types.json"), top = new ArrayList<>();
            for (Map<String, Object> t : types) {
                if ("".equals(t.get("parentId"))) {
                    t.put("child", find(types, "parentId", t.get("id")));
                    top.add(t);
                }
            }
            return model("ok", top);
        });
        s.route(ROOT + "authorList", q -> model("ok", page(s.data("poetry_poets.json"), q.param("pageNo"))));
        s.route(ROOT + "typeContentList", q -> {
            List<Map<String, Object>> types = s.data("poetry_types.json");
            if (find(types, "id", q.param("typeId")).isEmpty()) return model("类型不存在", null);
            List<Map<String, Object>> poems = poems(s);
            List<Map<String, Object>> subs = find(types, "parentId", q.param("typeId"));
            for (Map<String, Object> t : subs) t.put("contentList", find(poems, "typeId", t.get("id")));
            return model("ok", subs);
        });
        s.route(ROOT + "contentList", q -> contentList(s, q));
        s.route(ROOT + "content", q -> {
            List<Map<String, Object>> found = find(poems(s), "id", q.param("id"));
            if (found.isEmpty()) return model("诗词不存在", null);
            Map<String, Object> poem = found.get(0);
            poem.put("isLike", likes.contains(q.param("userId") + "/" + poem.get("id")) ? 1 : 0);
            List<Map<String, Object>> intros = find(s.data("poetry_intros.json"), "contentId", poem.get("id")), keyed = new ArrayList<>();
            for (Map<String, Object> i : intros) if (i.get("introKey") != null) keyed.add(i);
            intros.removeAll(keyed);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("content", poem);
            List<Map<String, Object>> author = find(s.data("poetry_poets.json"), "id", poem.get("authorId"));
            d.put("author", author.isEmpty() ? null : author.get(0));
            d.put("introList", intros);
            d.put("introKeyList", keyed);
            return model("ok", d);
        });
        s.route(ROOT + "collect", q -> {
            String user = q.param("userId"), key = user + "/" + q.param("contentId");
            if (user == null || user.isEmpty()) return model("请先登录", null);
            if (find(s.data("poetry_poems.json"), "id", q.param("contentId")).isEmpty()) return model("诗词不存在", null);
            boolean like = likes.add(key) || !likes.remove(key);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("isLike", like ? 1 : 0);
            return model(like ? "收藏成功" : "已取消收藏", d);
        });
        s.route(ROOT + "authorIntroList", q -> {
            if (find(s.data("poetry_poets.json"), "id", q.param("authorId")).isEmpty()) return model("诗人不存在", null);
            return model("ok", find(s.data("poetry_intros.json"), "authorId", q.param("authorId")));
        });
        s.route(ROOT + "voice/", q -> {
            String url = "http://api.question.example" + q.path();
            for (String f : new String[]{"poetry_poems.json", "poetry_poets.json", "poetry_intros.json"}) {
                if (!find(s.data(f), "voice", url).isEmpty()) return silentWav();
            }
            return null;
        });
    }

    /** A page of the poems that every given filter of the query matches (key: title, text or author). */
    public static Object contentList(StubServer s, StubServer.Request q) throws Exception {
        List<Map<String, Object>> types = s.data("poetry_types.json"), hits = new ArrayList<>();
        String key = q.param("key"), typeId = q.param("typeId");
        for (Map<String, Object> p : poems(s)) {
            List<Map<String, Object>> type = find(types, "id", p.get("typeId"));
            boolean inType = empty(typeId) || typeId.equals(p.get("typeId"))
                    || (!type.isEmpty() && typeId.equals(type.get(0).get("parentId")));
            boolean hasKey = empty(key) || ("" + p.get("title") + p.get("content") + p.get("authorName")).contains(key);
            if (inType && hasKey && matches(p, "authorId", q.param("authorId")) && matches(p, "chaodai", q.param("chaodai"))
                    && matches(p, "formId", q.param("formId"))) hits.add(p);
        }
        return model("ok", page(hits, q.param("pageNo")));
    }

    private static List<Map<String, Object>> poems(StubServer s) throws Exception {
        List<Map<String, Object>> poems = s.data("poetry_poems.json"), poets = s.data("poetry_poets.json");
        for (Map<String, Object> p : poems) {
            List<Map<String, Object>> a = find(poets, "id", p.get("authorId"));
            p.put("authorName", a.isEmpty() ? "" : a.get(0).get("authorName"));
        }
        return poems;
    }

    private static List<Map<String, Object>> find(List<Map<String, Object>> rows, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (value != null && value.equals(r.get(field))) out.add(r);
        return out;
    }

    private static boolean matches(Map<String, Object> row, String field, String value) {
        return empty(value) || value.equals(row.get(field));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, String pageNo) {
        return StubServer.basePage(rows, empty(pageNo) ? 1 : Integer.parseInt(pageNo), PAGE_SIZE);
    }

    private static Map<String, Object> model(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** 8000 Hz 8-bit mono PCM, 4096 samples of near-silence; every byte is below 0x80, so it goes out as text intact. */
    private static String silentWav() {
        StringBuilder b = new StringBuilder("RIFF\u0024\u0010\0\0WAVEfmt \u0010\0\0\0\u0001\0\u0001\0\u0040\u001f\0\0\u0040\u001f\0\0\u0001\0\u0008\0data\0\u0010\0\0");
        for (int i = 0; i < 4096; i++) b.append('\u007f');
        return b.toString();
    }
}
