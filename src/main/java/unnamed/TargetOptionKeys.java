/*
 * Enumerates two option keys: TARGET_CLASS and TARGET_NAME.
 */
package unnamed;

public enum TargetOptionKeys {
    TARGET_CLASS,
    TARGET_NAME
}
