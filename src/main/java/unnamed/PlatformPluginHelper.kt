/*
 * Bundles platform-channel, sign-in, camera, clipboard, system UI and storage behaviour into one
 * class whose whole state is an untyped payload plus an integer kind. Each constructor picks both
 * values. Each method casts payload to the type it expects, so a method works only on an instance
 * built by the matching constructor. Kind also selects branches inside get, toString and
 * handleResult. Some instances are built from others: the EmojiAwareEditText constructor nests a
 * second helper, and setUpStorageManager creates a kind 25 helper whose get builds the event
 * store.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Log
import android.util.Size
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.json.JSONException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.Executor

class PlatformPluginHelper : CredentialCallback, ResultCallback, ResultListener, FailureListener, CloseListener,
    PlatformCallHandler, ImageReaderSource, ValueProvider, RenderTarget {
    /**
     * Holds the per-kind state, for example a String for kind 3, a SignInPreferences store for
     * kind 0 and MutableOptions for kind 4. A cast to the wrong type throws, and so does casting
     * null where a non-null type is expected.
     */
    var payload: Any? = null
    /**
     * The MutableOptions constructor sets this only through applyTargetOptions, which forces 4.
     */
    var kind: Int = 0

    companion object {
        /**
         * Shared instance, created on the first getInstance call; getInstance writes it under the
         * class lock.
         */
        var instance: PlatformPluginHelper? = null

        @JvmStatic
        fun getInstance(context: Context): PlatformPluginHelper {
            // Locking the class object makes the null check and the creation one atomic step, so
            // concurrent first calls still build a single instance.
            synchronized(PlatformPluginHelper::class.java) {
                // Only the first caller's application context is used; later callers with a
                // different context receive the instance built from the first one.
                val applicationContext = context.applicationContext
                var localInstance = instance
                if (localInstance == null) {
                    localInstance = PlatformPluginHelper(applicationContext)
                    instance = localInstance
                }
                return localInstance
            }
        }

        /**
         * Returns null for a null frame. Otherwise it wraps the frame with a Size taken from its
         * width and height, plus fresh metadata that has a null first field, empty tags and the
         * frame's own timestamp.
         */
        @JvmStatic
        fun wrapImage(image: ImageFrame?): ImageProxyFrame? =
            if (image == null) null else ImageProxyFrame(
                image,
                Size(image.width, image.height),
                FixedImageInfo(ImageMetadata(null, Tags.EMPTY, image.info().timestamp()))
            )

        /**
         * Binds the delegate that kind 8's get forwards to. A second call while a delegate is
         * already present throws IllegalStateException, so it can be bound once.
         */
        @JvmStatic
        fun setDelegate(helper: PlatformPluginHelper, delegate: ValueProvider) {
            if (helper.payload as ValueProvider? != null) {
                throw IllegalStateException()
            }
            helper.payload = delegate
        }
    }

    /**
     * Kinds 5 and 24 store the result of a camera quirk lookup, and 6 stores a new SharedState.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.payload = QuirkRegistry.quirks()
                    .get(CloseCameraDeviceOnCameraGraphCloseQuirk::class.java)
            }

            6 -> {
                this.payload = SharedState()
            }

            18 -> {
                // The third argument true selects access order, so iteration runs from the least
                // to the most recently accessed entry.
                this.payload = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            }

            24 -> {
                this.payload = QuirkRegistry.quirks().get(ExtraCroppingQuirk::class.java)
            }

            // Any other kind becomes a capture target configured from fresh options
            else -> {
                // applyTargetOptions overwrites kind with 4, so constructing with, say, 7 leaves
                // kind 4 rather than 7.
                applyTargetOptions(MutableOptions.create())
            }
        }
    }

    constructor(context: Context) : super() {
        this.kind = 0
        // Builds the kind 0 sign-in storage helper that getInstance hands out, with the
        // preferences store as payload.
        val store = SignInPreferences.getInstance(context)
        this.payload = store
        store.loadSavedAccount()
        val accountId = store.readString("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountId)) {
            // Stored options are looked up under a key derived from the default account id. A JSON
            // parse failure is swallowed, so corrupt stored options do not abort construction.
            val optionsJson = store.readString(SignInPreferences.keyFor("googleSignInOptions", accountId))
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.fromJson(optionsJson)
                } catch (unused: JSONException) {
                }
            }
        }
    }

    constructor(messenger: EngineMessenger) {
        this.kind = 16
        this.payload = ChannelBridge(messenger, "flutter/keyevent", JsonCodecHolder.INSTANCE, null)
    }

    constructor(options: MutableOptions) {
        applyTargetOptions(options)
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Registers a CallHandler bound to this instance on a method channel and leaves payload null.
     * Kind 26 uses the scribe channel with the JSON method codec, 28 uses the spellcheck channel,
     * and any other kind uses platform_views_2; the last two use the standard codec.
     */
    constructor(messenger: EngineMessenger, kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                val handler = CallHandler(24, this)
                MethodChannelLink(messenger, "flutter/scribe", JsonCodecs.METHOD_CODEC).setHandler(handler)
            }

            28 -> {
                val handler = CallHandler(26, this)
                MethodChannelLink(messenger, "flutter/spellcheck", StandardCodecs.METHOD_CODEC).setHandler(handler)
            }

            else -> {
                val handler = CallHandler(20, this)
                MethodChannelLink(messenger, "flutter/platform_views_2", StandardCodecs.METHOD_CODEC).setHandler(handler)
            }
        }
    }

    /**
     * With kind 9 the payload is a ChannelHandler for the text field. Any other kind stores a
     * nested kind 9 helper, which is the shape setEmojiProcessingEnabled unwraps.
     */
    constructor(editText: EmojiAwareEditText, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                this.payload = ChannelHandler(editText)
            }

            else -> {
                this.payload = PlatformPluginHelper(editText, 9)
            }
        }
    }

    constructor(kind: Int, o: Any?) {
        this.kind = kind
        payload = o
    }

    constructor(scope: ResourceScope) {
        this.kind = 27
        // Kind 27 starts in PENDING; markCreated later swaps this state.
        this.payload = AtomicStates.create(ResourceState.PENDING)
    }

    constructor(s: String) {
        this.kind = 3
        this.payload = s
    }

    constructor(client: CredentialClient, callback: SignInCallback) {
        this.kind = 13
        // Kind 13 keeps only the callback, which onResult and reportError deliver to.
        this.payload = callback
    }

    /**
     * Sets kind 4 and adopts the given options as payload, then normalises them. A target class
     * other than CaptureTarget is reported through failForConfig, and the entry is then written as
     * CaptureTarget.
     */
    private fun applyTargetOptions(options: MutableOptions) {
        this.kind = 4
        this.payload = options

        val cls = options.retrieve(TargetOptionKeys.TARGET_CLASS, null) as Class<*>?
        if (cls != null && cls != CaptureTarget::class.java) {
            ErrorMessages.failForConfig("Invalid target class configuration for ", this, ": ", cls)
        }
        options.insert(TargetOptionKeys.TARGET_CLASS, CaptureTarget::class.java)

        // A missing name becomes CaptureTarget's canonical name plus "-" and a random UUID, so
        // separately created targets get distinct names. An existing name is kept.
        if (options.retrieve(TargetOptionKeys.TARGET_NAME, null) == null) {
            options.insert(
                TargetOptionKeys.TARGET_NAME,
                CaptureTarget::class.java.canonicalName + "-" + UUID.randomUUID()
            )
        }
    }

    /**
     * Expects a HandlerHolder payload and acts only when its delegate is set. Only the
     * activateSystemCursor method is acted on, and the cursor kind comes from the "kind" entry of
     * a HashMap argument.
     */
    override fun handleMethodCall(call: MethodCallRecord, result: CallReply) {
        val holder = payload as HandlerHolder
        if (holder.delegate as DelegatingProvider? != null) {
            val method = call.method as String?
            try {
                if (method!! == "activateSystemCursor") {
                    val cursorKind = (call.arguments as HashMap<*, *>)["kind"] as String?
                    try {
                        (holder.delegate as DelegatingProvider).activateSystemCursor(cursorKind)
                    } catch (e: Exception) {
                        // A failure inside the delegate is reported with its own message and
                        // returns before success is sent, so only one reply goes out.
                        result.error("error", "Error when setting cursors: ${e.message}", null)
                        return
                    }
                    result.success(true)
                }
            } catch (e: Exception) {
                // Covers a null method name, which throws at !!, and arguments that are not a
                // HashMap.
                result.error("error", "Unhandled error: ${e.message}", null)
            }
        }
    }

    /**
     * Holds both this instance's monitor and the store's own lock, then clears every stored
     * preference. apply makes the cleared state visible in memory at once and writes to disk
     * asynchronously.
     */
    @Synchronized
    fun clearStorage() {
        val store = payload as SignInPreferences
        val lock = store.lock
        lock.lock()
        try {
            store.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Needs a PlatformUiState payload. Returns the text of the first clip item only, and only when
     * format is null or PLAIN_TEXT. An item without text falls back to a content URI; any other
     * scheme yields null.
     */
    fun getClipboardText(format: ClipboardFormat?): CharSequence? {
        val activity = (this.payload as PlatformUiState).activity
        val clipboard = activity.getSystemService("clipboard") as ClipboardManager
        val hasPrimaryClip = clipboard.hasPrimaryClip()
        var closingText: CharSequence? = null
        try {
            if (!hasPrimaryClip) return null
            val primaryClip = clipboard.primaryClip
            if (primaryClip == null || format != null && format != ClipboardFormat.PLAIN_TEXT) return null
            val itemAt = primaryClip.getItemAt(0)
            val charSequence = itemAt.text
            if (charSequence != null) return charSequence
            val uri = itemAt.uri
            if (uri == null) {
                Log.w(
                    "PlatformPlugin",
                    "Clipboard item contained no textual content nor a URI to retrieve it from."
                )
                return null
            }
            val scheme: String? = uri.scheme
            if (scheme != "content") {
                Log.w(
                    "PlatformPlugin",
                    "Clipboard item contains a Uri with scheme '$scheme'that is unhandled."
                )
                return null
            }
            val openTypedAssetFileDescriptor =
                activity.contentResolver.openTypedAssetFileDescriptor(
                    uri,
                    "text/*",
                    null
                )
            // coerceToText reads the content itself; the descriptor opened above is only closed
            // afterwards.
            val lastCharSequence = itemAt.coerceToText(activity)
            if (openTypedAssetFileDescriptor == null) return lastCharSequence
            // Saved before close so that, if close throws IOException, the catch below still
            // returns the text already read.
            closingText = lastCharSequence
            openTypedAssetFileDescriptor.close()
            return lastCharSequence
        } catch (e: SecurityException) {
            Log.w(
                "PlatformPlugin",
                "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview",
                e
            )
            return null
        } catch (e: FileNotFoundException) {
            Log.w(
                "PlatformPlugin",
                "Clipboard text was unable to be received from content URI."
            )
            return null
        } catch (e: IOException) {
            Log.w(
                "PlatformPlugin",
                "Failed to close AssetFileDescriptor while trying to read text from URI.",
                e
            )
            return closingText
        }
    }

    /**
     * Number key listeners and already wrapped listeners come back unchanged, and null stays null.
     * Any other listener is wrapped in EmojiAwareKeyListener.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? = when {
        (keyListener is NumberKeyListener) -> {
            keyListener
        }

        (keyListener is EmojiAwareKeyListener) -> {
            keyListener
        }

        keyListener == null -> {
            null
        }

        (keyListener is NumberKeyListener) -> {
            keyListener
        }

        else -> {
            EmojiAwareKeyListener(keyListener)
        }
    }


    /**
     * Needs the atomic state from the ResourceScope constructor. The swap to CREATED happens
     * whatever the previous state was, and the exception fires only when that previous state was
     * CREATING, after the state has already changed.
     */
    fun markCreated() {
        val state = payload as AtomicState
        if (AtomicState.UPDATER.getAndSet(state, ResourceState.CREATED) == ResourceState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Needs a HostActivity payload. Maps a file to a content URI by finding the configured root
     * with the longest path that contains the file's canonical path, then encoding the root name
     * and the relative path. Failures are reported through throwIllegalArgumentAppended, and null
     * is returned if that call returns.
     */
    fun getUriForFile(file: File, authority: String): Uri? {
        val strategy = FileProviderSupport.getPathStrategy(payload as HostActivity, authority)
        val canonicalPath: String
        try {
            canonicalPath = file.canonicalPath
        } catch (e: IOException) {
            CaptureNodeImpl.throwIllegalArgumentAppended("Failed to resolve canonical path for ", file)
            return null
        }
        var longestRoot: Map.Entry<*, *>? = null
        for (entry in strategy.roots.entries) {
            val path = entry.value.path
            // Trailing slashes are trimmed and "/" is appended before the prefix test, so a root
            // at /a/files does not match /a/filesX/b.
            if (FileProviderSupport.removeTrailingSlash(canonicalPath)
                    .startsWith("${FileProviderSupport.removeTrailingSlash(path)}/")
            ) {
                // The longest path wins. With root "files" at /d/files and root "img" at
                // /d/files/img, the file /d/files/img/a b.png resolves to "img".
                if (longestRoot == null || path.length > (longestRoot.value as File).path.length) {
                    longestRoot = entry
                }
            }
        }
        if (longestRoot != null) {
            val rootPath = (longestRoot.value as File).path
            val endsWithSlash = rootPath.endsWith("/")
            val relativePath: String
            // A root ending in "/" already includes the separator; otherwise one more character is
            // skipped. For /d/files/img the relative part is "a b.png".
            if (endsWithSlash) {
                relativePath = canonicalPath.substring(rootPath.length)
            } else {
                relativePath = canonicalPath.substring(rootPath.length + 1)
            }
            // Both parts are percent-encoded, with "/" kept in the relative path, giving the
            // encoded path "img/a%20b.png" under the strategy's authority.
            val encodedPath = "${Uri.encode(longestRoot.key as String)}/${
                Uri.encode(
                    relativePath,
                    "/"
                )
            }"
            return Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath)
                .build()
        }
        CaptureNodeImpl.throwIllegalArgumentAppended("Failed to find configured root that contains ", canonicalPath)
        return null
    }

    /**
     * The image reader overrides need an ImageReaderSource payload and forward to it. Acquired
     * frames pass through wrapImage, so callers get wrapped frames whose metadata carries only
     * size and timestamp.
     */
    override fun acquireNextImage(): ImageFrame? =
        wrapImage((payload as ImageReaderSource).acquireNextImage())

    override fun acquireLatestImage(): ImageFrame? =
        wrapImage((payload as ImageReaderSource).acquireLatestImage())

    override fun close() {
        (payload as ImageReaderSource).close()
    }

    override fun getWidth() = (payload as ImageReaderSource).getWidth()

    override fun getHeight() = (payload as ImageReaderSource).getHeight()

    override fun getFormat() = (payload as ImageReaderSource).getFormat()

    override fun getMaxImages() = (payload as ImageReaderSource).getMaxImages()

    override fun getSurface() = (payload as ImageReaderSource).getSurface()

    override fun clearImageListener() {
        (payload as ImageReaderSource).clearImageListener()
    }

    /**
     * The listener reaches the reader inside a ListenerBridge that also holds this instance.
     */
    override fun addImageListener(listener: ImageAvailableListener, executor: Executor) {
        (payload as ImageReaderSource).addImageListener(ListenerBridge(4, this, listener), executor)
    }

    /**
     * Needs a SignInCallback payload (kind 13). Only a custom credential whose type equals the ID
     * token credential type is parsed; every other credential goes to the callback as an
     * UNEXPECTED_CREDENTIAL_TYPE failure.
     */
    override fun onResult(obj: Any?) {
        val response = obj as CredentialResponse
        val callback = payload as SignInCallback
        val credential = response.credential
        if (credential is CustomCredentialEntry && (credential.type as String) == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            val bundle = credential.data as Bundle
            val parsed: IdTokenCredentialData
            try {
                // The id and ID token are required: a missing one throws at !!, and any parsing
                // exception is rethrown as CredentialParseException instead of reaching the
                // callback. On API 33 and later the picture URI is read through BundleParcels, and
                // earlier through the single-argument getParcelable.
                parsed = IdTokenCredentialData(
                    bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")!!,
                    bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")!!,
                    bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"),
                    bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"),
                    bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        BundleParcels.readProfilePictureUri(bundle)
                    else
                        bundle.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"),
                    bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                )
            } catch (e: Exception) {
                throw CredentialParseException(e)
            }
            // A null picture URI stays null; otherwise its string form is passed on.
            val pictureUri = parsed.profilePictureUri?.toString()
            sendResult(
                callback, SignInSuccess(
                    GoogleIdTokenData(
                        parsed.displayName,
                        parsed.familyName,
                        parsed.givenName,
                        parsed.id,
                        parsed.idToken,
                        parsed.phoneNumber,
                        pictureUri
                    )
                )
            )
            return
        }
        sendResult(
            callback,
            SignInFailure(
                SignInErrorCode.UNEXPECTED_CREDENTIAL_TYPE,
                "Unexpected credential type: $credential",
                null
            )
        )
    }

    /**
     * Every callback delivery in this class, success or failure, goes through ResultSender here.
     */
    private fun sendResult(callback: SignInCallback, result: Any) {
        ResultSender.send(callback, result)
    }

    /**
     * Needs a ScreenFragmentManager payload. Results are matched to launches first in, first out:
     * the oldest pending entry is removed before the fragment lookup, so a result for an unknown
     * fragment still uses up its entry. With nothing pending, the result is logged and dropped.
     */
    override fun onActivityResult(obj: Any?) {
        val result = obj as ResultRecord
        val coordinator = payload as ScreenFragmentManager
        val launch = coordinator.pendingIntentSenders.pollFirst()
        if (launch == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = launch.who
        val requestCode = launch.requestCode
        val fragment = coordinator.store.findActiveFragment(who)
        if (fragment != null) {
            fragment.dispatchActivityResult(requestCode, result.resultCode, result.data)
        } else {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
        }
    }

    /**
     * Only kind 10 reacts, completing the TaskBundle's completer with null; every other kind
     * ignores the result.
     */
    override fun handleResult(obj: Any?) {
        when (kind) {
            10 -> (((payload as TaskBundle).completion as CompletionSource).completer as Completer).set(null)
            else -> {}
        }
    }

    /**
     * Maps the exception's subtype to an error code, with UNKNOWN for any unlisted type, and sends
     * a failure carrying the exception's message.
     */
    override fun reportError(obj: Any?) {
        val failure = obj as CredentialRequestException
        val code: SignInErrorCode = when (failure) {
            is CancelledFailure -> SignInErrorCode.CANCELED
            is InterruptedFailure -> SignInErrorCode.INTERRUPTED
            is GetCredentialProviderConfigurationException -> SignInErrorCode.PROVIDER_CONFIGURATION_ISSUE
            is UnsupportedFailure -> SignInErrorCode.UNSUPPORTED
            is NoCredentialFailure -> SignInErrorCode.NO_CREDENTIAL
            else -> SignInErrorCode.UNKNOWN
        }
        sendResult(payload as SignInCallback, SignInFailure(code, failure.message, null))
    }

    /**
     * Fails the TaskBundle's completion source with the exception; unlike handleResult, this does
     * not check kind.
     */
    override fun onFailure(e: Exception) {
        ((payload as TaskBundle).completion as CompletionSource).setFailure(e)
    }

    // Always fails with a NullPointerException before any state change
    suspend fun invokeSuspend(): Any {
        throw NullPointerException()
    }

    /**
     * The throwable is ignored, and the payload resource is closed in every case.
     */
    override fun onClosed(th: Throwable) {
        (payload as CloseableResource).close()
    }

    /**
     * Kind 8 forwards to the delegate bound through setDelegate, and throws IllegalStateException
     * if none is bound yet. Every other kind builds a new LocalEventStore on each call, from two
     * clock sources, default settings and the schema its DelegatingProvider payload supplies.
     */
    override fun get(): Any? = when (kind) {
        8 -> {
            val provider = payload as ValueProvider?
            if (provider == null) {
                throw IllegalStateException()
            }
            provider.get()
        }

        else -> {
            val wallClock = ClockSource(21)
            val uptimeClock = MonotonicClockSource(18)
            val schema = (payload as DelegatingProvider).get() as StoreSchema
            LocalEventStore(wallClock, uptimeClock, StoreSettings.DEFAULT, schema)
        }
    }

    /**
     * Needs a SurfaceViewState payload. The UI listener is only removed here; reattachRenderer is
     * the one place that attaches it to a renderer.
     */
    override fun setRenderer(newRenderer: io.flutter.embedding.engine.renderer.FlutterRenderer) {
        val surface = payload as SurfaceViewState
        val renderer = surface.renderer
        // The previous renderer, if any, drops the UI listener before it is replaced.
        renderer?.removeIsDisplayingFlutterUiListener(surface.uiListener)
        surface.renderer = newRenderer
    }

    /**
     * Hides the view with alpha 0, detaches the UI listener and forgets the renderer, so a later
     * reattachRenderer does nothing until setRenderer supplies a new one.
     */
    override fun detachRenderer() {
        val surface = payload as SurfaceViewState

        surface.view.setAlpha(0.0f)
        val renderer = surface.renderer
        if (renderer != null) {
            renderer.removeIsDisplayingFlutterUiListener(surface.uiListener)
        }
        surface.renderer = null
    }

    /**
     * Re-adds the UI listener to the current renderer and does nothing when there is none. The
     * view's alpha is not restored here.
     */
    override fun reattachRenderer() {
        val surface = payload as SurfaceViewState

        val renderer = surface.renderer
        if (renderer != null) {
            renderer.addIsDisplayingFlutterUiListener(surface.uiListener)
        }
    }

    /**
     * Needs a Context payload and throws IllegalStateException naming Context if it is null. Fills
     * the new component's executor, app context, backend registry, event store and runtime fields,
     * then returns it.
     */
    fun setUpStorageManager(): TransportComponent {
        val context = payload as Context?
        if (context == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val component = TransportComponent()
        component.executor = LazyProviders.memoize(ExecutorSource.INSTANCE)
        val contextInstance = ContextInstance(context)
        component.appContext = contextInstance
        val handlerHolder = HandlerHolder(7, contextInstance)
        component.backendRegistry = LazyProviders.memoize(MethodCallRecord(2, contextInstance, handlerHolder))
        // appContext must be set before this line, because the schema provider takes the field's
        // current value.
        val schemaProvider = DelegatingProvider(21, component.appContext)
        // A kind 25 helper takes get's event store branch. Its memoized provider serves as both
        // event store and guard for the scheduler, uploader and initializer below.
        val storeProvider = LazyProviders.memoize(PlatformPluginHelper(25, schemaProvider))
        component.eventStore = storeProvider
        val clock = ClockSource(14)
        val appContext = component.appContext
        val workScheduler = TaskBundle(appContext, storeProvider, clock, 28)

        // Read back from the component so that the scheduler and uploader receive the same
        // providers stored there.
        val executor = component.executor
        val backendRegistry = component.backendRegistry
        val scheduler = SchedulerFactory().apply {
            this.executor = executor
            this.backendRegistry = backendRegistry
            this.workScheduler = workScheduler
            this.eventStore = storeProvider
            this.guard = storeProvider
        }


        val uploader = UploaderFactory().apply {
            this.context = appContext
            this.backendRegistry = backendRegistry
            this.eventStore = storeProvider
            this.workScheduler = workScheduler
            this.executor = executor
            this.guard = storeProvider
        }

        val initializer = MultiComponent(
            executor,
            storeProvider,
            workScheduler,
            storeProvider,
            16,
            false
        )
        component.runtime = LazyProviders.memoize(RuntimeFactory(scheduler, uploader, initializer, 7))
        return component
    }

    /**
     * Needs the MutableOptions payload set by applyTargetOptions, so it works only on kind 4
     * instances.
     */
    fun createRuntimeConfig(): CaptureConfigHolder = CaptureConfigHolder(FrozenOptions.from(payload as MutableOptions))

    /**
     * Kind 1 prints its LinkedHashSet payload as a feature group and kind 17 prints its payload as
     * a result value; other kinds use the default Object form.
     */
    override fun toString(): String = when (kind) {
        1 -> "ResolvedFeatureGroup(features=" + (payload as LinkedHashSet<*>?) + ")"

        17 -> {
            "[Result: <Value: $payload>]"
        }

        else -> super.toString()
    }

    fun setEmojiProcessingEnabled(value: Boolean) {
        // The payload must be a helper built by the EmojiAwareEditText constructor with a kind
        // other than 9. Its own payload then holds the ChannelHandler.
        val watcher = ((payload as PlatformPluginHelper).payload as ChannelHandler).delegate as EmojiTextWatcher

        // Nothing happens when the value is unchanged. Otherwise any pending init callback is
        // removed from the loader under its write lock before the flag flips.
        if (watcher.enabled != value) {
            if (watcher.initCallback != null) {
                val loader = EmojiLoader.get()
                val callback = watcher.initCallback

                Checks.checkNotNull("initCallback cannot be null", callback)
                val lock = loader.lock
                lock.writeLock().lock()
                try {
                    loader.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = value
            if (value) {
                // Only enabling reprocesses the existing text; disabling leaves the current
                // content as it is.
                EmojiTextWatcher.refreshText(watcher.editText, EmojiLoader.get().loadState())
            }
        }
    }

    /**
     * Needs a PlatformUiState payload whose activity is a HostActivity. Any mode other than
     * EDGE_TO_EDGE, null included, first turns edge-to-edge off and restores decor fitting if it
     * was on.
     */
    fun setSystemUiMode(mode: UiMode?) {
        val state = payload as PlatformUiState
        val activity = state.activity as HostActivity
        if (mode != UiMode.EDGE_TO_EDGE) {
            if (state.edgeToEdge) {
                state.edgeToEdge = false
                DecorFitting.setDecorFitsSystemWindows(activity.window, true)
            }
        }
        val systemUiFlags: Int
        when (mode) {
            UiMode.LEAN_BACK -> {
                systemUiFlags = 1798
            }

            UiMode.IMMERSIVE -> {
                systemUiFlags = 3846
            }

            UiMode.IMMERSIVE_STICKY -> {
                systemUiFlags = 5894
            }

            else -> {
                // On API 29 or later, EDGE_TO_EDGE stops the window fitting system insets and
                // reapplies the current style. Below API 29, or for null, nothing more happens.
                // Either way the branch returns before flags are stored, so the stored flags keep
                // their previous value.
                if (mode == UiMode.EDGE_TO_EDGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    state.edgeToEdge = true
                    activity.window.also { DecorFitting.setDecorFitsSystemWindows(it, false) }
                    val style = state.currentStyle
                    if (style != null) {
                        state.applyChromeStyle(style)
                    }
                }
                return
            }
        }

        state.systemUiFlags = systemUiFlags
        state.updateSystemUiOverlays()
    }

    /**
     * Always leaves edge-to-edge first. List elements must be UiOverlay, or the cast throws. Other
     * overlay values are ignored, and repeated entries change nothing because the masks only clear
     * bits.
     */
    fun setSystemUiFlags(list: ArrayList<*>) {
        val state = payload as PlatformUiState
        if (state.edgeToEdge) {
            state.edgeToEdge = false
            DecorFitting.setDecorFitsSystemWindows(state.activity.window, true)
        }

        // An empty list uses 5894, a non-empty one 1798. Each listed overlay then clears bits:
        // 1798 and SYSTEM_UI_FLAG_FULLSCREEN.inv() = 1794, 1798 and 514.inv() = 1284, both = 1280.
        var flags: Int = if (list.isNotEmpty()) {
            1798
        } else {
            5894
        }

        list.indices.forEach {
            when (list[it] as UiOverlay) {
                UiOverlay.TOP_OVERLAYS -> flags = flags and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
                UiOverlay.BOTTOM_OVERLAYS -> flags = flags and 514.inv()
                else -> {}
            }
        }

        state.systemUiFlags = flags
        state.updateSystemUiOverlays()
    }

    fun performHapticFeedback(type: HapticType) {
        // Needs a PlatformUiState payload; feedback is performed on the window's decor view and
        // its boolean result is ignored.
        val decorView = (payload as PlatformUiState).activity.window.decorView

        when (type) {
            HapticType.STANDARD -> decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            HapticType.LIGHT_IMPACT -> decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            HapticType.MEDIUM_IMPACT -> decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            HapticType.HEAVY_IMPACT -> decorView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            HapticType.SELECTION_CLICK -> decorView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            // The three notification types need API 30 or later and do nothing on older versions.
            HapticType.SUCCESS_NOTIFICATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }

            HapticType.WARNING_NOTIFICATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Uses KEYBOARD_TAP, the same constant as MEDIUM_IMPACT, so both give the same
                // feedback.
                decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }

            HapticType.ERROR_NOTIFICATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.performHapticFeedback(HapticFeedbackConstants.REJECT)
            }

            else -> {}
        }
    }


}
