/*
 * Combines many unrelated roles in one class that keeps its state in two untyped slots, value and
 * delegate, plus a kind number that is fixed per instance. Each constructor fills the slots for
 * one role, and that role's methods cast them back, so a method fails at its first cast when the
 * instance was built for another role. Only invokeSuspend, onData and toString branch on kind;
 * every other method depends on the caller having picked the matching constructor. The roles
 * include RSA key wrapping in the Android keystore, opening cameras and setting zoom, fan-out of
 * capture-session and fragment-lifecycle events, binary message and method-call handling, key
 * event forwarding, glyph checks, result-registry cleanup and loader dumps. Two static helpers
 * delete glyph spans from editable text.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.Range
import android.view.KeyEvent

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

import java.io.PrintWriter
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.spec.MGF1ParameterSpec
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

class ChannelHandler : ZoomControl, EventStreamHandler, BinaryMessageReceiver, ReplySender, KeyWrapper,
    ValueStream, DataCallback, KeyEventResponder, ErrorCallback, PlatformCallHandler {
    /**
     * First untyped slot, whose type each constructor decides. Examples are the key alias String
     * for the keystore role, the fragment manager for lifecycle dispatch, or the event sink that
     * setCallback stores and onCancel clears. handleMethodCall also replaces it with each new
     * keyboard snapshot.
     */
    @JvmField
    var value: Any? = null

    /**
     * Second untyped slot. Some constructors leave it null, and putAnnotation creates a HashMap
     * here on first use when it is null.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Fixed for the life of the instance. Most constructors write a constant, but the id
     * constructor and the two constructors taking a kind argument copy their argument, so any int
     * can appear here.
     */
    @JvmField
    val kind: Int

    companion object {
        /**
         * Built through the generic constructor with kind 0, value ValuePair(0f, 0f) and delegate
         * ValuePair(1f, 1f); kind 0 falls into the else branches wherever kind is checked.
         */
        @JvmField
        val DEFAULT_RANGE: ChannelHandler = ChannelHandler(
            0,
            ValuePair(0.0f, 0.0f),
            ValuePair(1.0f, 1.0f),
        )

        /**
         * Deletes around a collapsed cursor only when the range touches a GlyphSpan, widening the
         * deletion to whole spans and returning true. Every other case returns false and leaves
         * the text unchanged, including a ranged selection, negative lengths, a malformed
         * surrogate or no span in range.
         */
        @JvmStatic
        fun deleteSurroundingText(
            inputConnection: EditorConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // Selection.getSelectionStart returns -1 when the editable has no selection; both
                // ends must be set and equal, so a highlighted range is never handled here.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var length: Int
                    // In code-point mode a surrogate pair counts as one unit, so beforeLength 1
                    // next to an emoji stored as two chars moves back two chars. A lone or
                    // misordered surrogate makes the whole call return false.
                    if (inCodePoints) {
                        // Walk backwards over the requested number of code points
                        var remainingBefore = Math.max(beforeLength, 0)
                        // Worked example: text "a" + a surrogate pair + "b" (length 4), cursor 4,
                        // beforeLength 2. "b" at index 3 uses one count, the low surrogate at 2
                        // sets pendingLowSurrogate, and the high surrogate at 1 completes the pair
                        // and uses the second count, so selectionStart ends at 1.
                        val textLength = editable.length
                        run backward@{
                            // A cursor outside the text skips the walk and falls through to the -1
                            // failure marker below.
                            if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                                scan@ while (true) {
                                    var pendingLowSurrogate = false
                                    while (true) {
                                        // The outer scan loop restarts this inner loop after each
                                        // completed pair, which resets pendingLowSurrogate to
                                        // false.
                                        if (remainingBefore == 0) {
                                            return@backward
                                        }
                                        if (--selectionStart < 0) {
                                            if (pendingLowSurrogate) {
                                                break@scan
                                            }
                                            // Running past the text start with no half pair
                                            // pending is not an error; the range clamps to offset
                                            // 0 even when fewer code points existed than
                                            // requested.
                                            selectionStart = 0
                                            return@backward
                                        }
                                        val charAt = editable[selectionStart]
                                        if (pendingLowSurrogate) {
                                            // Walking backwards, a low surrogate must be preceded
                                            // by a high surrogate; anything else leaves the low
                                            // half unpaired and aborts the walk.
                                            if (!Character.isHighSurrogate(charAt)) {
                                                break@scan
                                            }
                                            remainingBefore--
                                            break
                                        }
                                        if (!Character.isSurrogate(charAt)) {
                                            remainingBefore--
                                            continue
                                        }
                                        // A high surrogate met without a pending low one has no
                                        // partner after it, so the text is malformed here and the
                                        // walk aborts.
                                        if (Character.isHighSurrogate(charAt)) {
                                            break@scan
                                        }
                                        pendingLowSurrogate = true
                                    }
                                }
                            }
                            // Reached only through break@scan or the failed range guard; -1 marks
                            // the backward walk as failed for the check further down.
                            selectionStart = -1
                        }
                        // Walk forwards over the requested number of code points
                        var remainingAfter = Math.max(afterLength, 0)
                        // From here on, length holds the exclusive end offset of the range rather
                        // than a length. It starts as the text length and is narrowed when the
                        // count runs out.
                        length = editable.length
                        run forward@{
                            if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                                scan@ while (true) {
                                    var pendingHighSurrogate = false
                                    while (true) {
                                        // Once the count is used up, the range ends at the current
                                        // forward position.
                                        if (remainingAfter == 0) {
                                            length = selectionEnd
                                            return@forward
                                        }
                                        // Reaching the text end clamps the range there, unless a
                                        // high surrogate is still waiting for its low half, which
                                        // counts as a failure.
                                        if (selectionEnd >= length) {
                                            if (pendingHighSurrogate) {
                                                break@scan
                                            }
                                            return@forward
                                        }
                                        // Mirrors the backward rules: a high surrogate must be
                                        // followed by a low one, and a leading low surrogate
                                        // aborts. selectionEnd moves past the high half before its
                                        // partner is checked.
                                        val charAt = editable[selectionEnd]
                                        if (pendingHighSurrogate) {
                                            if (!Character.isLowSurrogate(charAt)) {
                                                break@scan
                                            }
                                            remainingAfter--
                                            selectionEnd++
                                            break
                                        }
                                        if (!Character.isSurrogate(charAt)) {
                                            remainingAfter--
                                            selectionEnd++
                                            continue
                                        }
                                        if (Character.isLowSurrogate(charAt)) {
                                            break@scan
                                        }
                                        selectionEnd++
                                        pendingHighSurrogate = true
                                    }
                                }
                            }
                            // Marks the forward walk as failed, the same way selectionStart = -1
                            // does above.
                            length = -1
                        }
                        // If either walk fails, the call stops before any span lookup, so
                        // malformed text is never partly deleted.
                        if (selectionStart == -1 || length == -1) {
                            return false
                        }
                    } else {
                        // Code-unit mode just clamps: cursor 3 with beforeLength 5 and afterLength
                        // 2 in a 4-char text gives start 0 and end 4.
                        selectionStart = Math.max(selectionStart - beforeLength, 0)
                        length = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // Only GlyphSpan objects touching the range matter, and the range widens to
                    // cover each one fully; for example, range [2, 4) with a span [1, 5) becomes
                    // [1, 5). With no such span the method returns false and deletes nothing, even
                    // though a range was computed.
                    val spans = editable.getSpans(selectionStart, length, GlyphSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            selectionStart = Math.min(spanStart, selectionStart)
                            length = Math.max(spanEnd, length)
                        }
                        // Span bounds come from the same editable, so these clamps only keep start
                        // and end inside the text.
                        val start = Math.max(selectionStart, 0)
                        val end = Math.min(length, editable.length)
                        // The delete sits between beginBatchEdit and endBatchEdit on the passed
                        // connection, so it forms one batch there.
                        inputConnection.beginBatchEdit()
                        editable.delete(start, end)
                        inputConnection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Removes a whole GlyphSpan for a delete key press at a collapsed cursor and returns true
         * after the first span removed. Held modifiers, a ranged selection or no matching span all
         * return false.
         */
        @JvmStatic
        fun deleteSpanOnKey(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any held modifier key, such as Shift or Alt, makes the method decline.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // && binds tighter than ||, so a span matches in three cases: forward
                            // delete with the cursor at its start, backward delete with the cursor
                            // at its end, or the cursor strictly inside. With span [3, 5), cursor
                            // 5 matches only backward delete, while cursor 4 matches either
                            // direction.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }


    /**
     * delegate keeps the Context for setAppLocale, and value keeps the alias read by
     * createKeySpec, wrapKey, unwrapKey and deleteKey. Both must be assigned before key generation
     * below, which calls setAppLocale and createKeySpec.
     */
    constructor(context: Context, options: StorageOptions) {
        this.kind = 26

        this.delegate = context

        // The alias joins the package name, a fixed middle part and options.keySuffix(), so
        // different suffixes get separate key pairs.
        val alias: String = context.packageName + ".FlutterSecureStoragePluginKeyOAEP" + options.keySuffix()
        this.value = alias
        // The AndroidKeyStore store needs load(null) before use, since there is no file or
        // password to pass.
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        var privateKey: Key? = keyStore.getKey(alias, null)
        val cert: Certificate? = keyStore.getCertificate(alias)
        // A missing private key or a missing certificate both trigger generation of a fresh pair
        // under the same alias. Failures during generation propagate out of the constructor.
        if (privateKey == null || cert == null) {
            // The key pair is generated under the English locale
            val oldLocale = Locale.getDefault()
            // Locale.setDefault is process-wide, so every thread sees English while the pair is
            // generated. The finally block restores the saved locale even when generation throws.
            try {
                setAppLocale(Locale.ENGLISH);
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // Through createKeySpec, the certificate is valid from now until 25 years from
                // now.
                end.add(Calendar.YEAR, 25)
                val keyPairGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(
                    "RSA",
                    "AndroidKeyStore",
                )
                keyPairGenerator.initialize(createKeySpec(start, end))
                // The returned pair is not kept; the AndroidKeyStore provider stores it under the
                // alias, where the other keystore methods look it up.
                keyPairGenerator.generateKeyPair()
            } finally {
                // Reset the app locale
                setAppLocale(oldLocale);
            }
        }

    }


    /**
     * value holds the view and delegate the EmojiTextWatcher added as its text listener. The
     * view's editable factory is then replaced with one shared WatcherEditableFactory.
     */
    constructor(editText: EmojiAwareEditText) {

        this.kind = 17

        this.value = editText
        val watcher = EmojiTextWatcher(editText)
        this.delegate = watcher

        editText.addTextChangedListener(watcher)

        // Double-checked creation: the unlocked check skips the lock once the factory exists, and
        // the second check inside the lock stops two racing threads from each creating one.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // Class.forName with initialize false only loads the nested framework
                        // class by name and does not run its static initializer.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class stays unset when it cannot be loaded
                    }
                    // The shared instance is published only after the lookup attempt, whether or
                    // not the lookup succeeded.
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Every edit text set up this way receives the same factory object.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Reply wrapper that handleMessage creates with kind 6: delegate is the outer message handler
     * and value the reply target, both read back by sendReply.
     */
    constructor(outer: Any?, reply: Any?, kind: Int, lastDep: Boolean) {
        this.kind = kind
        delegate = outer
        this.value = reply
    }

    /**
     * Registers this instance as the stream handler of a new event channel kept in delegate, so
     * setCallback and onCancel later store and clear the event sink in value.
     */
    constructor(messenger: PluginMessenger) {

        this.kind = 5
        val channel = PlatformChannel(messenger, "dev.steenbakker.mobile_scanner/scanner/event", 0)
        this.delegate = channel

        channel.setStreamHandler(this)


    }

    /**
     * value is the fragment manager whose parent is consulted, and delegate starts as an empty
     * CopyOnWriteArrayList. Iterating that list walks a snapshot, so changes during a dispatch do
     * not throw ConcurrentModificationException.
     */
    constructor(fragmentManager: ScreenFragmentManager) {

        this.kind = 24
        this.value = fragmentManager
        this.delegate = CopyOnWriteArrayList<Any?>()

    }

    /**
     * Key event role: onKeyEvent reads the CombiningCharTracker from delegate, and value's payload
     * must be the ChannelBridge that key messages are sent on.
     */
    constructor(helper: PlatformPluginHelper) {

        this.kind = 25
        this.delegate = CombiningCharTracker()
        this.value = helper

    }

    /**
     * value starts as an empty map, which handleMethodCall returns for as long as no keyboard
     * manager is attached.
     */
    constructor(holder: KeyboardManagerHolder) {

        this.kind = 27
        this.delegate = holder
        this.value = HashMap<Any, Any>()
    }

    /**
     * Used by clearPendingResult: value is the registry and delegate the request key; the marker
     * argument is not stored.
     */
    constructor(registry: ResultRegistry, key: String?, marker: RegistryMarker?) {
        this.kind = 1
        this.value = registry
        this.delegate = key
    }

    /**
     * Unlike most constructors, this one puts the String into delegate and the binding into value.
     */
    constructor(value: String?, binding: ValueBinding?, defaults: Defaults?) {
        this.kind = 3
        this.delegate = value
        this.value = binding
    }

    /**
     * value is the owner, and delegate is a LoaderRegistry obtained from a ChannelBridge built
     * over the given store, registry factory and default extras.
     */
    constructor(owner: LoaderOwner, store: ModelStore) {
        this.kind = 28
        this.value = owner
        val defaultExtras = DefaultExtras.instance
        val provider = ChannelBridge(store, LoaderRegistry.FACTORY, defaultExtras)
        // The lookup key is the fixed prefix followed by the class's qualified name; local and
        // anonymous classes have none and are rejected.
        val kClass = ClassRefs.of(LoaderRegistry::class.java)
        val canonicalName = kClass.qualifiedName()
        // If Errors.illegalArgument returns instead of throwing, the NullPointerException still
        // stops construction.
        if (canonicalName == null) {
            Errors.illegalArgument("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }

        this.delegate = provider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as LoaderRegistry;
    }

    /**
     * Keeps a method channel using the JSON method codec in value and installs a CallbackBridge
     * built around this instance as its handler; delegate stays null.
     */
    constructor(messenger: EngineMessenger) {
        this.kind = 29

        val handler = CallbackBridge(13, this)
        val channel = MethodChannelLink(messenger, "flutter/localization", JsonCodecs.METHOD_CODEC)
        this.value = channel

        channel.setHandler(handler)
    }

    /**
     * Nothing is checked here, so the caller must pass slot types that match the methods it will
     * later call.
     */
    constructor(kind: Int, value: Any?, delegate: Any?) {
        this.kind = kind
        this.value = value
        this.delegate = delegate
    }

    /**
     * value supplies the CameraManager, and delegate supplies the executor and handler that
     * openCamera chooses between.
     */
    constructor(managerProvider: CameraManagerProvider, threads: CameraThreads) {

        this.kind = 10
        this.value = managerProvider
        this.delegate = threads

    }

    /**
     * checkGlyphs reads the checker from delegate; the defaults argument is not stored.
     */
    constructor(channel: ChannelBridge, defaults: Defaults?, checker: GlyphChecker) {
        this.kind = 18
        this.value = channel
        this.delegate = checker
    }

    /**
     * value is the tag that toSnapshot reports, and delegate stays null until putAnnotation
     * creates the map.
     */
    constructor(tag: String) {
        this.kind = 19

        this.delegate = null
        this.value = tag
    }

    /**
     * Only ids 8, 12, 13 and 14 fill the slots; any other id leaves value and delegate null, with
     * kind still set to the id.
     */
    constructor(id: Int) {
        this.kind = id

        val initialState = DefaultState.INSTANCE

        when (id) {
            8 -> {
                // Id 8 pairs a ReentrantLock with an insertion-ordered LinkedHashMap.
                this.value = ReentrantLock()
                this.delegate = LinkedHashMap<Any?, Any?>()

            }

            12 -> {

                this.value = CompatCaptureSession()
                this.delegate = StateFlows.create(initialState)

            }

            // Id 13 gives its holder its own state flow from the same initial state, and nests a
            // separate id-12 instance, with its own session and flow, in delegate.
            13 -> {

                val holder = SessionHolder()
                holder.state = StateFlows.create(initialState)
                this.value = holder
                this.delegate = ChannelHandler(12)

            }

            // Id 14 stores two shared singleton instances.
            14 -> {
                this.value = DefaultValueProvider.INSTANCE
                this.delegate = DefaultListener.INSTANCE
            }


        }

    }

    /**
     * value must be a ZoomCameraInfo; the active array size is read from its camera
     * characteristics and cast to Rect.
     */
    override fun getSensorArraySize(): Rect {
        val characteristics = (value as ZoomCameraInfo).characteristics
        val key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        return characteristics.get(key) as Rect
    }


    /**
     * The executor overload of CameraManager.openCamera exists from API 28. On those devices the
     * callback runs on the lazily created executor; older devices use the Handler overload with
     * threads.handler().
     */
    fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {

        val threads = delegate as CameraThreads
        val manager = (value as CameraManagerProvider).get() as CameraManager
        // The trace section name is the label for the camera id followed by "#openCamera".
        val sectionName = TraceSections.label(cameraId) + "#openCamera"

        try {
            Trace.beginSection(sectionName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val executor = threads.lazyExecutor.value
                manager.openCamera(
                    cameraId,
                    executor,
                    callback
                )
            } else {
                manager.openCamera(
                    cameraId,
                    callback,
                    threads.handler()
                )
            }
        } finally {
            // endSection runs in finally, so the section is closed even when openCamera throws,
            // for example with a CameraAccessException.
            Trace.endSection()
        }
    }


    /**
     * Calls onConfigured on each callback in list order, passing each the CompatCaptureSession
     * held in value.
     */
    fun notifySessionConfigured(debugId: String) {

        val list = delegate as CallbackList

        for (callback in list.callbacks) {
            callback.onConfigured(value as CompatCaptureSession)
        }
    }

    /**
     * Same fan-out as notifySessionConfigured, but calling onClosed.
     */
    fun notifySessionClosed(debugId: String) {

        val list = delegate as CallbackList

        for (callback in list.callbacks) {
            callback.onClosed(value as CompatCaptureSession)
        }
    }

    /**
     * Same fan-out again, calling onConfigureFailed.
     */
    fun notifyConfigureFailed(debugId: String) {

        val list = delegate as CallbackList

        for (callback in list.callbacks) {
            callback.onConfigureFailed(value as CompatCaptureSession)
        }
    }

    /**
     * The parent fragment's manager gets the event first, always with true. Then this manager's
     * own callbacks are walked. A null entry throws NullPointerException. Every dispatch method
     * below follows this same order.
     */
    fun dispatchStart(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        // Each parent's dispatcher first forwards to its own parent, so an event climbs to the
        // outermost manager, and callbacks are walked from the outermost manager inward.
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchStart(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchResume(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchResume(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchPause(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchPause(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchStop(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val context: SignInHubActivity? = fragmentManager.host.activity
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchStop(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchSaveInstanceState(
        fragment: ScreenFragment,
        outState: Bundle, onlyRecursive: Boolean
    ) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            // The same outState Bundle is passed up the parent chain, so every level's dispatcher
            // receives that one bundle instance.
            parent.parentFragmentManager().lifecycleDispatcher.dispatchSaveInstanceState(fragment, outState, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()

            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchCreate(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchCreate(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchDestroy(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchDestroy(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchActivityCreated(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchActivityCreated(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchAttach(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager

        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchAttach(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }

    }

    fun dispatchDetach(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val context: SignInHubActivity? = fragmentManager.host.activity
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchDetach(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchViewCreated(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchViewCreated(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchViewDestroyed(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager
        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchViewDestroyed(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }

    fun dispatchCreateOptionsMenu(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val fragmentManager = value as ScreenFragmentManager

        val parent = fragmentManager.parentFragment
        if (parent != null) {
            parent.parentFragmentManager().lifecycleDispatcher.dispatchCreateOptionsMenu(fragment, true)
        }

        val callbackList = delegate as CopyOnWriteArrayList<*>


        val callbacks = callbackList.iterator()
        while (callbacks.hasNext()) {


            val element = callbacks.next()
            if (element == null) {
                throw NullPointerException()
            }

            Unsupported.raise()

            break
        }
    }


    /**
     * The spec is for an RSA encrypt-and-decrypt key under the alias in value, allowing SHA-256
     * digests and OAEP padding, with certificate subject "CN=" plus the alias, serial number 1 and
     * validity from start to end. wrapKey and unwrapKey depend on the OAEP padding and SHA-256
     * digest allowed here.
     */
    fun createKeySpec(start: Calendar, end: Calendar): KeyGenParameterSpec {
        return KeyGenParameterSpec.Builder(
            value as String,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setCertificateSubject(X500Principal("CN=${value}"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
            .setCertificateSerialNumber(BigInteger.valueOf(1))
            .setCertificateNotBefore(start.time)
            .setCertificateNotAfter(end.time)
            .build()
    }

    /**
     * Decrypts a wrapped AES key with the private key under the alias. A missing entry, or an
     * entry that is not a private key, throws an Exception that names the problem.
     */
    override fun unwrapKey(encrypted: ByteArray): Key? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val key: Key = keyStore.getKey(value as String, null)
            ?: throw Exception("No key found under alias: ${value as String}")
        if (key !is PrivateKey) {
            throw Exception("Not an instance of a PrivateKey")
        }

        // The cipher comes from the provider named "AndroidKeyStoreBCWorkaround" and uses the same
        // transformation as wrapKey.
        val cipher: Cipher =
            Cipher.getInstance(
                "RSA/ECB/OAEPPadding",
                "AndroidKeyStoreBCWorkaround"
            )
        // OAEP with SHA-256 as the main digest, MGF1 with SHA-1 and the default empty label; these
        // must equal wrapKey's parameters or unwrapping fails.
        val spec = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT
        )
        cipher.init(Cipher.UNWRAP_MODE, key, spec)
        // The recovered bytes are rebuilt as an AES secret key.
        return cipher.unwrap(encrypted, "AES", Cipher.SECRET_KEY)
    }

    /**
     * Wraps with the public key from the alias's certificate, so only unwrapKey ever uses the
     * private key.
     */
    override fun wrapKey(key: Key): ByteArray? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = value as String
        // A missing certificate throws; a certificate without a public key throws with the "No key
        // found" message instead.
        val certificate: Certificate = keyStore.getCertificate(alias)
            ?: throw Exception("No certificate found under alias: $alias")
        val publicKey: PublicKey? = certificate.publicKey
        if (publicKey == null) {
            throw Exception("No key found under alias: $alias")
        }
        val cipher: Cipher =
            Cipher.getInstance(
                "RSA/ECB/OAEPPadding",
                "AndroidKeyStoreBCWorkaround"
            )

        val spec = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT
        )
        cipher.init(Cipher.WRAP_MODE, publicKey, spec)
        return cipher.wrap(key)
    }


    /**
     * After the entry is removed, constructing the keystore role again generates a new pair, and
     * keys wrapped with the old pair can no longer be unwrapped.
     */
    override fun deleteKey() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry(value as String)
    }

    override fun createCipher(context: Context): Cipher? {
        return null
    }


    /**
     * delegate must be null or such a map. The map is keyed by the annotation's class, so a second
     * annotation of the same type replaces the first.
     */
    fun putAnnotation(annotation: Annotation) {
        var annotations = delegate as HashMap<Class<out Annotation>, Annotation>?


        if (annotations == null) {
            annotations = HashMap()
            delegate = annotations
        }
        annotations[annotation.annotationClass.java] = annotation
    }

    /**
     * Stores the sink handed over by the event channel; onCancel clears it again.
     */
    override fun setCallback(callback: EventEmitter) {

        value = callback

    }

    /**
     * value must be an OutSurfaceSpec. A CancellationException when targets equals 2 is logged
     * only at debug level; every other failure is logged as an error with the target's name and
     * the throwable.
     */
    override fun onFailure(t: Throwable) {
        val targets = (value as OutSurfaceSpec).targets

        if (targets == 2 && t is CancellationException) {
            CameraLog.debug(
                "DualSurfaceProcessorNode",
                "Downstream VideoCapture failed to provide Surface."
            )
            return
        }
        CameraLog.error(
            "DualSurfaceProcessorNode",
            "Downstream node failed to provide Surface. Target: " + SurfaceTargets.nameOf(targets),
            t
        )
    }


    /**
     * Locale.setDefault changes the default for the whole process, and the Resources configuration
     * is then given the same locale. delegate must already hold the Context, which the keystore
     * constructor assigns first.
     */
    fun setAppLocale(locale: Locale) {


        // Save new locale
        Locale.setDefault(locale);
        val res =
            (this.delegate as Context).getResources()
        val config: Configuration = res.getConfiguration()
        config.setLocale(locale)

        (this.delegate as Context).createConfigurationContext(config)
    }

    /**
     * Posts a PendingTask carrying this instance and the event to the main looper; the call
     * returns at once and the task runs later on the main thread.
     */
    fun postEvent(event: Map<*, *>) {
        Handler(Looper.getMainLooper()).post(PendingTask(1, this, event))
    }

    /**
     * Status 0 runs a DispatchTask with the typeface, and any other status runs a FailureTask
     * carrying that status. Both go through the executor in delegate, so this method never calls
     * the callback directly.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val customFontWorker = delegate as CallbackExecutor
        val callback = value as FontCallback
        val status = result.status
        if (status == 0) {
            customFontWorker.execute(DispatchTask(1, callback, result.typeface))
            return
        }
        customFontWorker.execute(FailureTask(callback, status))
    }

    /**
     * The answer is cached in result.glyphState. At 0 the text is checked, and the state becomes 2
     * when the paint has a glyph for it or 1 when it does not, so later calls skip the paint
     * lookup.
     */
    fun checkGlyphs(text: CharSequence, start: Int, end: Int, result: GlyphMatch): Boolean {
        if (result.glyphState == 0) {
            val checker = delegate as GlyphChecker
            val metadata = result.metadata()
            val offset = metadata.fieldOffset(8)
            if (offset != 0) {
                metadata.buffer.getShort(offset + metadata.position)
            }

            // The cached StringBuilder is created on first use and then reused; setLength(0)
            // clears the text left from the previous check.
            val builders = GlyphChecker.builderCache
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val textBuilder = builders.get()

            // Copies chars from start up to end. For "xa" followed by a surrogate pair, start 2
            // and end 4 give just the pair, which hasGlyph checks as one string.
            textBuilder.setLength(0)
            var i = start
            while (i < end) {
                textBuilder.append(text[i])
                i++
            }
            result.glyphState =
                if (checker.paint.hasGlyph(textBuilder.toString())) 2 else 1

        }
        return result.glyphState == 2
    }

    /**
     * Unregisters the key in value's registry in this order: request code mappings, callback, then
     * any parsed or pending result.
     */
    fun clearPendingResult() {
        val registry = value as ResultRegistry
        val key = delegate as String
        val pendingResults: Bundle = registry.pendingResults
        val parsedResults: MutableMap<String, Any?> = registry.parsedResults


        // A key still in launchedKeys keeps its request code mappings. Otherwise both the
        // key-to-code and the code-to-key entries go, and a missing code skips the second removal.
        if (!registry.launchedKeys.contains(key)) {
            val requestCode = registry.keyRequestCodes.remove(key)
            if (requestCode != null) {
                registry.requestCodeKeys.remove(requestCode)
            }
        }
        registry.callbacks.remove(key)

        // Parsed and pending results for the key are each logged with a warning and removed; the
        // two maps are checked independently.
        if (parsedResults.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                "Dropping pending result for request $key: ${
                    parsedResults.get(
                        key
                    )
                }"
            )
            parsedResults.remove(key)
        }
        if (pendingResults.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                "Dropping pending result for request $key: ${
                    BundleReader.parcelable(
                        pendingResults,
                        key,
                        ResultRecord::class.java
                    )
                }"
            )
            pendingResults.remove(key)
        }
        // When the key has no lifecycle container, cleanup ends here.
        if (registry.lifecycleContainers.get(key) == null) {
            return
        }
        Unsupported.raise()

    }


    /**
     * Lower bound of the zoom Range in delegate; for Range(1.0, 8.0) this returns 1.0 and
     * getMaxZoom returns 8.0.
     */
    override fun getMinZoom(): Float {
        val lower = (delegate as Range<*>).lower as Number
        return lower.toFloat()
    }

    /**
     * Kind 20 runs the flow in value and hands any caught failure, with the collector, to the
     * FailureAction in delegate. Kind 21 collects value through an adapter applying the Transform
     * in delegate. Any other kind treats value as a CallbackBridge and wraps the collector with
     * the ItemAction in delegate.
     */
    override suspend fun invokeSuspend(collector: Collector) {
        when (this.kind) {
            20 -> {
                val e = FlowCatching.catchFailure(value as ChannelHandler, collector)
                if (e != null) {
                    (delegate as FailureAction).handle(collector, e)
                }
            }

            21 -> {
                (value as ValueStream).invokeSuspend(
                    CollectorAdapter(
                        ValueRef(),
                        collector,
                        delegate as Transform,
                    )
                )
            }

            else -> {
                (value as CallbackBridge).invokeSuspend(
                    KindedCollector(
                        3,
                        collector,
                        delegate as ItemAction,
                    )
                )
            }
        }
    }

    /**
     * Upper bound of the same Range; applyZoomRatio rejects ratios above it.
     */
    override fun getMaxZoom(): Float {
        val upper = (delegate as Range<*>).upper as Number
        return upper.toFloat()

    }

    /**
     * Removes the zoom ratio and, from API 34, the settings override too, matching the options
     * applyZoomRatio may set.
     */
    override fun clearZoomRatio(builder: RequestControl): PendingResult {
        val keys = arrayOf<CaptureRequest.Key<*>>(CaptureRequest.CONTROL_ZOOM_RATIO)
        val list = Lists.toArrayList(keys)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            list.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE)
        }
        return builder.removeOptions(list, OptionPriority.DEFAULT)
    }

    override fun applyZoomRatio(zoomRatio: Float, builder: RequestControl): PendingResult? {
        val minZoom = getMinZoom()

        // Both bounds are inclusive: with range 1.0 to 8.0, ratios 1.0 and 8.0 pass, while 0.5 and
        // 8.5 go to the failure below.
        if (zoomRatio <= getMaxZoom() && minZoom <= zoomRatio) {
            val pairs = arrayOf(
                KeyValue(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio)
            )
            // The capacity comes from MapHelpers for one entry. The insertion-ordered map keeps
            // the zoom ratio ahead of any override added below.
            val constraintMap = LinkedHashMap<Any?, Any?>(MapHelpers.initialCapacity(1))
            MapHelpers.putPairs(constraintMap, pairs)


            // On API 34 and up, the zoom settings override is requested only when the camera lists
            // it among its available overrides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val characteristics = (value as ZoomCameraInfo).characteristics

                val intArray = characteristics.get(
                    CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
                ) as IntArray?
                val settingOverrideFeatureSupported = intArray != null && IntArrays.contains(CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM, intArray)

                if (settingOverrideFeatureSupported) {
                    constraintMap[CaptureRequest.CONTROL_SETTINGS_OVERRIDE] = CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM
                }
            }
            // The collected options go to the builder through RequestControl.applyOptions, whose
            // result is returned.
            return RequestControl.applyOptions(builder, constraintMap)
        }
        // Out-of-range ratios reach Errors.illegalArgument; if that returns, the method returns
        // null and applies nothing.
        Errors.illegalArgument("Failed requirement.")
        return null
    }

    /**
     * delegate is the ChannelBridge providing the codec and name, and value is the
     * IncomingMessageHandler. Each message gets a new reply wrapper pointing back to this instance
     * and to the reply target.
     */
    override fun handleMessage(message: ByteBuffer, reply: BinaryReplyTarget) {
        val channel = this.delegate as ChannelBridge
        try {
            val handler = value as IncomingMessageHandler
            val decoded = channel.codec.decode(message)
            handler.onMessage(decoded, ChannelHandler(this, reply, 6, false));
        } catch (e: RuntimeException) {
            // A RuntimeException from decoding or from the handler is logged under a tag
            // containing the channel name, and the reply target is then answered with null.
            Log.e(
                "BasicMessageChannel#" + channel.name as String,
                "Failed to handle message",
                e
            );
            reply.reply(null);
        }
    }

    /**
     * Runs on the wrapper built in handleMessage: the outer instance's ChannelBridge encodes the
     * reply, and the bytes go to the reply target in value.
     */
    override fun sendReply(reply: Any?) {
        val outer = delegate as ChannelHandler
        val codec = (outer.delegate as ChannelBridge).codec
        (value as BinaryReplyTarget).reply(codec.encode(reply))
    }


    /**
     * The map stored in value persists between calls and is what every success reply returns.
     */
    override fun handleMethodCall(call: MethodCallRecord, result: CallReply) {


        val keyboardManager = (this.delegate as KeyboardManagerHolder).keyboardManager

        // check if Keyboard is attached
        if (keyboardManager == null) {
            result.success(this.value as Map<*, *>?)
            return
        }

        // we only have one method
        if (call.method as String != "getKeyboardState") {
            result.notImplemented()
            return
        }

        // responders[0] must be a PressedKeysResponder. Collections.unmodifiableMap gives a
        // read-only view rather than a copy, so the stored map reflects later changes to
        // pressedKeys.
        try {
            val calculatedState =
                (keyboardManager.responders[0] as PressedKeysResponder).pressedKeys as Map<Any?, Any?>
            this.value = Collections.unmodifiableMap(calculatedState)
        } catch (e: IllegalStateException) {
            // On IllegalStateException the caller receives an error, and value keeps its previous
            // map.
            result.error("error", e.message, null)
            return
        }

        result.success(this.value as Map<*, *>?)

    }

    /**
     * Kind 16 handles a closable output; any other kind treats data as a ReadRequest.
     */
    override fun onData(data: Any?) {
        when (this.kind) {
            16 -> {

                val output: ClosableOutput = data as ClosableOutput
                val processor = (delegate as ProcessorRef).processor


                // Once the processor is released, the output is closed here rather than submitted.
                if (processor.released.get()) {
                    output.close()
                } else {
                    processor.submit(
                        PendingTask(26, processor, output),
                        TaskAction(9, output),
                    )
                }
            }

            else -> {

                data as ReadRequest

                val session = this.delegate as ReadSession

                run {
                    val bridge: CallbackBridge = (this.value as CallbackBridge)
                    try {
                        bridge.onData(session.read(data))
                    } catch (e: Exception) {
                        // A read failure goes to session.recover with "readAll". If that returns
                        // true, the read is retried exactly once and a second failure goes to
                        // onError; if it returns false, the first exception goes to onError.
                        if (session.recover("readAll", null, e)) {
                            try {
                                bridge.onData(session.read(data))
                            } catch (retryError: Exception) {
                                bridge.onError(retryError)
                            }
                        } else {
                            bridge.onError(e)
                        }
                    }
                }
            }
        }

    }


    /**
     * Forwards the exception to the CallbackBridge held in value.
     */
    override fun onError(e: Exception) {
        (value as CallbackBridge).onError(e)
    }

    /**
     * Kind 28 gives text such as "LoaderManager{1a2b3c in OwnerActivity{4d5e6f}}"; every other
     * kind uses the default toString.
     */
    override fun toString(): String {
        when (this.kind) {
            28 -> {
                val sb = StringBuilder(128)
                sb.append("LoaderManager{")
                sb.append(Integer.toHexString(System.identityHashCode(this)))
                sb.append(" in ")
                val ownerClass = (this.value as LoaderOwner).javaClass
                sb.append(ownerClass.simpleName)
                sb.append("{")
                // This second hash is of the owner's class object, not of the owner instance.
                sb.append(Integer.toHexString(System.identityHashCode(ownerClass)))
                sb.append("}}")
                return sb.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Copies the map into a new HashMap and wraps it read-only, so later putAnnotation calls leave
     * a snapshot already taken unchanged. A null delegate gives the shared empty map.
     */
    fun toSnapshot(): NamedAnnotations {

        return NamedAnnotations(
            value as String,
            if (delegate == null) Collections.EMPTY_MAP else Collections.unmodifiableMap(
                HashMap<Any?, Any?>(
                    delegate as HashMap<*, *>
                )
            )
        )


    }


    /**
     * Prints nothing when the registry has no loaders; otherwise it prints one block per loader in
     * index order, labelled with the registry's key at that index.
     */
    fun dump(prefix: String, writer: PrintWriter) {
        val registry = this.delegate as LoaderRegistry
        if (registry.loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            val innerPrefix = "${prefix}    ";
            var i = 0
            while (i < registry.loaders.size) {
                val li = registry.loaders.values[i] as LoaderEntry

                writer.print(prefix);
                writer.print("  #");
                writer.print(registry.loaders.keys[i]);
                writer.print(": ");
                writer.println(li.toString());
                writer.print(innerPrefix);
                // Every entry prints mId as 0 and mArgs as null.
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                writer.println(null as Any?);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(li.loader);
                val loader = li.loader
                val loaderPrefix = "${innerPrefix}  "
                writer.print(loaderPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mListener=")
                writer.println(loader.listener)
                // The started and content-changed flags print only when either one is set;
                // abandoned and reset likewise share one conditional line.
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix)
                    writer.print("mStarted=")
                    writer.print(loader.started)
                    writer.print(" mContentChanged=")
                    writer.print(loader.contentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix)
                    writer.print("mAbandoned=")
                    writer.print(loader.abandoned)
                    writer.print(" mReset=")
                    writer.println(loader.reset)
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix)
                    writer.print("mTask=")
                    writer.print(loader.task)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix)
                    writer.print("mCancellingTask=")
                    writer.print(loader.cancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (li.observer != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(li.observer);
                    val cb = li.observer
                    val observerPrefix = "${innerPrefix}  "

                    writer.print(observerPrefix)
                    writer.print("mDeliveredData=")
                    writer.println(cb.deliveredData)

                }
                writer.print(innerPrefix)
                writer.print("mData=")
                // Data prints either as "null" or as its simple class name plus the identity hash
                // of that class object, never through the data's own toString.
                val data = li.currentValue();
                val builder = StringBuilder(64)
                if (data == null) {
                    builder.append("null")
                } else {
                    val dataClass = data.javaClass
                    builder.append(dataClass.simpleName)
                    builder.append("{")
                    builder.append(Integer.toHexString(System.identityHashCode(dataClass)))
                    builder.append("}")
                }
                writer.println(builder.toString())


                writer.print(innerPrefix)
                writer.print("mStarted=")
                // This mStarted is true when activeCount is above 0, separate from the loader's
                // own started flag printed earlier.
                writer.println(li.activeCount > 0)
                i++
            }
        }
    }


    /**
     * Clears the sink that setCallback stored.
     */
    override fun onCancel() {
        value = null
    }


    override fun onKeyEvent(event: KeyEvent, callback: KeyEventCallback) {
        // Only ACTION_DOWN and ACTION_UP are forwarded; other actions, such as ACTION_MULTIPLE,
        // are reported as unhandled at once.
        if (event.action != KeyEvent.ACTION_DOWN && event.action != KeyEvent.ACTION_UP) {
            callback.onKeyEventHandled(false)
            return
        }
        // The tracker in delegate turns the event's code point into the character sent under
        // "character".
        val character: Char = (delegate as CombiningCharTracker).applyCombining(event.unicodeChar)

        // After the check above, any action other than down here is ACTION_UP.
        val isKeyUp = event.action != KeyEvent.ACTION_DOWN

        run {
            val result: CallbackDispatcher = CallbackDispatcher(10, callback)
            val channel: ChannelBridge = (this.value as PlatformPluginHelper).payload as ChannelBridge


            // plainCodePoint uses getUnicodeChar(0), which ignores meta state, while codePoint
            // uses the event's own meta state; for example, Shift+a gives 97 and 65.
            val message = mapOf(
                "type" to if (isKeyUp) "keyup" else "keydown",
                "keymap" to "android",
                "flags" to event.flags,
                "plainCodePoint" to event.getUnicodeChar(0),
                "codePoint" to event.unicodeChar,
                "keyCode" to event.keyCode,
                "scanCode" to event.scanCode,
                "metaState" to event.metaState,
                "character" to character.toString(),
                "source" to event.source,
                "deviceId" to event.deviceId,
                "repeatCount" to event.repeatCount
            )
            // The reply reaches callback through two CallbackDispatcher layers built around it.
            channel.send(message, CallbackDispatcher(11, result));
        }

    }

}
