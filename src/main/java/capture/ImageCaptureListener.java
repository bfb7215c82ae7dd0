package capture;

import android.media.ImageReader;

import com.obvania.buttonmaster.screenshot.ServiceScreenshot;

/**
 * Takes the first frame the screen capture delivers: once capturing is allowed, it asks the
 * capture handler to save the latest image (message 0), after a short pause when a countdown
 * overlay was just on screen so that it is not in the picture.
 */
public final class ImageCaptureListener implements ImageReader.OnImageAvailableListener {
    private static final long OVERLAY_GONE_DELAY_MS = 300L;
    public final ServiceScreenshot service;
    public final boolean includeDelay;

    public ImageCaptureListener(ServiceScreenshot service, boolean includeDelay) {
        this.service = service;
        this.includeDelay = includeDelay;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        if (service.captureHandler == null || !ServiceScreenshot.captureEnabled.getAndSet(false)) {
            return;
        }
        service.captureHandler.sendEmptyMessageDelayed(0, includeDelay ? OVERLAY_GONE_DELAY_MS : 0L);
    }
}
