package unnamed;

public final class TaskRunnable2 implements Runnable {

    // Selects the call made on the owner:
    //   0 -> owner.prepare()
    //   1 -> owner.finish()
    //   other -> closes the current image and notifies the listener when nothing is pending
    public final int kind;
    public final ImageLoader owner;

    public TaskRunnable2(ImageLoader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                owner.prepare();
                return;
            }
            case 1: {
                owner.finish();
                return;
            }
            default: {
                ImageLoader self = this.owner;
                ClosableImage image2 = self.currentImage;
                if (image2 != null) {
                    image2.close();
                }
                // The current image is closed whether or not work is pending, but the listener
                // hears of idleness only when pending is null. currentImage itself is not cleared
                // here.
                if (self.pending == null) {
                    self.listener.notifyIdle();
                }
                return;
            }
        }
    }
}
