// Stand-in for emoji2's DefaultGlyphChecker (renamed emoji.GlyphChecker); written from its callers here.
package emoji;

import android.text.TextPaint;

public class GlyphChecker {
    public static final ThreadLocal builders = new ThreadLocal();
    public final TextPaint paint = new TextPaint();
}
