/*
 * Fragment that shows the back camera through a CameraX preview and feeds frames to an analyzer.
 * onCreateView binds the required views, picks target sizes for analysis and preview from Camera2
 * stream sizes, and requests the shared ProcessCameraProvider through a ViewModel whose LiveData
 * is observed for the view's lifetime. onResume binds the preview and then the analysis use case
 * while the fragment is paused and a provider is present; onDestroyView releases the analyzer and
 * unbinds everything. isPaused is the shared flag: true until a bind succeeds, and true again
 * after teardown.
 */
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

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.common.util.concurrent.ListenableFuture;

import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class QrScannerFragment
        extends Fragment {
    public static final int DEFAULT_LENS = 0;
    /**
     * Target resolution for analysis, or null when no suitable back camera size was found; null
     * leaves the resolution to CameraX.
     */
    public Size analysisSize;
    /**
     * Starts true so the first onResume with a provider binds the use cases; also decides whether
     * the analyzer is released.
     */
    public boolean isPaused = true;
    public LatencyStats analyzer;
    public Camera camera;
    public ProcessCameraProvider cameraProvider;
    /**
     * Back-facing lens selector shared by both bindings, so preview and analysis go to the same
     * camera.
     */
    public CameraSelector cameraSelector;
    public ScreenshotTipBinding binding;
    public Size previewSize;
    /**
     * Holds the bound Preview use case, which is unbound and replaced on each bindPreview.
     */
    public Preview imageCapture;
    /**
     * Chooses the theme primary tint over white for the flash button.
     */
    public boolean highContrast;
    public boolean isAnalysisBound;
    public ImageAnalysis imageAnalysis;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = this.getLayoutInflater().inflate(LayoutRes.frg_qr_scanner, null, false);
        // missingId always holds the last id looked up, so when a lookup returns null the error
        // below names that view.
        int missingId = Ids.action_light;
        final ImageView actionLight = (ImageView) ViewFinder.findById(missingId, view);
        if (actionLight != null) {
            missingId = Ids.badge;
            final TextView badge = (TextView) ViewFinder.findById(missingId, view);
            if (badge != null) {
                missingId = Ids.download;
                // This view must exist but is not kept in the binding.
                if ((ImageView) ViewFinder.findById(missingId, view) != null) {
                    missingId = Ids.download_group;
                    final RelativeLayout downloadGroup = (RelativeLayout) ViewFinder.findById(missingId, view);
                    if (downloadGroup != null) {
                        missingId = Ids.graphic_overlay;
                        final GraphicOverlay graphicOverlay = (GraphicOverlay) ViewFinder.findById(missingId, view);
                        if (graphicOverlay != null) {
                            missingId = Ids.new_version;
                            final TextView newVersion = (TextView) ViewFinder.findById(missingId, view);
                            if (newVersion != null) {
                                missingId = Ids.preview_view;
                                final PreviewView previewView = (PreviewView) ViewFinder.findById(missingId, view);
                                if (previewView != null) {
                                    binding = new ScreenshotTipBinding((ConstraintLayout) view, actionLight, badge,
                                            downloadGroup, graphicOverlay, newVersion, previewView);

                                    cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

                                    // Both sizes are computed once per view creation, before any
                                    // binding; bindPreview and bindAnalysis only read them.
                                    analysisSize = pickOutputSize(false);
                                    previewSize = pickOutputSize(true);

                                    final Activity activity = this.getActivity();
                                    if (activity != null) {
                                        final Application application = activity.getApplication();
                                        final ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
                                        final ViewModelStore viewModelStore = this.getViewModelStore();
                                        final CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
                                        final ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
                                        final KClass kotlinClass = Reflection.getOrCreateKotlinClass(CameraProviderHolder.class);
                                        final String className = kotlinClass.getQualifiedName();
                                        if (className == null) {
                                            CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
                                            return null;
                                        }
                                        // The key is the default ViewModel key prefix plus the
                                        // class name, so each view creation gets the same holder
                                        // back from this fragment's ViewModelStore.
                                        final CameraProviderHolder viewModel = (CameraProviderHolder) provider.get(
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kotlinClass);
                                        // The provider request starts only once per holder; a
                                        // recreated view reuses the existing LiveData.
                                        if (viewModel.cameraProviderLiveData == null) {
                                            viewModel.cameraProviderLiveData = new MutableLiveData();
                                            final Application holderApplication = viewModel.application;
                                            // The shared provider future is created once by CameraX,
                                            // however many holders arrive; the result is posted on
                                            // the main executor.
                                            final ListenableFuture<ProcessCameraProvider> chainedFuture = ProcessCameraProvider.getInstance(holderApplication);
                                            final TaskRunnable resultSetter = new TaskRunnable(9, viewModel, chainedFuture);
                                            chainedFuture.addListener(resultSetter, ContextCompat.getMainExecutor(viewModel.application));
                                        }
                                        // Observing with the view lifecycle owner stops delivery
                                        // once the view is destroyed.
                                        viewModel.cameraProviderLiveData.observe(this.getViewLifecycleOwner(), new ProviderObserver(this, 2));
                                    }

                                    ((RelativeLayout) binding.downloadGroup).setOnClickListener(new QrScannerClickListener(this, 0));

                                    // While the tips badge should still be shown it pulses: a 700
                                    // ms fade out that reverses and repeats forever, and each
                                    // showing increments the stored view count.
                                    final boolean shouldShowTips = BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_QR_RC_TIPS");
                                    if (shouldShowTips) {
                                        final View tipView = (TextView) binding.badge;
                                        final Animation animation = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_out);
                                        animation.setRepeatMode(Animation.REVERSE);
                                        animation.setRepeatCount(Animation.INFINITE);
                                        animation.setInterpolator(new AccelerateDecelerateInterpolator());
                                        animation.setDuration(700);
                                        tipView.startAnimation(animation);
                                        BadgeRecord.incrementViewCount(AppHelper.appContext, "BADGE_QR_RC_TIPS");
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
        // Reached only when a required view is missing; the message uses the resource name of
        // missingId.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        final LatencyStats configuration = this.analyzer;
        // The analyzer is released only while running; setting isPaused back to true lets a later
        // onResume rebind.
        if (configuration != null && !this.isPaused) {
            configuration.release();
            this.isPaused = true;
        }

        if (cameraProvider != null) {
            // With every use case unbound and the provider dropped, onResume binds nothing until
            // cameraProvider is set again.
            cameraProvider.unbindAll();
            cameraProvider = null;
        }

        camera = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Binding happens only on the paused-to-running transition, so a resume while running
        // leaves the current use cases alone.
        if (this.isPaused && cameraProvider != null) {
            // unbindAll clears any leftover use cases so the two bind calls start from an empty
            // set.
            cameraProvider.unbindAll();
            try {
                // Preview binds first and assigns camera before bindAnalysis reads it.
                bindPreview();
                bindAnalysis();
                this.isPaused = false;
            } catch (final Exception e) {
                // If either bind throws, isPaused stays true so the next onResume tries again, and
                // a host of type ActivityBarcodeScanner is asked to show its install
                // recommendation dialog.
                if (this.getContext() instanceof ActivityBarcodeScanner) {
                    ((ActivityBarcodeScanner) this.getContext()).showInstallRecommendDialog();
                }
            }
        }
    }

    public final void bindAnalysis() {
        // Does nothing without a provider or, further on, without an activity; otherwise it
        // replaces the analysis use case and the analyzer and binds the new use case.
        if (cameraProvider != null) {
            if (imageAnalysis != null) {
                // Removes only the old analysis use case, leaving the preview bound.
                cameraProvider.unbind(imageAnalysis);
                imageAnalysis = null;
            }

            if (analyzer != null && !this.isPaused) {
                analyzer.release();
                this.analyzer = null;
            }

            final androidx.fragment.app.FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (this.camera != null) {
                    final ZoomState zoomState = (ZoomState) this.camera.getCameraInfo().getZoomState().getValue();
                }
                // Each bind creates a new LatencyStats with its own ScanContext tied to this
                // fragment and activity.
                this.analyzer = new LatencyStats(activity);
                this.analyzer.scanContext = new ScanContext(this, activity);

                final ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
                // Keep-only-latest drops frames that arrive while the analyzer is busy, so
                // analysis never queues behind the camera.
                builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                if (this.analysisSize != null) {
                    builder.setTargetResolution(this.analysisSize);
                }
                final ImageAnalysis analysis = builder.build();
                imageAnalysis = analysis;
                this.isAnalysisBound = true;

                // The analyzer runs on the main thread executor.
                final Executor executor = ContextCompat.getMainExecutor(activity);
                final TaskDispatcher dispatcher = new TaskDispatcher(this, activity);
                // CameraX sets the analyzer under its own lock and goes active with the first one.
                analysis.setAnalyzer(executor, dispatcher);

                // Bound to this fragment's lifecycle with the same selector as the preview.
                cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis);
            }
        }
    }

    public final void bindPreview() {
        final androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null || cameraProvider == null) {
            return;
        }
        if (imageCapture != null) {
            // The previous Preview is unbound first, so this fragment keeps a single preview use
            // case bound.
            cameraProvider.unbind(imageCapture);
            imageCapture = null;
        }

        final Preview.Builder builder = new Preview.Builder();
        if (previewSize != null) {
            builder.setTargetResolution(previewSize);
        }

        final Preview preview = builder.build();

        imageCapture = preview;
        // The preview renders into the PreviewView from the binding.
        preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());
        // bindToLifecycle returns the Camera, kept in camera for the flash check here and for
        // bindAnalysis.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture);
        // The flash button shows only when the bound camera has a flash unit. In high contrast
        // mode it is tinted with the theme's primary colour, with red passed as the fallback, and
        // otherwise with white.
        if (camera.getCameraInfo().hasFlashUnit()) {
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
     * Picks a target resolution from the SurfaceTexture output sizes of the first back-facing
     * camera; returns null without an activity, a back camera, a stream map or at least two sizes.
     */
    public final Size pickOutputSize(final boolean forPreview) {
        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        }

        final CameraManager cm = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

        CameraCharacteristics cameraCharacteristics = null;
        try {
            // A CameraAccessException ends the search with no characteristics chosen, so the
            // result is null.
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
        // An empty array is treated like a missing one.
        if (sizes == null || sizes.length <= 0) {
            sizes = null;
        }

        if (sizes == null || sizes.length < 2) {
            return null;
        }
        // When nothing fits, the last size examined is returned
        Size size = null;
        if (!forPreview) {
            // Analysis takes the first size, in the order the map lists them, whose area is under
            // 3840 x 2160 = 8,294,400 pixels; 3840 x 2160 itself does not qualify.
            for (int i = 0; i < sizes.length; i++) {
                size = sizes[i];
                final int w = size.getWidth();
                final int h = size.getHeight();
                if (3840 * 2160 > h * w) {
                    return size;
                }
            }
        } else {
            final WindowManager wm = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
            // Without a window manager the loop never runs and size stays null.
            if (wm != null) {
                final Display display = wm.getDefaultDisplay();
                final Point point = new Point();
                display.getRealSize(point);
                for (int i = 0; i < sizes.length; i++) {
                    size = sizes[i];
                    // Preview takes the first size whose area is under a quarter of the real
                    // display area; on a 1080 x 2400 screen the limit is 648,000, so 1280 x 720
                    // (921,600) is passed over and 800 x 600 (480,000) is taken.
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
