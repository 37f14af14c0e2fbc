// Stand-in for media3 RTSP's session timing (renamed O0.C_2); written from its callers here.
package O0;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// A PLAY reply's Range: where playback starts and how long it runs (unset for an open range), in ms.
public class C_2 {
    public static final long UNSET = -9223372036854775807L;

    public static final C_2 c = new C_2(0, UNSET);

    private static final Pattern NPT = Pattern.compile("npt=(now|[\\d.:]+)-([\\d.:]+)?");

    public final long startTimeMs;

    public final long durationMs;

    C_2(long startTimeMs, long durationMs) {
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
    }

    // "npt=start-end" in seconds or h:m:s; a range in another format throws v0.E_2.
    public static C_2 a(String range) throws v0.E_2 {
        Matcher matcher = NPT.matcher(range.trim());
        if (!matcher.matches()) {
            throw v0.E_2.b(null, "Unsupported range: " + range);
        }
        long start = matcher.group(1).equals("now") ? 0 : ms(matcher.group(1));
        return new C_2(start, matcher.group(2) == null ? UNSET : ms(matcher.group(2)) - start);
    }

    private static long ms(String time) {
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return Math.round(seconds * 1000);
    }
}
