/*
 * ArrayDeque of Runnables that adds no members of its own.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskQueue extends ArrayDeque<Runnable> {
}
