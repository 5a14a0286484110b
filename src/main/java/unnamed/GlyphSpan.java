/*
 * An empty class; EmojiTextWatcher attaches an instance over each emoji it finds.
 */
package unnamed;

public class GlyphSpan {
}
