package unnamed;

/**
 * The animated cat's state timers (AnimatedCatView posts them on its main handler): kind 0, a cat
 * held still for the idle timeout falls asleep; kinds 1 (play), 2 (landed) and 3 (sleep) end a
 * timed state, and the cat picks its next state by weight.
 */
public final class StateTimerTask implements Runnable {
    private final AnimatedCatView cat;
    private final int kind;

    public StateTimerTask(AnimatedCatView cat, int kind) {
        this.cat = cat;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (cat.currentState == CatState.GRAB) {
                cat.isDragging = false;
                cat.setState(CatState.SLEEP);
            }
            return;
        }
        cat.chooseNextState();
    }
}
