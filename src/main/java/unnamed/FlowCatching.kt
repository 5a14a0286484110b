package unnamed

object FlowCatching {
    /**
     * Returns what the upstream threw, or null when it completed. A failure of the downstream
     * collector is rethrown, not returned.
     */
    suspend fun catchFailure(upstream: ValueStream, collector: Collector): Throwable? {
        var downstreamFailure: Throwable? = null
        try {
            upstream.invokeSuspend(object : Collector {
                override suspend fun emit(value: Any?) {
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        // Recorded so that the outer catch can tell a downstream failure from an
                        // upstream one.
                        downstreamFailure = e
                        throw e
                    }
                }
            })
        } catch (e: Throwable) {
            // Compared by identity: only the exact exception the collector threw is rethrown.
            if (e === downstreamFailure) throw e
            return e
        }
        return null
    }
}
