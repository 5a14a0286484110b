/*
 * Immutable telemetry settings: a version number, separate switches for method-invocation and
 * method-timing telemetry, a batch period in milliseconds, and a cap on invocations per batch.
 * Values are stored as given, with no range checks.
 */
package unnamed;

public final class TelemetryConfig {
    public final int version;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;

    public TelemetryConfig(int version, boolean methodInvocationTelemetryEnabled,
            boolean methodTimingTelemetryEnabled, int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }
}
