// Stand-in for a PaintCompat static read before the glyph check (renamed graphics.PaintSupport); written from its callers here.
package graphics;

public final class PaintSupport {
    public static int flag;
}
