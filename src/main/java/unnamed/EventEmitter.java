/*
 * A single-method interface whose success takes one event object.
 */
package unnamed;

public interface EventEmitter {
    void success(Object event);
}
