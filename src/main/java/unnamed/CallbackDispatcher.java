/*
 * Routes many unrelated callbacks through one class. The int `kind` chooses the behaviour and the
 * type that `target` is cast to. `handleResult`, `onImageAvailable`, `processImage`, `execute` and
 * `onFailure` switch on `kind`; the other interface methods ignore it and assume one fixed target
 * type. A caller must therefore pair each kind and target with the interface it invokes, or the
 * cast throws ClassCastException. Main paths: camera frames are gated and queued
 * (`onImageAvailable`), barcode frames are throttled, converted and scanned with listeners that
 * close the frame (`processImage`), and camera shutdown releases every camera before completing
 * (`execute`).
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.view.TextureRegistry;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackDispatcher implements CompleterResolver, ResultListener, FailureListener, AsyncTransform, VoidTransform, CompletionListener, ImageAvailableListener, SurfaceBinder, MessageReplyHandler, ZoomSuggestionOptions.ZoomCallback {
    // Selects which behaviour runs and what type the target is.
    public final int kind;
    /**
     * Cast to a different type in each method. Methods that never read `kind` assume one specific
     * type regardless of the kind value.
     */
    public final Object target;

    /**
     * Kind 15 pairs this instance with `bindSurface`, which casts `target` to the surface producer
     * stored here.
     */
    public CallbackDispatcher(BarcodeAnalyzer analyzer, TextureRegistry.SurfaceProducer producer) {
        this.kind = 15;
        this.target = producer;
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleResult(Object message) {
        // Kinds 3, 4 and any unlisted kind all end in `SuccessCallback.onSuccess`. Kind 16 is the
        // success path built by `processImage`, and kinds 5 and 6 hand the target and message to
        // the two static helpers named on those lines.
        switch (kind) {
            case 3 -> ((SuccessCallback) target).onSuccess(message);
            case 4 -> ((SuccessCallback) target).onSuccess(message);
            case 5 -> CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((Lambda1) target, message);
            case 6 -> CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((Lambda1) target, message);
            case 7 -> ((ResultHandler) target).onResult(message);
            case 16 -> ((ScanResultHandler) target).handle(message);
            default -> ((SuccessCallback) target).onSuccess(message);
        }
    }

    @Override
    public FutureResult apply(Object t) {
        // Ignores `kind`: the target must be an `IndexedFunction` whose result is a
        // `FutureResult`.
        return (FutureResult) ((IndexedFunction) target).invoke(t);
    }

    @Override
    public void bindSurface(SurfaceRequest request) {
        // Registers a `ProducerCallback` for the request, sizes the producer to the requested
        // resolution, and only then fetches and provides its surface.
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) target;

        surfaceProducer.setCallback(new ProducerCallback(14, request));
        Size resolution = request.resolution;
        surfaceProducer.setSize(
                /*width=*/ resolution.getWidth(),
                /*height=*/ resolution.getHeight()
        );
        // Provided by the engine, must be non-null.
        Surface surface = surfaceProducer.getSurface();
        // The release callback runs on a direct executor, so the surface is released on whichever
        // thread completes the request.
        request.provideSurface(surface, DirectExecutors.direct(), result -> surface
            .release());
    }

    @Override
    public void onImageAvailable(ImageReaderSource image) {
        // The outer catch lets checked exceptions from either branch escape unchanged through
        // `rethrowUnchecked`.
        try {
            switch (kind) {
                case 14: {
                    FrameAnalyzer analyzer = (FrameAnalyzer) target;
                    synchronized (analyzer.lock) {
                        // The pending count is raised under the analyzer's lock before `analyze`
                        // runs, so the frame being handed over is already counted.
                        analyzer.pendingFrames++;
                    }
                    analyzer.analyze(image);
                    return;
                }
                default: {
                    ImageCollector collector = (ImageCollector) target;
                    try {
                        // A null result means no new frame is available, and nothing is done.
                        ImageFrame acquiredImage = image.acquireLatestImage();
                        if (acquiredImage != null) {
                            ImageQueue queue = collector.queue;

                            boolean readyForCapture;
                            CaptureInfo frameCaptureResult = acquiredImage.info();
                            CaptureResult captureResult = frameCaptureResult instanceof CaptureResultInfo
                                    ? ((CaptureResultInfo) frameCaptureResult).result : null;
                            if (captureResult == null) {
                                readyForCapture = false;
                            } else {
                                // A frame is kept only when its capture result shows autofocus
                                // locked or passively focused, auto-exposure converged and auto
                                // white balance converged. A missing or different capture info
                                // counts as not ready.
                                readyForCapture =
                                        (captureResult.afState() == AfState.LOCKED_FOCUSED
                                                || captureResult.afState() == AfState.PASSIVE_FOCUSED)
                                                && captureResult.aeState() == AeState.CONVERGED
                                                && captureResult.awbState() == AwbState.CONVERGED;
                            }
                            if (!readyForCapture) {
                                // Rejected frames are closed at once so the reader does not run
                                // out of image buffers.
                                acquiredImage.close();
                            } else {
                                ImageFrame imageToClose = null;
                                synchronized (queue.lock) {
                                    // The queue holds at most three frames, newest first. With A,
                                    // B, C queued (A newest), a new frame D evicts C and leaves D,
                                    // A, B.
                                    if (queue.images.size() >= 3) {
                                        imageToClose = queue.removeLast();
                                    }
                                    queue.images.addFirst(acquiredImage);
                                }
                                if (imageToClose != null) {
                                    // The evicted frame is closed after leaving the lock, so the
                                    // lock is not held while the image is released.
                                    imageToClose.close();
                                }
                            }
                        }
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from acquiring the image is only logged, and
                        // the frame is skipped.
                        if (LogLevel.isErrorEnabled()) {
                            Log.e("", "Failed to acquire latest image");
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // `rethrowUnchecked` throws the original throwable itself; the `throw` keyword here
            // only satisfies the declared return type.
            throw rethrowUnchecked(thrown);
        }
    }

    public void processImage(ImageProxyFrame imageProxy) {
        switch (kind) {
            // Kind 9 forwards to another dispatcher, which then runs its own kind's behaviour.
            case 9:
                ((CallbackDispatcher) target).processImage(imageProxy);
                return;
            default:
                CaptureInfo imageProxyInfo = imageProxy.info;
                BarcodeAnalyzer barcodeAnalyzer = (BarcodeAnalyzer) target;
                Image mediaImage = imageProxy.source.getMediaImage();
                // Frames without a backing media image are closed and skipped before any
                // throttling state changes.
                if (mediaImage == null) {
                    imageProxy.close();
                    return;
                }
                // In NORMAL speed at most one frame per `timeoutMs` window is scanned. With a
                // timeout of 500 ms and frames every 100 ms, the frame at 0 ms is scanned, frames
                // at 100 to 400 ms are closed, and the next frame after the main-thread reset near
                // 500 ms is scanned.
                if (barcodeAnalyzer.detectionSpeed == DetectionSpeed.NORMAL && barcodeAnalyzer.waitingForTimeout) {
                    imageProxy.close();
                    return;
                }
                if (barcodeAnalyzer.detectionSpeed == DetectionSpeed.NORMAL) {
                    // The flag is set before conversion, so a frame that fails to convert still
                    // uses up its window.
                    barcodeAnalyzer.waitingForTimeout = true;
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        barcodeAnalyzer.waitingForTimeout = false;
                    }, barcodeAnalyzer.timeoutMs);
                }
                // The holder and the flag are shared by every `closeFrame` call for this frame.
                // The holder keeps the transformed bitmap reachable so it can be dealt with along
                // with the frame.
                ValueHolder inputImageDataHolder = new ValueHolder();
                InputImage image;
                final AtomicBoolean imageProxyClosed = new AtomicBoolean(false);
                try {
                    if (barcodeAnalyzer.useBitmap) {
                        Bitmap bitmap = FrameBitmaps.toBitmap(imageProxy);
                        try {
                            inputImageDataHolder.value = BitmapTransforms.transform(bitmap);
                        } finally {
                            // The intermediate bitmap is recycled in `finally`, even when the
                            // transform throws. Only the transformed bitmap in the holder goes on
                            // to the scanner.
                            bitmap.recycle();
                        }
                        image = InputImage.fromBitmap((Bitmap) inputImageDataHolder.value, imageProxyInfo.rotationDegrees());
                    } else {
                        image = barcodeAnalyzer.imageConverter.convert(mediaImage, imageProxyInfo.rotationDegrees());
                    }
                } catch (Exception exception) {
                    // A conversion failure closes the frame and reports the exception's localized
                    // message, or its `toString` when that message is null.
                    BarcodeAnalyzer.closeFrame(imageProxyClosed, inputImageDataHolder, imageProxy);
                    String message = exception.getLocalizedMessage();
                    if (message == null) {
                        message = exception.toString();
                    }
                    barcodeAnalyzer.errorCallback.report(message);
                    return;
                }
                BarcodeScanner scanner = barcodeAnalyzer.scanner;
                // Without a scanner the frame is closed silently; no error is reported.
                if (scanner == null) {
                    BarcodeAnalyzer.closeFrame(imageProxyClosed, inputImageDataHolder, imageProxy);
                    return;
                }
                try {
                    TaskResult task = scanner.process(image);
                    ScanResultHandler resultHandler =
                            new ScanResultHandler(barcodeAnalyzer, imageProxy, image, imageProxyClosed, inputImageDataHolder);
                    // Kind 16 routes the scan's success to `ScanResultHandler` through
                    // `handleResult`. The completion listener closes the frame whether the scan
                    // succeeded or failed.
                    CallbackDispatcher successListener = new CallbackDispatcher(16, resultHandler);
                    TaskImpl taskImpl = (TaskImpl) task;
                    TaskExecutor executor = TaskExecutors.MAIN;
                    taskImpl.addSuccessListener(executor, successListener);
                    taskImpl.addFailureListener(executor, new ScanFailureHandler(barcodeAnalyzer, imageProxyClosed, inputImageDataHolder, imageProxy, 1));
                    taskImpl.addCompleteListener(executor, () -> BarcodeAnalyzer.closeFrame(imageProxyClosed, inputImageDataHolder, imageProxy));
                } catch (Exception exception) {
                    // If `process` or listener registration throws, the frame is closed here,
                    // because no completion listener may have been attached.
                    BarcodeAnalyzer.closeFrame(imageProxyClosed, inputImageDataHolder, imageProxy);
                    String message = exception.getLocalizedMessage();
                    if (message == null) {
                        message = exception.toString();
                    }
                    barcodeAnalyzer.errorCallback.report(message);
                }
        }
    }

    @Override
    public Object execute(Completer completer) {
        // Each branch stores or wires the completer and returns a fixed string.
        switch (kind) {
            case 0 -> {
                ((JobHandle) target).onCompletion(new IndexedFunction(1, completer));
                return "Job.asListenableFuture";
            }
            case 1 -> {
                CameraRepository repository = (CameraRepository) target;
                synchronized (repository.lock) {
                    // Storing the completer under the repository lock lets the repository complete
                    // its deinit future later. `CallbackFutures.create` reaches this branch
                    // through a kind-1 dispatcher.
                    repository.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            default -> {
                CameraProvider processCameraProvider = (CameraProvider) target;
                // Shutdown order: mark shutdown, detach the lifecycle observer, release the
                // cameras, then complete the completer once deinitialisation finishes.
                processCameraProvider.shutdownState.markShutdown();

                // The observer is reset only if it was already initialised, so shutdown does not
                // create it just to clear it.
                if (processCameraProvider.lifecycleObserver.isInitialized()) {
                    LifecycleObserverState processLifecycleObserver = (LifecycleObserverState) processCameraProvider.lifecycleObserver.getValue();
                    synchronized (processLifecycleObserver.lock) {
                        processLifecycleObserver.eventListener.disable();
                        processLifecycleObserver.observers.clear();
                        processLifecycleObserver.lastValue = -1;
                    }
                }
                CameraRepository cameraRepository = processCameraProvider.repository;

                FutureResult deinitFuture;
                synchronized (cameraRepository.lock) {
                    // With no cameras, the existing deinit future is reused, or an already
                    // completed future is used when there is none.
                    if (cameraRepository.cameras.isEmpty()) {
                        deinitFuture = cameraRepository.deinitFuture == null
                                ? CompletedFuture.NULL
                                : cameraRepository.deinitFuture;
                    } else {
                        if (cameraRepository.deinitFuture == null) {
                            // Only one deinit future exists per repository. Repeated shutdowns
                            // while cameras are releasing share it.
                            deinitFuture = CallbackFutures.create(new CallbackDispatcher(1, cameraRepository));
                            cameraRepository.deinitFuture = deinitFuture;
                        } else {
                            deinitFuture = cameraRepository.deinitFuture;
                        }

                        // Every camera is moved to the releasing set before its release is
                        // started. Each release listener (kind 7) runs on a direct executor, and
                        // the map is cleared last.
                        cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());
                        for (ReleasableCamera camera : (Collection<ReleasableCamera>) cameraRepository.cameras.values()) {
                            camera.release().addListener(new IndexedRunnable(7, cameraRepository, camera),
                                    DirectExecutors.direct());
                        }
                        cameraRepository.cameras.clear();
                    }
                }

                // Runs once all cameras are released.
                deinitFuture.addListener(new IndexedRunnable(9, processCameraProvider, completer), processCameraProvider.executor);
                return "CameraX shutdownInternal";
            }
        }
    }

    @Override
    public void handleMessage(Object response) {
        // The target is another dispatcher, whose own target receives the key-event result.
        CallbackDispatcher replyAdapter =
                (CallbackDispatcher) target;
        // A null response or a JSON decoding error both report the event as unhandled.
        boolean handled = false;
        if (response != null) {
            try {
                JSONObject decoded = (JSONObject) response;
                handled = decoded.getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventCallback) replyAdapter.target).onKeyEventHandled(handled);
    }

    @Override
    public void onComplete(TaskResult task) {
        // Closes the scanner when its task completes, whatever the outcome.
        BarcodeScanner scanner = (BarcodeScanner) target;
        scanner.close();
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 8:
                // Kind 8 wraps the failure as an authorization error carrying the exception's
                // message.
                ResultDelivery.deliverError((AuthResultListener) target, new AuthError(AuthErrorCode.AUTHORIZE_FAILURE, e.getMessage(), null));
                return;
            default:
                ErrorReporter reporter = (ErrorReporter) target;
                // Falls back to `toString` when the localized message is null, so the reporter
                // always receives a non-null string.
                String message = e.getLocalizedMessage();
                if (message == null) {
                    message = e.toString();
                }
                reporter.report(message);
        }
    }

    @Override
    public boolean setZoom(float zoomRatio) {
        // Returns false only when the analyzer has no camera. Otherwise it returns true as soon as
        // the zoom ratio has been requested, without waiting for the camera to apply it.
        ScannerController controller = (ScannerController) target;
        try {
            BarcodeAnalyzer analyzer = controller.analyzer;
            CameraHandle camera = analyzer.camera;
            if (camera == null) {
                throw new NoCameraException();
            }
            camera.getCameraControl().setZoomRatio(zoomRatio);
            return true;
        } catch (NoCameraException e) {
            return false;
        }
    }

    @Override
    public Object applyVoid(Object o) {
        // Ignores `kind`: the target's result is cast to `Void`.
        return (Void) ((VoidFunction) target).invoke(o);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T { throw (T)t; }
}
