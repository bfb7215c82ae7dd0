/*
 * Preview use case. attachPipeline releases what an earlier call built, creates a Pipeline and
 * surface request from the attached spec, hands the request to the surface provider on
 * surfaceExecutor, and publishes one session config. setSurfaceProvider and onSpecUpdated rebuild
 * through attachPipeline, onSpecOptionsUpdated only merges options into the existing session
 * config, and onUnbind releases everything. errorListener, processorSurface and pipeline are owned
 * here and closed by releaseResources.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import java.util.Collections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

// Camera preview use case that hands surface requests to a surface provider on an executor.
public final class PreviewUseCase extends CameraUseCase {

    public static final DispatcherKey DEFAULTS = new DispatcherKey();
    /**
     * One shared executor. setSurfaceProvider always assigns it, so every provider receives its
     * request on it.
     */
    public static final Pool DEFAULT_EXECUTOR = ExecutorProvider.defaultExecutor();
    public SurfaceProvider surfaceProvider;
    public Executor surfaceExecutor;
    public SessionConfigBuilder sessionConfigBuilder;
    public ProcessorSurface processorSurface;
    public Pipeline pipeline;
    public PreviewSurfaceRequest surfaceRequest;
    public CancellableDelegate errorListener;

    /**
     * Closes the error listener, then the surface, then the pipeline, nulling each so a repeated
     * call does nothing. surfaceRequest is dropped without closing, because its surface is the
     * processorSurface just closed.
     */
    public final void releaseResources() {
        CancellableDelegate cancellation = this.errorListener;
        if (cancellation != null) {
            cancellation.close();
            this.errorListener = null;
        }
        ManagedSurface surface = this.processorSurface;
        if (surface != null) {
            surface.close();
            this.processorSurface = null;
        }
        Pipeline pipelineNode = this.pipeline;
        if (pipelineNode != null) {
            pipelineNode.release();
            this.pipeline = null;
        }
        this.surfaceRequest = null;
    }

    public final void setSurfaceProvider(SurfaceProvider provider) {
        AnalyticsUtil.checkMainThread();
        Size size = null;
        // Clearing the provider only sets state 2 and notifies; the pipeline and surfaces built
        // earlier stay until the next release.
        if (provider == null) {
            this.surfaceProvider = null;
            this.state = 2;
            this.notifyState();
            return;
        }
        this.surfaceProvider = provider;
        this.surfaceExecutor = DEFAULT_EXECUTOR;
        ProcessingConfig spec = this.attachedSpec;
        // A rebuild happens here only when a spec with a resolution is already attached; otherwise
        // building is left to onSpecUpdated.
        if ((spec != null ? spec.resolution : size) != null) {
            this.attachPipeline((SurfaceConfigHolder) this.currentConfig, spec);
            this.notifyReset();
        }
        this.notifyActive();
    }

    public final void attachPipeline(SurfaceConfigHolder surfaceConfigHolder, ProcessingConfig spec) {
        AnalyticsUtil.checkMainThread();
        BoundCamera camera = this.getCamera();
        Objects.requireNonNull(camera);
        // Releasing first leaves pipeline null, which the state check just below requires.
        this.releaseResources();
        boolean noPipeline = this.pipeline == null;
        Rect rect = null;
        Preconditions4.checkState(null, noPipeline);
        Matrix matrix = this.sensorToBufferTransform;
        boolean hasTransform = camera.hasTransform();
        Size resolution = spec.resolution;
        Rect cropRect = this.viewPortCropRect;
        // Without a view-port crop, the whole frame is used: a 1920×1080 resolution gives Rect(0,
        // 0, 1920, 1080). With neither a crop nor a resolution, requireNonNull throws.
        if (cropRect == null) {
            if (resolution != null) {
                int width = resolution.getWidth();
                int height = resolution.getHeight();
                rect = new Rect(0, 0, width, height);
            }
            cropRect = rect;
        }
        Objects.requireNonNull(cropRect);
        int rotation = this.getRelativeRotation(camera, this.isMirroringRequired(camera));
        int targetRotation = ((RotationHolder) this.currentConfig).getTargetRotation();
        boolean mirror = camera.hasTransform() && this.isMirroringRequired(camera);
        // The 34 passed here matches the INPUT_FORMAT that onMergeConfig writes.
        Pipeline pipelineNode = new Pipeline(1, 34, spec, matrix, hasTransform, cropRect, rotation, targetRotation, mirror);
        this.pipeline = pipelineNode;
        ProcessorCallback callback = new ProcessorCallback(this, 17);
        AnalyticsUtil.checkMainThread();
        // The pipeline must not be closed yet when the callback joins its close listeners.
        pipelineNode.checkNotClosed();
        pipelineNode.closeListeners.add(callback);
        // The request's surface is kept as processorSurface so that releaseResources can close it.
        this.processorSurface = (this.surfaceRequest = this.pipeline.createSurfaceRequest(camera, true)).surface;
        // With a provider present, the current rotation is posted to the main thread for the new
        // pipeline, and the request goes to the provider on surfaceExecutor. Without one, nothing
        // is handed out here.
        if (this.surfaceProvider != null) {
            BoundCamera currentCamera = this.getCamera();
            Pipeline currentPipeline = this.pipeline;
            if (currentCamera != null && currentPipeline != null) {
                int relativeRotation = this.getRelativeRotation(currentCamera, this.isMirroringRequired(currentCamera));
                int currentTargetRotation = ((RotationHolder) this.currentConfig).getTargetRotation();
                AnalyticsUtil.runOnMain(new RotationUpdateTask(relativeRotation, currentTargetRotation, 1, currentPipeline));
            }
            SurfaceProvider provider = this.surfaceProvider;
            Objects.requireNonNull(provider);
            PreviewSurfaceRequest request = this.surfaceRequest;
            Objects.requireNonNull(request);
            this.surfaceExecutor.execute(new ActionRunnable(12, provider, request));
        }
        SessionConfigBuilder builder = SessionConfigBuilder.create(surfaceConfigHolder, spec.resolution);
        MapBuilder captureConfig = builder.captureConfig;
        Range frameRateRange = spec.frameRateRange;
        Objects.requireNonNull(captureConfig);
        OptionKey rangeKey = ConfigKey.FRAME_RATE_RANGE;
        ((Builder) captureConfig.options).insertOption(rangeKey, frameRateRange);
        // Stabilization is set only for a nonzero mode; 0 leaves the option absent.
        int mode = HashCombiner.getStabilizationMode(surfaceConfigHolder);
        if (mode != 0) {
            Objects.requireNonNull(captureConfig);
            if (mode != 0) {
                OptionKey modeKey = UseCaseConfig.STABILIZATION_MODE_KEY;
                Integer modeValue = mode;
                ((Builder) captureConfig.options).insertOption(modeKey, modeValue);
            }
        }
        ConfigBase options = spec.options;
        if (options != null) {
            captureConfig.addOptions(options);
        }
        // The surface joins the session only when a provider exists; without one, the config
        // carries no surface from this use case.
        if (this.surfaceProvider != null) {
            builder.addSurface(this.processorSurface, spec.dynamicRange, ((RotationHolder) this.currentConfig).getMirrorMode());
        }
        CancellableDelegate previous = this.errorListener;
        if (previous != null) {
            previous.close();
        }
        MainThreadTask task = new MainThreadTask(this, 3);
        // The new listener is stored both on the builder and in errorListener so releaseResources
        // can close it.
        builder.errorListener = this.errorListener = new CancellableDelegate(task);
        this.sessionConfigBuilder = builder;
        Object[] configs = {builder.build()};
        ArrayList list = new ArrayList<>(1);
        Object first = configs[0];
        Objects.requireNonNull(first);
        list.add(first);
        // The single config is published as a one-element unmodifiable list.
        this.updateSessionConfig(Collections.unmodifiableList(list));
    }

    @Override
    public final UseCaseConfig getDefaultConfig(boolean applyDefaults, ConfigFactory factory) {
        SurfaceConfigHolder defaults = DispatcherKey.DEFAULT_CONFIG;
        Objects.requireNonNull(defaults);
        ConfigBase config = factory.getConfig(HashCombiner.toCaptureType(defaults), 1);
        if (applyDefaults) {
            config = ConcatHelper.mergeConfigs(config, defaults);
        }
        // The result is null when the factory returns null and applyDefaults is false; with
        // applyDefaults, it depends on mergeConfigs.
        if (config == null) {
            return null;
        }
        ConfigSource configSource = (ConfigSource) this.getUseCaseConfigBuilder(config);
        return new SurfaceConfigHolder(ImmutableOptions.from(configSource.mutableConfig));
    }

    @Override
    public final Set getSupportedTargets() {
        HashSet set = new HashSet<>();
        set.add(1);
        return set;
    }

    @Override
    public final StateHolder3 getUseCaseConfigBuilder(ConfigBase configuration) {
        return new ConfigSource(Builder.from(configuration), 1);
    }

    @Override
    public final UseCaseConfig onMergeConfig(CameraInfoSource cameraInfo, StateHolder3 configBuilder) {
        configBuilder.getMutableConfig().insertOption(ImageInputConfigKeys.INPUT_FORMAT, 34);
        return configBuilder.getUseCaseConfig();
    }

    @Override
    public final String toString() {
        return "Preview:".concat(this.getName());
    }

    @Override
    public final ProcessingConfig onSpecOptionsUpdated(ConfigBase options) {
        // Options go into the existing session config without rebuilding the pipeline. This needs
        // an earlier attachPipeline, since sessionConfigBuilder and attachedSpec are dereferenced;
        // the returned spec is attachedSpec with its options replaced.
        this.sessionConfigBuilder.addOptions(options);
        Object[] configs = {this.sessionConfigBuilder.build()};
        ArrayList list = new ArrayList<>(1);
        Object first = configs[0];
        Objects.requireNonNull(first);
        list.add(first);
        this.updateSessionConfig(Collections.unmodifiableList(list));
        ProcessingBuilder specBuilder = this.attachedSpec.toBuilder();
        specBuilder.options = options;
        return specBuilder.build();
    }

    @Override
    public final ProcessingConfig onSpecUpdated(ProcessingConfig config, ProcessingConfig previous) {
        // A new spec always rebuilds the whole pipeline; previous is not consulted.
        this.attachPipeline((SurfaceConfigHolder) this.currentConfig, config);
        return config;
    }

    @Override
    public final void onUnbind() {
        releaseResources();
    }

    @Override
    public final void setViewPortCropRect(Rect rect) {
        // The new crop rect is only stored here. An existing pipeline gets a rotation update, and
        // the rect itself takes effect at the next attachPipeline.
        this.viewPortCropRect = rect;
        BoundCamera camera = this.getCamera();
        Pipeline pipelineNode = this.pipeline;
        if (camera != null && pipelineNode != null) {
            int rotation = this.getRelativeRotation(camera, this.isMirroringRequired(camera));
            int targetRotation = ((RotationHolder) this.currentConfig).getTargetRotation();
            AnalyticsUtil.runOnMain(new RotationUpdateTask(rotation, targetRotation, 1, pipelineNode));
        }
    }

    public PreviewUseCase(UseCaseConfig config) {
        super(config);
    }
}
