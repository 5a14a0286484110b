/*
 * Integer encoding choice with a single constant, DEFAULT.
 */
package unnamed;

public enum IntEncoding {
    DEFAULT
}
