/*
 * Maps each WorkerState ordinal to the case number a switch uses, from PARKING as 1 to TERMINATED
 * as 5. Unlisted states stay 0, and each NoSuchFieldError catch leaves a missing constant's slot
 * at 0 instead of failing initialisation.
 */
package unnamed;

public abstract class StateSwitchMap {
    public static final int[] WORKER_STATE_CASES;

    static {
        int[] map = new int[WorkerState.values().length];
        try {
            map[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        WORKER_STATE_CASES = map;
    }
}
