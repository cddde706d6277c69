/* Stand-in for the server's search and course endpoints: hot courses, hot exams, course search by name (pages),
 * course detail (media host) and a user's courses, over stubs/data/search_*.json. */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchRoutes {
    static final int PAGE = 10;

    static void register(StubServer s) {
        s.route("/appManage/app/teachinginfo/viewhotcourseinfo", q -> StubServer.resp(courses(s, null, true)));
        s.route("/appManage/app/examinfo/hotexaminfos", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.data("search_exams.json")) if (Boolean.TRUE.equals(m.get("hot"))) out.add(m);
            return StubServer.resp(out);
        });
        s.route("/appManage/app/teachinginfo/seachcourseinfo2", q -> {
            List<Map<String, Object>> hits = courses(s, q.param("coursename"), false);
            int page = Integer.parseInt(q.param("pageNum"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("dataList", StubServer.slice(hits, page, PAGE));
            data.put("pageNum", page);
            data.put("pages", (hits.size() + PAGE - 1) / PAGE);
            return StubServer.resp(data);
        });
        s.route("/index/inteface/play_detail", q -> {
            for (Map<String, Object> c : s.data("search_courses.json")) {
                if (String.valueOf(c.get("courseId")).equals(q.param("id"))) {
                    Map<String, Object> vdata = new LinkedHashMap<>();
                    vdata.put("name", c.get("courseName"));
                    vdata.put("list", c.containsKey("lessons") ? c.get("lessons") : Collections.emptyList());
                    return StubServer.resp(Collections.singletonMap("vdata", vdata));
                }
            }
            return StubServer.fail(404, "课程不存在");
        });
        s.route("/appManage/app/userinfo/finduserinfoofcourseinfo/", q -> {
            String userId = q.path().substring(q.path().lastIndexOf('/') + 1);
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> u : s.data("search_user_courses.json")) if (userId.equals(u.get("userId"))) ids = (List<Object>) u.get("courseIds");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.data("search_courses.json")) {
                if (!ids.contains(c.get("courseId"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.get("courseId"));
                m.put("name", c.get("courseName"));
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("dataList", Collections.singletonList(Collections.singletonMap("list", list)));
            data.put("pageNum", 1);
            data.put("pages", 1);
            return StubServer.resp(data);
        });
    }

    /** Courses whose name holds the text (any when null), or the hot ones. */
    private static List<Map<String, Object>> courses(StubServer s, String text, boolean hot) throws java.io.IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.data("search_courses.json")) {
            if (hot ? !Boolean.TRUE.equals(c.get("hot")) : text != null && !((String) c.get("courseName")).contains(text)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("courseId", c.get("courseId"));
            m.put("courseName", c.get("courseName"));
            out.add(m);
        }
        return out;
    }
}
