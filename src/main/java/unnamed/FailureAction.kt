/*
 * A single suspending handler that takes a Collector and a Throwable.
 */
package unnamed

interface FailureAction {
    suspend fun handle(collector: Collector, cause: Throwable)
}
