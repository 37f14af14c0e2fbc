// Stand-in for media3 RTSP's headers (renamed O0.o_2); written from its callers here.
package O0;

import U3.I_2;
import U3.J_2;

import java.util.Locale;

public class o_2 {
    public final J_2 a;

    public o_2(n2.Connectivity builder) {
        a = (J_2) builder.data;
    }

    public static String b(String name) {
        return name.toLowerCase(Locale.US);
    }

    public String c(String name) {
        I_2 values = a.d(b(name));
        return values.isEmpty() ? null : (String) values.get(0);
    }

    public J_2 a() {
        return a;
    }
}
