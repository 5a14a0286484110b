package unnamed

/** Passes a value on only when its key (the transform of the value) differs from the last one. */
class CollectorAdapter(
    private val state: ValueRef,
    private val downstream: Collector,
    private val transform: Transform,
) : Collector {
    override suspend fun emit(value: Any?) {
        val key = transform.invoke(value)
        // UNSET means no key yet, so the first value always passes; keys are compared with equals.
        if (state.element !== ValueRef.UNSET && state.element == key) return
        state.element = key
        downstream.emit(value)
    }
}
