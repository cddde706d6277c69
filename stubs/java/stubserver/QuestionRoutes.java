// Stand-in for the server's paper endpoint (Api.startQuestion): a paper's questions from stubs/data/papers.json.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class QuestionRoutes {
    static void register(StubServer s) {
        s.route("/appManage/app/examinfo/examdetailinfo/", q -> {
            String id = q.path().substring(q.path().lastIndexOf('/') + 1);
            for (Map<String, Object> paper : s.data("papers.json")) {
                if (id.equals(String.valueOf(paper.get("id")))) return StubServer.encoded(paper);
            }
            Map<String, Object> failure = new LinkedHashMap<>();
            failure.put("success", false);
            failure.put("statusCode", 0);
            failure.put("message", "试卷不存在");
            return StubServer.base64(failure);
        });
    }
}
