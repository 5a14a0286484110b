/*
 * Pairs a loader with its observer and a fixed data value, plus a mutable active count; the nested
 * types hold a loader's lifecycle flags and tasks and an observer's delivered flag.
 */
package unnamed;

public final class LoaderEntry {
    public final Loader loader;
    public final Observer observer;
    public int activeCount;
    private final Object data;

    public LoaderEntry(Loader loader, Observer observer, Object data) {
        this.loader = loader;
        this.observer = observer;
        this.data = data;
    }

    /**
     * Returns the data given at construction, which never changes.
     */
    public final Object currentValue() {
        return data;
    }

    @Override
    public String toString() {
        // E.g. LoaderInfo{1a2b3c : Loader}, the hex part being this entry's identity hash.
        return "LoaderInfo{" + Integer.toHexString(System.identityHashCode(this)) + " : " + loader.getClass().getSimpleName() + "}";
    }

    public static final class Loader {
        public Object listener;
        public boolean started;
        public boolean contentChanged;
        public boolean abandoned;
        public boolean reset;
        public Object task;
        public Object cancellingTask;
    }

    public static final class Observer {
        public boolean deliveredData;
    }
}
