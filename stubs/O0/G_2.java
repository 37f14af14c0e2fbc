// Stand-in for media3 RTSP's SDP parser and session description (renamed O0.G_2); written from its callers here.
package O0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A session description: its "x=value" lines by type, its attributes ("a=name:value") by name, and one G_2 per media section ("m=").
public class G_2 {
    public final Map<String, String> fields = new HashMap<>();

    public final Map<String, String> attributes = new HashMap<>();

    public final List<G_2> media = new ArrayList<>();

    // A line that is not "x=value" throws v0.E_2.
    public static Object a(String sdp) throws v0.E_2 {
        G_2 session = new G_2();
        G_2 section = session;
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw v0.E_2.b(null, "Malformed SDP line: " + line);
            }
            String type = line.substring(0, 1), value = line.substring(2);
            if (type.equals("m")) {
                section = new G_2();
                session.media.add(section);
            }
            if (type.equals("a")) {
                String[] attribute = value.split(":", 2);
                section.attributes.put(attribute[0], attribute.length == 2 ? attribute[1] : "");
            } else {
                section.fields.put(type, value);
            }
        }
        return session;
    }
}
