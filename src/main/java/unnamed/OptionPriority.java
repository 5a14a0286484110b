/*
 * A priority level with one value, DEFAULT, used as a map key in RequestControl.
 */
package unnamed;

public enum OptionPriority {
    DEFAULT
}
