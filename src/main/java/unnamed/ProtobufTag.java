/*
 * An annotation type with no elements, implemented at runtime by ProtobufTagImpl.
 */
package unnamed;

public @interface ProtobufTag {
}
