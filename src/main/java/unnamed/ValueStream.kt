/*
 * Declares one suspending entry point that takes a Collector.
 */
package unnamed

interface ValueStream {
    suspend fun invokeSuspend(collector: Collector)
}
