// Stand-in for emoji2's TypefaceEmojiRasterizer (renamed emoji.GlyphMetadata); written from its callers here.
package emoji;

import view.FlatTable;

public abstract class GlyphMetadata {
    // 0 unknown, 1 no glyph, 2 has glyph
    public int glyphState;

    public abstract FlatTable metadataTable();
}
