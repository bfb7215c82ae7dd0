/*
 * A Runnable that performs one StreamController operation, chosen by action, when it runs.
 */
package unnamed;

public final class ControllerRunnable implements Runnable {

    public final int action;
    public final StreamController controller;


    public ControllerRunnable(StreamController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int action = this.action;
        StreamController controller = this.controller;
        // Only action 2 calls the controller itself; 0, 1 and 3 go to its sink, and every other
        // value releases the sink.
        switch (action) {
            case 0:
                controller.sink.request();
                return;
            case 1:
                controller.sink.resume();
                return;
            case 2:
                controller.start();
                return;
            case 3:
                controller.sink.flush();
                return;
            default:
                controller.sink.release();
                return;
        }
    }
}
