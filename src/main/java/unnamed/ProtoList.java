/*
 * A marker interface with no methods, implemented by ProtoArrayList.
 */
package unnamed;

public interface ProtoList {
}
