package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import kotlin.reflect.KClass;

/**
 * Scanner screen that binds a camera preview and an image analysis use case to this fragment's
 * lifecycle.
 */
public class QrScannerFragment
        extends Fragment {
    public static final int DEFAULT_LENS = 0;
    public Size analysisSize;
    /**
     * Stays true until onResume has bound both the preview and the analysis.
     */
    public boolean isPaused = true;
    public LatencyStats analyzer;
    public CameraHandle camera;
    public CameraProvider cameraProvider;
    public CameraSelector cameraSelector;
    public ScreenshotTipBinding binding;
    public Size previewSize;
    public PreviewUseCase imageCapture;
    public boolean highContrast;
    public boolean isAnalysisBound;
    public ImageAnalysis imageAnalysis;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent. The binding is built only when every required child view is
        // found.
        final View view = this.getLayoutInflater().inflate(Layouts.frg_qr_scanner, null, false);
        // missingId always holds the last id looked up, so the failure message names the first
        // view that is absent.
        int missingId = Ids.action_light;
        final ImageView actionLight = (ImageView) ViewBindings.findChildViewById(missingId, view);
        if (actionLight != null) {
            missingId = Ids.badge;
            final TextView badge = (TextView) ViewBindings.findChildViewById(missingId, view);
            if (badge != null) {
                missingId = Ids.download;
                // This view must exist but is not kept in the binding.
                if ((ImageView) ViewBindings.findChildViewById(missingId, view) != null) {
                    missingId = Ids.download_group;
                    final RelativeLayout downloadGroup = (RelativeLayout) ViewBindings.findChildViewById(missingId, view);
                    if (downloadGroup != null) {
                        missingId = Ids.graphic_overlay;
                        final GraphicOverlay graphicOverlay = (GraphicOverlay) ViewBindings.findChildViewById(missingId, view);
                        if (graphicOverlay != null) {
                            missingId = Ids.new_version;
                            final TextView newVersion = (TextView) ViewBindings.findChildViewById(missingId, view);
                            if (newVersion != null) {
                                missingId = Ids.preview_view;
                                final PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(missingId, view);
                                if (previewView != null) {
                                    binding = new ScreenshotTipBinding((ConstraintLayout) view, actionLight, badge,
                                            downloadGroup, graphicOverlay, newVersion, previewView);

                                    final LinkedHashSet filters = new LinkedHashSet<>();
                                    filters.add(new LensFacingFilter(1));
                                    cameraSelector = new CameraSelector(filters);

                                    // Sizes are picked once, here. A null size leaves the target
                                    // resolution unset.
                                    analysisSize = pickOutputSize(false);
                                    previewSize = pickOutputSize(true);

                                    final Activity activity = this.getActivity();
                                    if (activity != null) {
                                        final Application application = activity.getApplication();
                                        // The factory is created on first use and then shared by
                                        // later fragment instances.
                                        if (QrcodeDispatcher.instance == null) {
                                            QrcodeDispatcher.instance = new QrcodeDispatcher(application);
                                        }
                                        final QrcodeDispatcher factory = QrcodeDispatcher.instance;
                                        final ModelStore viewModelStore = this.getViewModelStore();
                                        final ModelCreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
                                        final ModelProvider provider = new ModelProvider(viewModelStore, factory, creationExtras);
                                        final KClass kotlinClass = KotlinReflection.factory.kotlinClass(CameraProviderHolder.class);
                                        // The class name forms the view model key. Local and
                                        // anonymous classes have no name, so they fail here.
                                        final String className = kotlinClass.d();
                                        if (className == null) {
                                            CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
                                            return null;
                                        }
                                        final CameraProviderHolder viewModel = (CameraProviderHolder) provider.get(
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kotlinClass);
                                        // The provider future is chained only once per view model.
                                        // Later views only observe providerData.
                                        if (viewModel.providerData == null) {
                                            viewModel.providerData = new MutableLiveValue();
                                            final Application holderApplication = viewModel.application;
                                            final CameraProvider sharedProvider = CameraProvider.INSTANCE;
                                            ProviderFuture future;
                                            // The shared future is created under the lock, so only
                                            // one init task is ever started, however many holders
                                            // arrive.
                                            synchronized (sharedProvider.lock) {
                                                future = sharedProvider.providerFuture;
                                                if (future == null) {
                                                    final CameraInitTask initTask = new CameraInitTask(holderApplication);
                                                    future = FutureCompleter.create(new FutureCallbackAdapter(23, sharedProvider, initTask));
                                                    sharedProvider.providerFuture = future;
                                                }
                                            }
                                            final ProviderMapper mapper = new ProviderMapper(holderApplication, 1);
                                            final FunctionWrapper wrapper = new FunctionWrapper(mapper, 1);
                                            final SameThreadExecutor sameThreadExecutor = SameThreadExecutors.get();
                                            // The transform runs on the completing thread, while
                                            // the result is posted on the main executor.
                                            final ChainedFuture chainedFuture = FutureTransforms.transformAsync(future,
                                                    new AsyncFunctionAdapter(wrapper, 18), sameThreadExecutor);
                                            final FutureResultSetter resultSetter = new FutureResultSetter(9, viewModel, chainedFuture);
                                            chainedFuture.addListener(resultSetter, IntentCompat.getMainExecutor(viewModel.application));
                                        }
                                        // Observing with the view lifecycle owner stops delivery
                                        // once the view is destroyed.
                                        viewModel.providerData.observe(this.getViewLifecycleOwner(), new ProviderObserver(this, 2));
                                    }

                                    ((RelativeLayout) binding.downloadGroup).setOnClickListener(new QrScannerClickListener(this, 0));

                                    // The badge blinks through a fade-out that reverses without
                                    // end, 700 ms in each direction. It is marked shown right
                                    // away, so it blinks for one view creation per shouldShow.
                                    final boolean shouldShowTips = BadgeRecord.shouldShow(AppHelper.appContext, "BADGE_QR_RC_TIPS");
                                    if (shouldShowTips) {
                                        final View tipView = (TextView) binding.badge;
                                        final Animation animation = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_out);
                                        animation.setRepeatMode(Animation.REVERSE);
                                        animation.setRepeatCount(Animation.INFINITE);
                                        animation.setInterpolator(new AccelerateDecelerateInterpolator());
                                        animation.setDuration(700);
                                        tipView.startAnimation(animation);
                                        BadgeRecord.markShown(AppHelper.appContext, "BADGE_QR_RC_TIPS");
                                    } else {
                                        ((TextView) binding.badge).setVisibility(View.GONE);
                                        ((TextView) binding.new_version).setVisibility(View.GONE);
                                    }

                                    return (ConstraintLayout) binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        final LatencyStats configuration = this.analyzer;
        // The analyzer is released only while running. isPaused is then set so that a later
        // onResume rebinds.
        if (configuration != null && !this.isPaused) {
            configuration.release();
            this.isPaused = true;
        }

        // Dropping the provider makes onResume do nothing until a provider is set again.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            cameraProvider = null;
        }

        camera = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds only when paused and a provider is available. On any exception isPaused stays
        // true, so the next resume tries again.
        if (this.isPaused && cameraProvider != null) {
            cameraProvider.unbindAll();
            try {
                // The preview is bound before the analysis, and bindPreview is what sets camera.
                bindPreview();
                bindAnalysis();
                this.isPaused = false;
            } catch (final Exception e) {
                if (this.getContext() instanceof ActivityBarcodeScanner) {
                    ((ActivityBarcodeScanner) this.getContext()).showInstallRecommendDialog();
                }
            }
        }
    }

    public final void bindAnalysis() {
        if (cameraProvider != null) {
            // The previous analysis use case is unbound first, so only one is ever bound.
            if (imageAnalysis != null) {
                cameraProvider.unbind(imageAnalysis);
                imageAnalysis = null;
            }

            if (analyzer != null && !this.isPaused) {
                analyzer.release();
                this.analyzer = null;
            }

            final androidx.fragment.app.p activity = this.getActivity();
            if (activity != null) {
                if (this.camera != null) {
                    final ZoomState zoomState = (ZoomState) this.camera.internalCamera.cameraInfo.cameraState.getZoomState().getValue();
                }
                this.analyzer = new LatencyStats(activity);
                this.analyzer.listener = new AnalyzerListener(this, activity, false, 18);

                final UseCaseConfigBuilder builder = new UseCaseConfigBuilder(0);
                builder.config.insertOption(ImageAnalysisConfig.STRATEGY_OPTION, 0);
                if (this.analysisSize != null) {
                    builder.config.insertOption(ImageOutputConfig.TARGET_RESOLUTION_OPTION, this.analysisSize);
                }
                final ImageAnalysisConfig config = new ImageAnalysisConfig(OptionsBundle.from(builder.config));
                ConfigChecks.validate(config);
                final ImageAnalysis analysis = new ImageAnalysis(config);
                imageAnalysis = analysis;
                this.isAnalysisBound = true;

                final Executor executor = IntentCompat.getMainExecutor(activity);
                final TaskDispatcher dispatcher = new TaskDispatcher(this, activity);
                // The handler and the analyzer field change together under analyzerLock.
                // notifyActive fires only when the first analyzer is set.
                synchronized (analysis.analyzerLock) {
                    analysis.analysisHandler.setAnalyzer(executor, new TaskDispatcher(dispatcher, 9));
                    if (analysis.analyzer == null) {
                        analysis.notifyActive();
                    }
                    analysis.analyzer = dispatcher;
                }

                // The use case is bound to this fragment's lifecycle with the same selector as the
                // preview.
                cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis);
            }
        }
    }

    public final void bindPreview() {
        final androidx.fragment.app.p activity = getActivity();
        if (activity == null || cameraProvider == null) {
            return;
        }
        if (imageCapture != null) {
            cameraProvider.unbind(imageCapture);
            imageCapture = null;
        }

        final UseCaseConfigBuilder builder = new UseCaseConfigBuilder(1);
        final MutableOptionsBundle options = builder.config;
        if (previewSize != null) {
            options.insertOption(ImageOutputConfig.TARGET_RESOLUTION_OPTION, previewSize);
        }

        final PreviewConfig config = new PreviewConfig(OptionsBundle.from(options));
        ConfigChecks.validate(config);
        final PreviewUseCase preview = new PreviewUseCase(config);
        preview.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR;

        imageCapture = preview;
        // The surface provider is attached before binding, so frames go to the preview view.
        preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture);
        // The light button is shown only when the bound camera has a flash. Its tint is the theme
        // primary color (red as fallback) in high contrast, and white otherwise.
        if (camera.internalCamera.cameraInfo.cameraState.hasFlashUnit()) {
            ((ImageView) binding.action_light).setVisibility(View.VISIBLE);
            if (highContrast)
                ((ImageView) binding.action_light).setColorFilter(ThemeColors.resolveColor(activity, android.R.attr.colorPrimary, Color.RED), PorterDuff.Mode.SRC_IN);
            else
                ((ImageView) binding.action_light).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            ((ImageView) binding.action_light).setOnClickListener(new ClickDispatcher2(14, this, activity));
        } else {
            ((ImageView) binding.action_light).setVisibility(View.GONE);
        }

    }

    /**
     * Uses the first back-facing camera. Returns null when there is none, when its camera list
     * cannot be read, when it has no stream map, or when it lists fewer than two SurfaceTexture
     * sizes.
     */
    public final Size pickOutputSize(final boolean forPreview) {
        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        }

        final CameraManager cm = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

        CameraCharacteristics cameraCharacteristics = null;
        try {
            for (String id : cm.getCameraIdList()) {
                final CameraCharacteristics candidate = cm.getCameraCharacteristics(id);
                Integer integer = candidate.get(CameraCharacteristics.LENS_FACING);
                if (integer != null && integer.equals(CameraMetadata.LENS_FACING_BACK)) {
                    cameraCharacteristics = candidate;
                    break;
                }
            }
        } catch (CameraAccessException ignore) {
        }

        if (cameraCharacteristics == null) {
            return null;
        }

        final StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            return null;
        }
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        if (sizes == null || sizes.length <= 0) {
            sizes = null;
        }

        if (sizes == null || sizes.length < 2) {
            return null;
        }
        // When nothing fits, the last size examined is returned
        Size size = null;
        if (!forPreview) {
            for (int i = 0; i < sizes.length; i++) {
                size = sizes[i];
                final int w = size.getWidth();
                final int h = size.getHeight();
                // Takes the first size under 3840*2160 = 8,294,400 pixels. 3840x2160 itself is
                // rejected and 1920x1080 (2,073,600) is accepted.
                if (3840 * 2160 > h * w) {
                    return size;
                }
            }
        } else {
            final WindowManager wm = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
            // Without a WindowManager nothing is examined, so size stays null.
            if (wm != null) {
                final Display display = wm.getDefaultDisplay();
                final Point point = new Point();
                display.getRealSize(point);
                for (int i = 0; i < sizes.length; i++) {
                    size = sizes[i];
                    // The limit is a quarter of the real display area. For a 1080x2400 display it
                    // is 648,000, so 1280x720 (921,600) is rejected and 640x480 (307,200) is
                    // accepted.
                    final double thresh = point.x * point.y * 0.25;
                    final int w = size.getWidth();
                    final int h = size.getHeight();
                    if (thresh > h * w) {
                        return size;
                    }
                }
            }
        }
        return size;
    }
}
