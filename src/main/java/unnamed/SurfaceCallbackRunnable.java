/*
 * Hands the consumer a FrameInfo2 wrapping the stored surface when run: code 3 for action 0 and
 * code 4 for any other action.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceCallbackRunnable implements Runnable {
    public final Consumer2 consumer;
    public final Surface surface;
    public final int action;

    public SurfaceCallbackRunnable(Consumer2 consumer, Surface surface, int action) {
        this.action = action;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // Only action 0 is distinguished; every other value falls to the default branch.
        switch(this.action) {
            case 0:
                this.consumer.accept(new FrameInfo2(3, this.surface));
                break;
            default:
                this.consumer.accept(new FrameInfo2(4, this.surface));
        }

    }
}
