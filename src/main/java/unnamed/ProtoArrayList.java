/*
 * A ProtoList with one shared EMPTY instance; the private constructor blocks any other.
 */
package unnamed;

public final class ProtoArrayList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList();

    private ProtoArrayList() {
    }
}
