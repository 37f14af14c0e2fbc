// Stand-in for emoji2's EmojiSpan (renamed emoji.GlyphSpan); written from its callers here.
package emoji;

import android.text.style.ReplacementSpan;

public abstract class GlyphSpan extends ReplacementSpan {
}
