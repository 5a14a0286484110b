/*
 * Base for watchers that reload content; activeListener is an untyped slot for the current
 * listener.
 */
package unnamed;

public abstract class ContentWatcher {
    public Object activeListener;

    public abstract void reload();
}
