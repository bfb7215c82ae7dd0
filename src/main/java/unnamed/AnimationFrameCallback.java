/*
 * Advances every animation in a shared e00 handler's list b by one frame when the Choreographer
 * fires, then reposts itself while the list is non-empty. Start times in the handler's map a hold
 * entries back until they pass. An animation that settles is snapped to its target, taken out of
 * this thread's handler and reset, and its end listeners are told. Finished slots are nulled
 * during the loop and swept after it, with flag e signalling the sweep.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.dynamicanimation.animation.DynamicAnimation;

import java.util.ArrayList;

/**
 * Frame callback that steps every running animation and schedules the next frame while any remain.
 */
public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final ChoreographerWrapper frameLoop;

    public AnimationFrameCallback(final ChoreographerWrapper frameLoop) {
        this.frameLoop = frameLoop;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        e00 handler = (e00) ((LogWrapper) frameLoop.target).handler;
        long currentTime = SystemClock.uptimeMillis();
        ArrayList animations = handler.b;
        // Used only for delayed starts: an entry stored with start 1000 is skipped while this
        // reads up to 1000, and at 1001 it leaves the map and is stepped.
        long frameTime = SystemClock.uptimeMillis();
        for (int i = 0; i < animations.size(); i++) {
            sg8 animation = (sg8) animations.get(i);
            if (animation != null) {
                c88 delayedStarts = handler.a;
                Long startTime = (Long) delayedStarts.get(animation);
                if (startTime != null) {
                    if (startTime >= frameTime) {
                        continue;
                    }
                    delayedStarts.remove(animation);
                }
                long lastFrameTime = animation.g;
                // A g of 0 means the animation has not been stepped since it started or ended, so
                // the first frame only records the time and reports b unchanged through a.
                if (lastFrameTime == 0L) {
                    animation.g = currentTime;
                    animation.a(animation.b);
                } else {
                    long deltaTime = currentTime - lastFrameTime;
                    animation.g = currentTime;
                    boolean pendingEnd = animation.m;
                    float pendingPosition = animation.l;
                    boolean finished;
                    // With m set the animation jumps to the end: a pending l (anything but the
                    // Float.MAX_VALUE sentinel) becomes k.i first, then b takes k.i, a becomes 0,
                    // and the animation counts as finished.
                    if (pendingEnd) {
                        if (pendingPosition != Float.MAX_VALUE) {
                            animation.k.i = pendingPosition;
                            animation.l = Float.MAX_VALUE;
                        }
                        animation.b = (float) animation.k.i;
                        animation.a = 0.0F;
                        animation.m = false;
                        finished = true;
                    } else {
                        tg8 spring = animation.k;
                        if (pendingPosition != Float.MAX_VALUE) {
                            double finalPosition = spring.i;
                            // Integer halves drop an odd millisecond: a delta of 17 is stepped as
                            // 8 + 8.
                            long halfDelta = deltaTime / 2L;
                            // Step half the frame, switch to the pending position, then step the rest.
                            ft2 midState = spring.a(animation.b, animation.a, halfDelta);
                            tg8 nextSpring = animation.k;
                            nextSpring.i = animation.l;
                            animation.l = Float.MAX_VALUE;
                            ft2 endState = nextSpring.a(midState.a, midState.b, halfDelta);
                            animation.b = endState.a;
                            animation.a = endState.b;
                        } else {
                            ft2 state = spring.a(animation.b, animation.a, deltaTime);
                            animation.b = state.a;
                            animation.a = state.b;
                        }
                        animation.b = Math.max(animation.b, -Float.MAX_VALUE);
                        animation.b = Math.min(animation.b, Float.MAX_VALUE);
                        float value = animation.b;
                        float velocity = animation.a;
                        tg8 currentSpring = animation.k;
                        // Settles only when |a| < k.e and |b - k.i| < k.d both hold; e.g. e = 0.5,
                        // d = 0.1, a = 0.2, b = 9.95, k.i = 10 settles and snaps b to 10 and a to
                        // 0.
                        if (Math.abs(velocity) < currentSpring.e && Math.abs(value - (float) currentSpring.i) < currentSpring.d) {
                            animation.b = (float) animation.k.i;
                            animation.a = 0.0F;
                            finished = true;
                        } else {
                            finished = false;
                        }
                    }
                    animation.b = Math.min(animation.b, Float.MAX_VALUE);
                    animation.b = Math.max(animation.b, -Float.MAX_VALUE);
                    animation.a(animation.b);
                    if (finished) {
                        ArrayList listeners = animation.i;
                        animation.f = false;
                        // The end path uses this thread's e00, created on first use and looked up
                        // separately from handler.
                        ThreadLocal handlers = e00.f;
                        if (handlers.get() == null) {
                            handlers.set(new e00());
                        }
                        e00 currentHandler = (e00) handlers.get();
                        currentHandler.a.remove(animation);
                        ArrayList callbacks = currentHandler.b;
                        int index = callbacks.indexOf(animation);
                        if (index >= 0) {
                            // The slot is set to null rather than removed so the outer index still
                            // lines up; e requests the sweep below.
                            callbacks.set(index, null);
                            currentHandler.e = true;
                        }
                        animation.g = 0L;
                        animation.c = false;
                        // Each non-null listener gets false with the final b and a; null listeners
                        // are then removed from the back so removals don't shift slots not yet
                        // checked.
                        for (int j = 0; j < listeners.size(); j++) {
                            if (listeners.get(j) != null) {
                                ((DynamicAnimation.OnAnimationEndListener) listeners.get(j)).onAnimationEnd(animation, false, animation.b, animation.a);
                            }
                        }
                        for (int j = listeners.size() - 1; j >= 0; j--) {
                            if (listeners.get(j) == null) {
                                listeners.remove(j);
                            }
                        }
                    }
                }
            }
        }
        // Removing from the end keeps earlier indices valid.
        if (handler.e) {
            for (int i = animations.size() - 1; i >= 0; i--) {
                if (animations.get(i) == null) {
                    animations.remove(i);
                }
            }
            handler.e = false;
        }
        if (animations.size() > 0) {
            // The wrapper is built from handler.c on first need; nothing is reposted once the list
            // is empty, so the frame loop stops.
            if (handler.d == null) {
                handler.d = new ChoreographerWrapper(handler.c);
            }
            ChoreographerWrapper scheduler = handler.d;
            ((Choreographer) scheduler.choreographer).postFrameCallback((AnimationFrameCallback) scheduler.callback);
        }
    }
}
