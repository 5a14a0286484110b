/*
 * CursorAdapterBase subclass that adds no fields or methods.
 */
package unnamed;

public class CursorListAdapter extends CursorAdapterBase {
}
