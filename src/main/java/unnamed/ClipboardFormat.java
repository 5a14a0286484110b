/*
 * Clipboard data formats; plain text is the only one defined.
 */
package unnamed;

public enum ClipboardFormat {
    PLAIN_TEXT
}
