/* Stand-in for the server's exams-by-grade endpoints: the subjects of a grade and the exams of a grade and subject. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ExamRoutes {
    static final int PAGE = 10;

    static void register(StubServer s) {
        s.route("/appManage/app/videoinfo/subjectinfos", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.data("exam_subjects.json")) {
                if (m.get("subjectGrade").equals(q.param("subjectGrade"))) out.add(m);
            }
            return StubServer.resp(out);
        });
        // examName is the grade and examBookName the subject (as the app sends them).
        s.route("/appManage/app/examinfo/exambystage", q -> {
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> m : s.data("exam_exams.json")) {
                if (m.get("grade").equals(q.param("examName")) && m.get("subject").equals(q.param("examBookName"))) hits.add(m);
            }
            return StubServer.resp(StubServer.slice(hits, Integer.parseInt(q.param("pageNum")), PAGE));
        });
    }
}
