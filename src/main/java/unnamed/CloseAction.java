/*
 * A Consumer2 whose kind chooses what accept releases. Kind 0 releases the Surface held as target
 * and the SurfaceTexture held as payload. Every other kind closes the image payload, takes its
 * Surface out of the owner's surfaces map, and, if one was mapped, releases that Surface through
 * the owner's render thread.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseAction implements Consumer2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CloseAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object argument) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;

        // Only 0 and 1 are named cases. Any other kind runs the default branch, which matches case
        // 1 except that the target is cast to SurfaceSessionOwner.
        switch (kind) {
            case 0:
                ((Surface) target).release();
                ((SurfaceTexture) payload).release();
                return;
            case 1: {
                CameraSessionOwner owner = (CameraSessionOwner) target;
                ClosableImage image = (ClosableImage) payload;
                ImageInfo info = (ImageInfo) argument;

                image.close();
                // The image is closed before the map lookup. remove returns null when the image
                // was never mapped or was already removed, so a second call releases nothing.
                Surface surface = (Surface) owner.surfaces.remove(image);

                if (surface != null) {
                    RenderThread thread = owner.renderThread;

                    Checks.checkFlag(true, (AtomicBoolean) thread.released);
                    Checks.checkThread((Thread) thread.thread);

                    // The surface is released only after both checks on the render thread have
                    // run.
                    thread.releaseSurface(surface, true);
                }

                return;
            }
            default: {
                SurfaceSessionOwner owner = (SurfaceSessionOwner) target;
                ClosableImage image = (ClosableImage) payload;
                ImageInfo info = (ImageInfo) argument;

                image.close();
                Surface surface = (Surface) owner.surfaces.remove(image);

                if (surface != null) {
                    RenderThread thread = owner.renderThread;

                    Checks.checkFlag(true, (AtomicBoolean) thread.released);
                    Checks.checkThread((Thread) thread.thread);

                    thread.releaseSurface(surface, true);
                }

                return;
            }
        }
    }
}
