/*
 * Empty type with no fields or methods.
 */
package unnamed;

public final class SubMessage {
}
