// Stand-in for media3 RTSP's headers (renamed O0.o_2); written from its callers here.
package O0;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.Locale;

public class o_2 {
    public final ImmutableListMultimap<String, Object> a;

    public o_2(n2.Connectivity builder) {
        a = ((ImmutableListMultimap.Builder) builder.data).build();
    }

    /**
     * Lowercases the name here; media3 instead gives known header names their standard spelling,
     * such as CSeq.
     */
    public static String b(String name) {
        return name.toLowerCase(Locale.US);
    }

    public String c(String name) {
        ImmutableList values = a.get(b(name));
        return values.isEmpty() ? null : (String) values.get(0);
    }

    public ImmutableListMultimap<String, Object> a() {
        return a;
    }
}
