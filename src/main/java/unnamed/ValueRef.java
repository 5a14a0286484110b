package unnamed;

public final class ValueRef {
    // Marks "nothing seen yet", so a first null still counts as a change.
    public static final Object UNSET = new Object();

    public Object element = UNSET;
}
