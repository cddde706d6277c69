// Stand-in for the server's paper-list endpoints: exam/u/paperList (papers of stubs/data/paper_list.json
// filtered by title (contains), area, year, paper type and course, paged by pageNo/pageSize) and
// exam/u/paperMenu (the filter menus: areas and years found in the papers, paper_types.json, paper_courses.json).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PaperRoutes {
    public static final String LIST = "/appManage/app/exam/u/paperList";

    static void register(StubServer s) {
        s.route(LIST, q -> papers(s, q));
        s.route("/appManage/app/exam/u/paperMenu", q -> menu(s));
    }

    /** The encoded page {pageNo, count, list} of the papers that match the request's filters. */
    public static String papers(StubServer s, StubServer.Request q) throws IOException {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : s.data("paper_list.json")) {
            String title = q.param("paperTitle");
            if ((title == null || String.valueOf(p.get("paperTitle")).contains(title))
                    && is(p, "areaName", q) && is(p, "year", q) && is(p, "paperType", q) && is(p, "courseId", q)) {
                hits.add(p);
            }
        }
        return StubServer.encoded(StubServer.basePage(hits, Integer.parseInt(q.param("pageNo")), Integer.parseInt(q.param("pageSize"))));
    }

    /** An absent or empty filter matches every paper. */
    private static boolean is(Map<String, Object> paper, String field, StubServer.Request q) {
        String want = q.param(field);
        return want == null || want.isEmpty() || want.equals(String.valueOf(paper.get(field)));
    }

    private static String menu(StubServer s) throws IOException {
        Set<String> areas = new LinkedHashSet<>(), years = new LinkedHashSet<>();
        for (Map<String, Object> p : s.data("paper_list.json")) {
            areas.add(String.valueOf(p.get("areaName")));
            years.add(String.valueOf(p.get("year")));
        }
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("areaList", Collections.singletonList(String.join(",", areas)));
        menu.put("yearList", Collections.singletonList(String.join(",", years)));
        menu.put("paperTypeList", s.data("paper_types.json"));
        menu.put("courseList", s.data("paper_courses.json"));
        return StubServer.encoded(menu);
    }
}
