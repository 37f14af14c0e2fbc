// Stand-in for kotlin.text.Charsets (renamed text.Charsets); delegates to kotlin-stdlib.
package text;

import java.nio.charset.Charset;

public class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
