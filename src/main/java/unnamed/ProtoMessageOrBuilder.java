/*
 * Interface with no members of its own that only extends `ProtoList`.
 */
package unnamed;

public interface ProtoMessageOrBuilder
        extends ProtoList {

}
