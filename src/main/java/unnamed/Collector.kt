/*
 * Downstream end of a value stream: emit is a suspending call made once for each value.
 */
package unnamed

interface Collector {
    suspend fun emit(value: Any?)
}
