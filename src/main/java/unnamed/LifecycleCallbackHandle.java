/*
 * Base for a callback entry kept in a Parent registry. setActive keeps the registry's activeCount
 * in step with each entry's active flag and calls the registry's onActive or onInactive when the
 * count moves between zero and a positive value. changingActiveState guards against reentry, so
 * only the outermost call runs the loop. An entry that becomes active also has the current value
 * dispatched to it.
 */
package unnamed;

public abstract class LifecycleCallbackHandle {

    public final Context2 callbacks;

    public final Parent registry;

    public int index;

    public boolean active;


    public LifecycleCallbackHandle(Parent registry, Context2 callbacks) {
        this.registry = registry;
        // An index of -1 is how a new entry starts.
        this.index = -1;
        this.callbacks = callbacks;
    }

    public abstract boolean needsUpdate();

    public void onActivated() {
    }

    public boolean canStart(LifecycleOwner owner) {
        return false;
    }

    public final void setActive(boolean active) {

        if (active != this.active) {
            this.active = active;
            // Calling setActive with the current state does nothing, so the count changes only on
            // a real transition.
            int count = active ? 1 : -1;
            int total = registry.activeCount;
            registry.activeCount = total + count;


            // Report the transitions between zero and a positive count until the count settles.
            if (!registry.changingActiveState) {
                registry.changingActiveState = true;

                // Each pass compares the last seen count with a fresh read. Taking the count from
                // 0 to 1 calls onActive. If that callback activates another entry, the count
                // becomes 2, and the next pass sees 1 against 2, which is neither gained nor lost.
                // The pass after that reads the same value again and exits.
                while (true) {
                    try {
                        int current = registry.activeCount;

                        if (total == current) {
                            break;
                        }

                        boolean isLost = total > 0 && current == 0;
                        boolean isGained = total == 0 && current > 0;
                        total = current;


                        if (isGained) {
                            registry.onActive();
                        } else if (isLost) {
                            registry.onInactive();
                        }
                    } catch (Throwable e) {
                        // The flag is cleared before rethrowing, so a failing callback does not
                        // leave later calls skipping the loop.
                        registry.changingActiveState = false;

                        throw e;
                    }
                }

                registry.changingActiveState = false;
            }

            if (this.active) {
                registry.dispatchValue(this);
            }
        }

    }

}
