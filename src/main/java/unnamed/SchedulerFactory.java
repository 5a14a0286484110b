/*
 * Mutable slots for the scheduler's providers and work scheduler, all null until assigned.
 */
package unnamed;

public final class SchedulerFactory {
    public ValueProvider executor;
    public ValueProvider backendRegistry;
    public ValueProvider eventStore;
    public ValueProvider guard;
    public TaskBundle workScheduler;
}
