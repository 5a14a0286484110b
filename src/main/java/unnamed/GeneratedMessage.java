package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage {
    /**
     * Keyed by class; ConcurrentHashMap takes lookups and registrations from any thread, and
     * registering the same class again replaces the earlier instance.
     */
    static final Map<Class<?>, GeneratedMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    // Records the instance only: the schema info strings are empty and are never read
    protected static <T extends GeneratedMessage> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    // 1 get memoized initialized, 2 set it, 3 message info, 4 new instance, 5 new builder, 6 default instance
    protected abstract Object dispatch(int method, GeneratedMessage arg);
}
