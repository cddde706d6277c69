/*
 * Stand-in for the practice endpoints of the app's server: the tab tree (exTypeTree) and the
 * knowledge tree of a chosen id (exKnowTree), both as encoded replies (StubServer.encoded).
 * Data: practice_tabs.json (the tab tree), practice_knowledge.json (rows, each under the "tree" id it belongs to).
 */
package stubserver;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class PracticeRoutes {
    static void register(StubServer s) {
        s.route("/appManage/app/exam/u/exTypeTree", q -> StubServer.encoded(s.data("practice_tabs.json")));
        s.route("/appManage/app/exam/u/exKnowTree", q -> {
            List<Map<String, Object>> rows = s.data("practice_knowledge.json");
            return StubServer.encoded(rows.stream().filter(r -> r.get("tree").equals(q.param("id"))).collect(Collectors.toList()));
        });
    }
}
