/*
 * Runnable that performs one of three actions on a StateController, chosen by the action code
 * given at construction: 0 refreshes it, 1 schedules it on its scheduler unless it is destroyed,
 * and any other code sets its pending flag.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final int action;
    public final StateController target;

    public ActionRunnable3(StateController controller, int action) {
        this.action = action;
        this.target = controller;
    }

    @Override
    public final void run() {
        int action = this.action;
        StateController controller = this.target;
        switch (action) {
            case 0:
                controller.refresh();
                return;
            case 1:
                if (!controller.destroyed) {
                    Scheduler scheduler = controller.scheduler;
                    // getClass() only makes a null scheduler throw NullPointerException before
                    // schedule is called.
                    scheduler.getClass();
                    scheduler.schedule(controller);
                }
                return;
            default:
                controller.pending = true;
                return;
        }
    }
}
