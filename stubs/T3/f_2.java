// Stand-in for shaded Guava's Joiner (renamed T3.f_2); written from its callers here.
package T3;

import java.util.List;
import java.util.stream.Collectors;

public class f_2 {
    private final String separator;

    public f_2(String separator, int kind) {
        this.separator = separator;
    }

    public String b(List<?> parts) {
        return parts.stream().map(String::valueOf).collect(Collectors.joining(separator));
    }
}
