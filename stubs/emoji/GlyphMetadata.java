// Stand-in for emoji2's TypefaceEmojiRasterizer (renamed emoji.GlyphMetadata); written from its callers here.
package emoji;

import view.FlatTable;

public class GlyphMetadata {
    // 0 unknown, 1 no glyph, 2 has glyph
    public int glyphState;

    // This emoji's entry in the font's metadata.
    public FlatTable table;

    public FlatTable metadataTable() {
        return table;
    }
}
