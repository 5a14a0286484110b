/*
 * Bundles what a local event store is built from: a wall clock, an uptime clock, store settings
 * and the schema, each fixed at construction.
 */
package unnamed;

public final class LocalEventStore {
    public final ClockSource wallClock;
    public final MonotonicClockSource uptimeClock;
    public final StoreSettings settings;
    public final StoreSchema schema;

    public LocalEventStore(ClockSource wallClock, MonotonicClockSource uptimeClock, StoreSettings settings,
            StoreSchema schema) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.settings = settings;
        this.schema = schema;
    }
}
