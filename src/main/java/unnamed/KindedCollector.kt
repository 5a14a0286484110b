/*
 * Collector that, for kind 3, runs the action on each value before passing it downstream; any
 * other kind throws on emit.
 */
package unnamed

class KindedCollector(
    @JvmField val kind: Int,
    private val downstream: Collector,
    private val action: ItemAction,
) : Collector {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> {
                action.invoke(value)
                downstream.emit(value)
            }

            else -> throw IllegalStateException("kind $kind")
        }
    }
}
