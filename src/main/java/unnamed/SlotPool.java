/*
 * Hands out reusable Slot objects from a growable array under the pool's own lock and tracks how
 * many are in use. That count is published through a lazily created CountFlow. Subclasses supply
 * the array and each slot. Each allocate should be matched by one free, and the count report and
 * resuming of continuations happen after the lock is released.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SlotPool {

    public Slot[] slots;

    public CountFlow buffer;

    /**
     * Number of slots currently allocated.
     */
    public int count;

    /**
     * Where the next allocate scan starts, so slots are tried in turn.
     */
    public int index;

    public final Slot allocate() {
        Slot subscription;
        CountFlow buffer;
        synchronized (this) {
            Slot[] slots = this.slots;
            if (slots == null) {
                slots = createSlots();
                this.slots = slots;
            } else if (count >= slots.length) {
                Object[] subscriptions_ = Arrays.copyOf(slots, slots.length * 2);
                this.slots = (Slot[]) subscriptions_;
                slots = (Slot[]) subscriptions_;
            }
            int i = this.index;
            while (true) {
                subscription = slots[i];
                if (subscription == null) {
                    subscription = createSlot();
                    slots[i] = subscription;
                }
                i++;
                // Wraps to 0 so the scan continues from the array's start.
                if (i >= slots.length) {
                    i = 0;
                }
                if (subscription.allocateLocked(this)) {
                    this.index = i;
                    this.count++;
                    buffer = this.buffer;
                    break;
                }
            }
        }
        // Reported after leaving the lock, using the buffer read inside it; with no buffer yet,
        // nothing is reported.
        if (buffer != null) {
            buffer.increment(1);
        }
        return subscription;
    }

    public final CountFlow getBuffer() {
        CountFlow buffer;
        synchronized (this) {
            buffer = this.buffer;
            if (buffer == null) {
                int count = this.count;
                DisplayState policy = DisplayState.DROP_OLDEST;
                // Seeded with the current count so a reader sees the present value at once.
                buffer = new CountFlow(1, Integer.MAX_VALUE, policy);
                buffer.tryEmit(count);
                this.buffer = buffer;
            }
        }
        return buffer;
    }

    public final void free(Slot subscription) {
        CountFlow buffer;
        Continuation[] free;
        synchronized (this) {
            this.count--;
            buffer = this.buffer;
            if (this.count == 0) {
                // The scan restarts from 0 once the pool is empty.
                this.index = 0;
            }
            free = subscription.freeLocked(this);
        }
        // Continuations returned by freeLocked are resumed outside the lock; null entries are
        // skipped.
        for (Continuation freed : free) {
            if (freed != null) {
                freed.resumeWith(Unit.INSTANCE);
            }
        }
        if (buffer != null) {
            buffer.increment(-1);
        }
    }

    public abstract Slot createSlot();

    public abstract Slot[] createSlots();

}
