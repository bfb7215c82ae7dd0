/*
 * Runs one of two static operations on a video object with an Integer value, chosen by mode, and
 * passes any Throwable given to onThrows to k.b in both modes.
 */
package unnamed;

public final class VideoTaskRunnable implements io.bidmachine.rendering.internal.j {
    public final int mode;
    public final io.bidmachine.rendering.internal.adform.video.a video;
    public final Integer value;

    public VideoTaskRunnable(io.bidmachine.rendering.internal.adform.video.a video, Integer value, int i) {
        this.mode = i;
        this.video = video;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.mode;
        // Running goes through CommonHelpers.runSafely, which receives this object and so its
        // onRun and onThrows callbacks.
        CommonHelpers.runSafely(this);
    }

    @Override
    public final void onRun() {
        switch (this.mode) {
            case 0:
                // Mode 0 uses E; any other mode uses C, both with the same video and value.
                io.bidmachine.rendering.internal.adform.video.a.E(this.video, this.value);
                return;
            default:
                io.bidmachine.rendering.internal.adform.video.a.C(this.video, this.value);
                return;
        }
    }

    @Override
    public final void onThrows(Throwable throwable) {
        switch (this.mode) {
            case 0:
                io.bidmachine.rendering.internal.k.b(throwable);
                return;
            default:
                io.bidmachine.rendering.internal.k.b(throwable);
                return;
        }
    }
}
