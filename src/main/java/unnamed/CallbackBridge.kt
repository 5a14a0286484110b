package unnamed

import android.content.Context
import android.content.res.Configuration
import org.json.JSONObject
import java.util.Locale

/**
 * Kind 13: the "flutter/localization" method handler of outer (ChannelHandler kind 29), answering
 * from the Context in outer.delegate. As a read result sink, outer is the CallReply. As an
 * upstream flow, outer is the Iterable it emits.
 */
class CallbackBridge(@JvmField val kind: Int, @JvmField val outer: Any?) : ValueStream, PlatformCallHandler {
    override fun handleMethodCall(call: MethodCallRecord, result: CallReply) {
        when (kind) {
            13 -> {
                // With no localization handler the call stays unanswered, as in the engine.
                val context = (outer as ChannelHandler).delegate as Context? ?: return
                if (call.method != "Localization.getStringResource") {
                    result.notImplemented()
                    return
                }
                val args = call.arguments as JSONObject
                var resources = context.resources
                // With no locale, the string comes from the context's current configuration.
                if (args.has("locale")) {
                    val config = Configuration(resources.configuration)
                    // The configuration is copied first, so the context's own configuration stays
                    // unchanged.
                    config.setLocale(Locale.forLanguageTag(args.getString("locale")))
                    resources = context.createConfigurationContext(config).resources
                }
                // getIdentifier returns 0 for an unknown key, and that is answered with null
                // rather than an error.
                val id = resources.getIdentifier(args.getString("key"), "string", context.packageName)
                result.success(if (id != 0) resources.getString(id) else null)
            }

            else -> result.notImplemented()
        }
    }

    fun onData(value: Any?) {
        (outer as CallReply).success(value)
    }

    /**
     * The exception's message may be null and is passed on as it is.
     */
    fun onError(e: Exception) {
        (outer as CallReply).error("Exception encountered", e.message, null)
    }

    /**
     * Emits the items in the Iterable's own order and suspends on each emit.
     */
    override suspend fun invokeSuspend(collector: Collector) {
        for (item in outer as Iterable<*>) {
            collector.emit(item)
        }
    }
}
