/*
 * Five worker states, from holding a CPU through to terminated.
 */
package unnamed;

public enum WorkerState {
    CPU_ACQUIRED, BLOCKING, PARKING, DORMANT, TERMINATED
}
