/*
 * Holds the state of a camera preview as observable cells, plus plain fields for the active
 * camera, session, change callback and a timestamp. The constructor seeds each cell with its
 * starting value: false for the flag cells, true for pendingState, None for the camera state, a
 * zero zoom ratio and null for the surface size. The getters and setters read or replace cell
 * values by casting each cell to MutableCell. transformState bundles a text field value and a text
 * buffer built from the same empty annotated text. getActiveCamera filters the stored handle, so
 * callers see null once it is no longer attached.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PreviewStateHolder {
    public CameraStateSource cameraStateSource;
    public final RecomposeScope frameClock;
    public final ListenerSource cameraConfig;
    public final ServiceHolder transformState;
    public final Cell isStreamingState;
    public final Cell zoomRatioState;
    public final Cell surfaceSizeState;
    public final Cell cameraStateFlow;
    public final Cell torchState;
    public final Cell focusState;
    public final Cell exposureState;
    public final Cell flashState;
    public boolean isInitialized;
    public final Cell pendingState;
    public CameraHandle activeCamera;
    public final CallContext timeSource;
    public AnnotatedText cameraSession;
    public final Cell recordingState;
    public final Cell streamingFlag;
    public Function1 onChangeCallback;
    public final StateAction startAction;
    public final StateAction stopAction;
    public final PaintWrapper dispatcherHolder;
    public long lastUpdateTime;
    public final Cell transformSizeState;
    public final Cell frameSizeState;
    public SurfaceInfo previewSurface;

    public PreviewStateHolder(CameraStateSource cameraStateSource, RecomposeScope frameClock, ListenerSource cameraConfig) {
        this.cameraStateSource = cameraStateSource;
        this.frameClock = frameClock;
        this.cameraConfig = cameraConfig;
        // The value and the buffer share one empty annotated text and one zero selection, so they
        // start out consistent.
        ServiceHolder holder = new ServiceHolder(14, false);
        AnnotatedText annotated;
        long selectionRange;
        TextFieldValue textFieldValue = new TextFieldValue(annotated = AnnotatedTextDefaults.EMPTY, selectionRange = TextRange.ZERO, null);
        holder.first = textFieldValue;
        holder.second = new TextBuffer(annotated, textFieldValue.selection);
        transformState = holder;
        Boolean falseValue = Boolean.FALSE;
        // Each cell comes from the same factory call, seeded with its initial value. The flag
        // cells share the one Boolean.FALSE instance.
        isStreamingState = androidx.compose.runtime.d.i(falseValue);
        zoomRatioState = androidx.compose.runtime.d.i(new ZoomRatio(0.0F));
        surfaceSizeState = androidx.compose.runtime.d.i(null);
        cameraStateFlow = androidx.compose.runtime.d.i(CameraState.None);
        torchState = androidx.compose.runtime.d.i(falseValue);
        focusState = androidx.compose.runtime.d.i(falseValue);
        exposureState = androidx.compose.runtime.d.i(falseValue);
        flashState = androidx.compose.runtime.d.i(falseValue);
        // isInitialized is a plain field, not a cell, so changes to it are not observed the way
        // cell changes are.
        isInitialized = true;
        pendingState = androidx.compose.runtime.d.i(Boolean.TRUE);
        timeSource = new CallContext(cameraConfig);
        recordingState = androidx.compose.runtime.d.i(falseValue);
        streamingFlag = androidx.compose.runtime.d.i(falseValue);
        // Starts with a no-op callback so it can be invoked before any real listener is set.
        onChangeCallback = LambdaSwitch.NO_OP_CALLBACK;
        // Both actions keep a reference back to this holder and differ only in the integer passed
        // to them.
        startAction = new StateAction(this, 3);
        stopAction = new StateAction(this, 2);
        dispatcherHolder = ResourceHelper.createDefaultPaint();
        lastUpdateTime = ColorPalette.DEFAULT;
        // Both size cells start from the zero selection range but hold separate TextRange objects.
        transformSizeState = androidx.compose.runtime.d.i(new TextRange(selectionRange));
        frameSizeState = androidx.compose.runtime.d.i(new TextRange(selectionRange));

    }

    public final CameraState getCameraState() {
        // The cast assumes every cell this class creates is a MutableCell.
        return (CameraState) ((MutableCell) cameraStateFlow).getValue();
    }

    public final boolean isStreaming() {
        return (Boolean) ((MutableCell) isStreamingState).getValue();
    }

    /**
     * A camera that was stored but is no longer attached reads as null, so callers need only a
     * null check.
     */
    public final CameraHandle getActiveCamera() {
        CameraHandle camera = this.activeCamera;
        if (camera != null && camera.isAttached()) {
            return camera;
        }
        return null;
    }

    public final SurfaceSize getSurfaceSize() {
        return (SurfaceSize) ((MutableCell) surfaceSizeState).getValue();
    }

    /**
     * The packed long is wrapped in a new TextRange on every call before it replaces the cell
     * value.
     */
    public final void setTransformSize(long size) {
        TextRange textRange = new TextRange(size);
        ((MutableCell) transformSizeState).setValue(textRange);
    }

    public final void setFrameSize(long size) {
        TextRange textRange = new TextRange(size);
        ((MutableCell) frameSizeState).setValue(textRange);
    }
}
