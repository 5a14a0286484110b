package unnamed;

// One per thread: counts the loop's users and holds the tasks resumed while it runs unconfined.
public final class EventLoopState {
    /**
     * Unconfined users count in the high 32 bits, others in the low bits: one unconfined and two
     * plain give 2^32 + 2.
     */
    public static final long UNCONFINED = 1L << 32;

    public long useCount;
    public TaskQueue unconfinedQueue;

    public final void incrementUseCount(boolean unconfined) {
        this.useCount += unconfined ? UNCONFINED : 1;
    }

    public final void decrementUseCount(boolean unconfined) {
        this.useCount -= unconfined ? UNCONFINED : 1;
    }

    public final boolean processUnconfinedEvent() {
        Runnable task = this.unconfinedQueue == null ? null : this.unconfinedQueue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    // Runs the task now, draining what it queues, or queues it when the loop already runs.
    public final void runUnconfined(Runnable task) {
        // A count of 2^32 or more means an unconfined run is active, so the task is queued, not
        // nested.
        if (this.useCount >= UNCONFINED) {
            if (this.unconfinedQueue == null) {
                this.unconfinedQueue = new TaskQueue();
            }
            this.unconfinedQueue.addLast(task);
            return;
        }
        incrementUseCount(true);
        try {
            task.run();
            // Drains what the task queued, and anything those tasks queue, in FIFO order.
            while (processUnconfinedEvent()) {
            }
        } finally {
            decrementUseCount(true);
        }
    }
}
