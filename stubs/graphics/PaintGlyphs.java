// Stand-in for androidx PaintCompat.hasGlyph (renamed graphics.PaintGlyphs); written from its callers here.
package graphics;

import android.text.TextPaint;

public final class PaintGlyphs {
    public static boolean hasGlyph(TextPaint paint, String text) {
        return paint.hasGlyph(text);
    }
}
