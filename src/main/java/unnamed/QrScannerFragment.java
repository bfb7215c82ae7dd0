package unnamed;

import android.app.Activity;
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
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

import java.util.concurrent.Executor;

/**
 * Scanner screen that binds a camera preview and a barcode analysis use case (CameraX) to this
 * fragment's lifecycle. The frames go to QrCodeAnalyzer (ML Kit barcode scanning).
 *
 * The original drove a copy of the CameraX internals (PreviewUseCase, CameraSelector,
 * CameraProviderHolder, ...); this one uses the public CameraX API: ProcessCameraProvider,
 * Preview, ImageAnalysis and the back camera selector.
 */
public class QrScannerFragment
        extends Fragment {
    public static final int DEFAULT_LENS = 0;
    public Size analysisSize;
    /**
     * Stays true until onResume has bound both the preview and the analysis.
     */
    public boolean isPaused = true;
    public QrCodeAnalyzer analyzer;
    public Camera camera;
    public ProcessCameraProvider cameraProvider;
    public final androidx.camera.core.CameraSelector cameraSelector = androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA;
    public ScreenshotTipBinding binding;
    public Size previewSize;
    public Preview preview;
    /** Whether the torch is on (the light button is tinted with the theme color then). */
    public boolean highContrast;
    public boolean isAnalysisBound;
    public ImageAnalysis imageAnalysis;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent. The binding is built only when every required child view is
        // found.
        final View view = this.getLayoutInflater().inflate(LayoutRes.frg_qr_scanner, null, false);
        final ImageView actionLight = view.findViewById(ResourceIds.action_light);
        final TextView badge = view.findViewById(ResourceIds.badge);
        final RelativeLayout downloadGroup = view.findViewById(ResourceIds.download_group);
        final GraphicOverlay graphicOverlay = view.findViewById(ResourceIds.graphic_overlay);
        final TextView newVersion = view.findViewById(ResourceIds.new_version);
        final PreviewView previewView = view.findViewById(ResourceIds.preview_view);
        if (actionLight == null || badge == null || downloadGroup == null || graphicOverlay == null
                || newVersion == null || previewView == null) {
            throw new NullPointerException("Missing required view in frg_qr_scanner");
        }
        binding = new ScreenshotTipBinding((ConstraintLayout) view, actionLight, badge,
                downloadGroup, graphicOverlay, newVersion, previewView);

        // Sizes are picked once, here. A null size leaves the target resolution unset.
        analysisSize = pickOutputSize(false);
        previewSize = pickOutputSize(true);

        final Activity activity = this.getActivity();
        if (activity != null) {
            // The provider is shared process-wide by CameraX; it is delivered on the main thread
            // and binding starts once it is there (and again on every resume).
            final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
            future.addListener(() -> {
                try {
                    cameraProvider = future.get();
                } catch (Exception e) {
                    Logger3.error("QrScannerFragment", "Camera provider unavailable: " + e.getMessage());
                    return;
                }
                if (isResumed()) {
                    bindAll();
                }
            }, ContextCompat.getMainExecutor(activity));
        }

        // The get-app group recommends installing the separate QR scanner app.
        downloadGroup.setOnClickListener(v -> {
            if (getActivity() instanceof ActivityBarcodeScanner) {
                ((ActivityBarcodeScanner) getActivity()).showInstallRecommendDialog();
            }
        });

        // The badge blinks through a fade-out that reverses without end, 700 ms in each
        // direction, as long as the tips badge is to be shown.
        if (BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_QR_RC_TIPS")) {
            final Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(700);
            badge.startAnimation(animation);
            BadgeRecord.incrementViewCount(AppHelper.appContext, "BADGE_QR_RC_TIPS");
        } else {
            badge.setVisibility(View.GONE);
            newVersion.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The analyzer is released only while running. isPaused is then set so that a later
        // onResume rebinds.
        if (analyzer != null && !this.isPaused) {
            analyzer.release();
            analyzer = null;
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
        // Back from the result screen: the same analyzer may report a code again.
        if (analyzer != null) {
            analyzer.reset();
        }
        bindAll();
    }

    /**
     * Rebinds only when paused and a provider is available. On any exception isPaused stays true,
     * so the next resume tries again.
     */
    private void bindAll() {
        if (this.isPaused && cameraProvider != null) {
            cameraProvider.unbindAll();
            try {
                // The preview is bound before the analysis, and bindPreview is what sets camera.
                bindPreview();
                bindAnalysis();
                this.isPaused = false;
            } catch (final Exception e) {
                Logger3.error("QrScannerFragment", "Camera binding failed: " + e.getMessage());
                if (this.getContext() instanceof ActivityBarcodeScanner) {
                    ((ActivityBarcodeScanner) this.getContext()).showInstallRecommendDialog();
                }
            }
        }
    }

    public final void bindAnalysis() {
        if (cameraProvider == null) {
            return;
        }
        // The previous analysis use case is unbound first, so only one is ever bound.
        if (imageAnalysis != null) {
            cameraProvider.unbind(imageAnalysis);
            imageAnalysis = null;
        }
        if (analyzer != null) {
            analyzer.release();
            this.analyzer = null;
        }
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        this.analyzer = new QrCodeAnalyzer(this, activity);
        final ImageAnalysis.Builder builder = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        if (this.analysisSize != null) {
            builder.setTargetResolution(this.analysisSize);
        }
        final ImageAnalysis analysis = builder.build();
        imageAnalysis = analysis;
        this.isAnalysisBound = true;
        final Executor executor = ContextCompat.getMainExecutor(activity);
        analysis.setAnalyzer(executor, analyzer);
        // Bound to this fragment's lifecycle with the same selector as the preview.
        cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis);
    }

    public final void bindPreview() {
        final FragmentActivity activity = getActivity();
        if (activity == null || cameraProvider == null) {
            return;
        }
        if (preview != null) {
            cameraProvider.unbind(preview);
            preview = null;
        }
        final Preview.Builder builder = new Preview.Builder();
        if (previewSize != null) {
            builder.setTargetResolution(previewSize);
        }
        preview = builder.build();
        // The surface provider is attached before binding, so frames go to the preview view.
        preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
        // The light button is shown only when the bound camera has a flash.
        final ImageView light = (ImageView) binding.action_light;
        if (camera.getCameraInfo().hasFlashUnit()) {
            light.setVisibility(View.VISIBLE);
            tintLight(activity);
            light.setOnClickListener(v -> toggleLight(activity));
        } else {
            light.setVisibility(View.GONE);
        }
    }

    /** Flips the torch; the icon takes the theme primary color (red as fallback) when on, white when off. */
    public final void toggleLight(final Context context) {
        highContrast = !highContrast;
        if (camera != null) {
            camera.getCameraControl().enableTorch(highContrast);
        }
        tintLight(context);
    }

    private void tintLight(final Context context) {
        final ImageView light = (ImageView) binding.action_light;
        if (highContrast) {
            light.setColorFilter(ThemeColors.resolveColor(context, android.R.attr.colorPrimary, Color.RED), PorterDuff.Mode.SRC_IN);
        } else {
            light.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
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
