/*
 * Shows a sprite that moves through a set of timed states. Each state plays a looping frame
 * animation loaded with Glide. Some states also run a movement animator or post a follow-up timer
 * on the main handler. setStateConfig checks the per-state frame sets, durations, loop bounds,
 * weights, move directions and flip flags, then stores them in the LinkedHashMaps. start sets the
 * area and the starting position and registers a screen on/off receiver. setState is the hub: it
 * cancels everything through stopAnimations, draws a loop count and a frame set, works out how
 * long the state lasts, starts the frame animator and then branches on the state's ordinal. posY
 * is measured upward from the bottom of the area and is turned into a top-based value only in
 * notifyPosition, while handleTouch lets the user drag the sprite and drop it into a climb or a
 * fall.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import android.animation.ValueAnimator;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class AnimatedCatView extends AppCompatImageView {

    /**
     * Per-frame length in milliseconds, used when a state has no duration list for its chosen set
     * and when a state's total time is worked out without durations.
     */
    public final int frameDurationMs;
    /**
     * Defaults for a state with no stored config: the loop range starts at 1, one extra loop is
     * allowed, and pickWeightedState gives it a weight of 50.
     */
    public final int defaultMinLoops;
    public final int defaultExtraLoops;
    public final int defaultProbability;
    public final int maxProbability;
    /**
     * Duration that setState gives to every state except SLEEP, PLAY and LAND; only the switch
     * branches that post a timer with j read it.
     */
    public final long defaultStateDuration;
    /**
     * Delay, 10 seconds, before sleepTask is posted by the ordinal 6 branch of setState.
     */
    public final long idleTimeout;
    /**
     * Edge length in pixels of every Glide override and preload in this class, giving 256 × 256
     * requests.
     */
    public final int resourceSize;
    /**
     * Pixel distance from either side within which a released drag turns into a climb rather than
     * a fall.
     */
    public final float grabThreshold;
    /**
     * Drawable loaded by setState when the chosen frame set is missing or empty; it stays -1 until
     * setDefaultFallbackResource is called.
     */
    public int defaultFallbackResource;
    /**
     * Sprite size and area size, used to clamp posX and posY and to turn posY into a top-based
     * coordinate.
     */
    public int catWidth;
    public int catHeight;
    public int viewWidth;
    public int viewHeight;
    /**
     * Left edge of the sprite, measured from the left of the area; clamped to 0..viewWidth -
     * catWidth.
     */
    public float posX;
    /**
     * Bottom edge of the sprite, measured upward from the bottom of the area, so 0 means on the
     * floor.
     */
    public float posY;
    /**
     * Set to 500 when the ordinal 7 branch of setState starts landAnimator.
     */
    public float verticalSpeed;
    public CatState currentState;
    /**
     * Distance between the touch point and the sprite's left and top edges at the moment of the
     * press. Keeping it stops the sprite from jumping under the finger while dragging.
     */
    public float grabOffsetX;
    public float grabOffsetY;
    /**
     * Mirroring flag for the current state, taken in setState from flipFlagsByState.
     */
    public boolean isFlipped;
    /**
     * True only between a press that enters GRAB and the following release or cancel, or until the
     * view is detached.
     */
    public boolean isDragging;
    public final Handler mainHandler;
    /**
     * Index of the frame set chosen for SLEEP or PLAY; -1 for every other state and when no set is
     * configured.
     */
    public int currentFrame;
    /**
     * Only PLAY sets this from moveDirections; setState resets it to NONE for every state first.
     */
    public MoveDirection currentMoveDirection;
    /**
     * Number of times the frame animation plays in SLEEP, PLAY and LAND; it also multiplies their
     * cycle length into j.
     */
    public int loopCount;
    /**
     * Reset to -1 just before each frame animator starts.
     */
    public int lastFrame;
    /**
     * Reset to 0 just before each movement animator starts.
     */
    public long frameStartTime;
    /**
     * True after construction and after start, until the next setState runs. While it is true,
     * setState and updateBounds keep posY instead of putting floor states back on the floor.
     */
    public boolean isFirstUpdate;
    /**
     * Runnables posted by setState after a state's time is up; stopAnimations removes all four
     * before each new state posts its own.
     */
    public final StateTimerTask sleepTask;
    public final StateTimerTask climbTask;
    public final StateTimerTask playTask;
    public final StateTimerTask wakeTask;
    public final float gravity;
    public final float maxSpeed;
    /**
     * setState multiplies these by 60 before passing them to the movement listeners: 2.8 gives 168
     * for walking and 1.4 gives 84 for climbing.
     */
    public final float walkSpeed;
    public final float climbSpeed;
    public final Random randomSource;
    /**
     * The three animators setState may start; stopAnimations cancels each one and sets it to null.
     */
    public ValueAnimator frameAnimator;
    public ValueAnimator movementAnimator;
    public ValueAnimator landAnimator;

    /**
     * When false, handleTouch ignores events and setState only records the new state.
     */
    public boolean isAnimationEnabled;

    /**
     * Receives the top-based position in notifyPosition; when null, position reports are skipped
     * but the view still invalidates.
     */
    public PositionCallback positionCallback;

    /**
     * Registered for SCREEN_ON and SCREEN_OFF in start and unregistered in onDetachedFromWindow.
     */
    public final AppBroadcastReceiver screenReceiver;


    /**
     * Shared by every Glide load and preload here.
     */
    public final RequestOptions requestOptions;

    /**
     * Per-state list of frame sets, each set a list of drawable resource IDs. frameDurations holds
     * the matching duration lists, checked set by set to the same sizes.
     */
    public final LinkedHashMap resourceIds;
    public final LinkedHashMap frameDurations;
    /**
     * Loop bounds and weights per state; states missing from these maps fall back to the defaults
     * above.
     */
    public final LinkedHashMap minLoops;
    public final LinkedHashMap extraLoops;
    public final LinkedHashMap probabilities;
    /**
     * Holds entries only for PLAY, as given, and for SLEEP, as one NONE per set.
     */
    public final LinkedHashMap moveDirections;
    /**
     * One flip flag per frame set, looked up by the same index as the set.
     */
    public final LinkedHashMap flipFlagsByState;

    /**
     * Fills the fields with starting values: the state is SLEEP, no frame set is chosen, and
     * setState has not run yet.
     */
    public AnimatedCatView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.resourceIds = new LinkedHashMap();
        this.frameDurations = new LinkedHashMap();
        this.minLoops = new LinkedHashMap();
        this.extraLoops = new LinkedHashMap();
        this.probabilities = new LinkedHashMap();
        this.moveDirections = new LinkedHashMap();
        this.flipFlagsByState = new LinkedHashMap();
        this.currentFrame = -1;
        this.currentMoveDirection = MoveDirection.NONE;
        this.frameDurationMs = 200;
        this.defaultMinLoops = 1;
        this.defaultExtraLoops = 1;
        this.defaultProbability = 50;
        this.maxProbability = 100;
        this.defaultStateDuration = 5000L;
        this.idleTimeout = 10000L;
        this.resourceSize = 256;
        this.grabThreshold = 50.0f;
        this.defaultFallbackResource = -1;
        this.currentState = CatState.SLEEP;
        // Bound to the main looper, so the posted timers run on the UI thread, where the animators
        // and Glide's into calls must run.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.loopCount = 1;
        this.lastFrame = -1;
        this.isFirstUpdate = true;
        this.sleepTask = new StateTimerTask(this, 0);
        this.climbTask = new StateTimerTask(this, 1);
        this.playTask = new StateTimerTask(this, 2);
        this.wakeTask = new StateTimerTask(this, 3);
        this.gravity = 9.8f;
        this.maxSpeed = 100.0f;
        this.walkSpeed = 2.8f;
        this.climbSpeed = 1.4f;
        this.randomSource = Random.Default;
        this.isAnimationEnabled = true;
        this.screenReceiver = new AppBroadcastReceiver(this, 8);
        // The error drawable receives the int held in defaultFallbackResource at this point, -1.
        // Later calls to setDefaultFallbackResource change only the explicit fallback loads in
        // setState.
        RequestOptions cachedOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        RequestOptions sizedOptions = cachedOptions.fitCenter().override(256, 256).error(this.defaultFallbackResource);
        this.requestOptions = sizedOptions;
    }

    // SLEEP and PLAY use the randomly chosen set; every other state uses its first set.
    private final Pair getCurrentFrameData() {
        // Returns null when the chosen set is missing or empty, and setState treats that as having
        // no frames. SLEEP or PLAY with currentFrame -1 keeps the empty set and so also gives
        // null.
        CatState catState = this.currentState;
        List resourceSet = Collections.emptyList();
        if (catState != CatState.SLEEP && catState != CatState.PLAY) {
            List sets = (List) this.resourceIds.get(catState);
            if (sets != null) {
                List chosen = (List) CollectionsKt.firstOrNull((List) sets);
                if (chosen != null) {
                    resourceSet = chosen;
                }
            }
        } else if (this.currentFrame >= 0) {
            List sets = (List) this.resourceIds.get(catState);
            if (sets != null) {
                List chosen = (List) AnimatedCatView.getOrNull(this.currentFrame, sets);
                if (chosen != null) {
                    resourceSet = chosen;
                }
            }
        }
        // Durations are taken at the same index as the frames. When none are stored, one
        // frameDurationMs entry is made per frame, so 4 frames give [200, 200, 200, 200].
        List list;
        if (catState != CatState.SLEEP && catState != CatState.PLAY) {
            List list5 = (List) this.frameDurations.get(catState);
            if (list5 == null || (list = (List) CollectionsKt.firstOrNull((List) list5)) == null) {
                int size3 = resourceSet.size();
                ArrayList arrayList3 = new ArrayList(size3);
                for (int i3 = 0; i3 < size3; i3++) {
                    arrayList3.add(Integer.valueOf(this.frameDurationMs));
                }
                list = arrayList3;
            }
        } else if (this.currentFrame >= 0) {
            List list4 = (List) this.frameDurations.get(catState);
            if (list4 == null || (list = (List) AnimatedCatView.getOrNull(this.currentFrame, list4)) == null) {
                int size = resourceSet.size();
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(Integer.valueOf(this.frameDurationMs));
                }
                list = arrayList;
            }
        } else {
            int size2 = resourceSet.size();
            ArrayList arrayList2 = new ArrayList(size2);
            for (int i2 = 0; i2 < size2; i2++) {
                arrayList2.add(Integer.valueOf(this.frameDurationMs));
            }
            list = arrayList2;
        }
        if (!resourceSet.isEmpty()) {
            return new Pair(resourceSet, list);
        }
        return null;
    }

    // Bit 0x20 of the mask selects the default probability.
    public static void setStateConfig$default(AnimatedCatView animatedCatView, CatState catState, List resourceIdSets, List durationSets, int minLoops, int extraLoops, int givenProbability, int mask) {
        // Only bit 0x20 of the mask is read; the other arguments are passed through unchanged.
        int probability = (mask & 0x20) != 0 ? animatedCatView.defaultProbability : givenProbability;
        // Builds one NONE direction and one false flip flag per frame set. That meets the
        // direction and flip checks in setStateConfig for every state, leaving only the duration
        // sizes and the probability range to check.
        int size = resourceIdSets.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i4 = 0; i4 < size; i4++) {
            arrayList.add(MoveDirection.NONE);
        }
        int size2 = resourceIdSets.size();
        ArrayList arrayList2 = new ArrayList(size2);
        for (int i5 = 0; i5 < size2; i5++) {
            arrayList2.add(Boolean.FALSE);
        }
        animatedCatView.setStateConfig(catState, resourceIdSets, durationSets, minLoops, extraLoops, probability, arrayList, arrayList2);
    }

    /**
     * Runs GRAB from raw screen coordinates: a press grabs the sprite, a move drags it, and a
     * release or cancel drops it.
     */
    public final void handleTouch(MotionEvent motionEvent) {
        if (this.isAnimationEnabled && getVisibility() == 0) {
            // Compared as MotionEvent constants: 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL. Any other
            // action falls through and is ignored.
            int action = motionEvent.getAction();
            CatState catState = CatState.GRAB;
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        if (this.currentState == catState && this.isDragging) {
                            this.posX = motionEvent.getRawX() - this.grabOffsetX;
                            // Undoes the offset taken at the press. With the same raw Y as at the
                            // press, posY comes out unchanged, so dragging moves the sprite only
                            // by the finger's travel.
                            this.posY = (this.viewHeight - motionEvent.getRawY()) - this.catHeight + this.grabOffsetY;
                            // Keeps the sprite inside the area: with viewWidth 1080 and catWidth
                            // 256, posX stays within 0..824.
                            this.posX = Math.max(0.0f, Math.min(this.posX, (float) this.viewWidth - this.catWidth));
                            this.posY = Math.max(0.0f, Math.min(this.posY, (float) this.viewHeight - this.catHeight));
                            notifyPosition();
                            return;
                        }
                        return;
                    }
                    if (action != 3) {
                        return;
                    }
                }
                // UP and CANCEL both reach this block and handle the drop the same way.
                if (this.currentState == catState && this.isDragging) {
                    this.isDragging = false;
                    float f = this.posX;
                    float f2 = this.grabThreshold;
                    // With width 1080 and catWidth 256, a release at posX ≤ 50 climbs left and one
                    // at posX ≥ 774 climbs right. Anything in between falls.
                    if (f <= f2) {
                        setState(CatState.CLIMB_LEFT);
                        return;
                    }
                    if (f >= (this.viewWidth - this.catWidth) - f2) {
                        setState(CatState.CLIMB_RIGHT);
                        return;
                    }
                    setState(CatState.FALL);
                    return;
                }
            } else if (this.currentState != catState && this.currentState != CatState.LAND) {
                this.grabOffsetX = motionEvent.getRawX() - this.posX;
                // The top edge is found with notifyPosition's formula, so both offsets are in the
                // same top-based space as the raw touch coordinates.
                this.grabOffsetY = motionEvent.getRawY() - (this.viewHeight - this.posY - this.catHeight);
                this.isDragging = true;
                setState(catState);
            }
        }
    }

    /**
     * Loads every frame of every set configured for the state into Glide, with requestOptions, a
     * 256 override and that set's flip flag. It does nothing for a state with no stored sets.
     */
    public final void preloadResources(CatState catState) {
        List list = (List) this.resourceIds.get(catState);
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Guard against the set index wrapping past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List list2 = (List) obj;
                if (list2.isEmpty()) {
                    Logger3.log("AnimatedCatView", "No resources to preload for state " + catState + ", set " + i);
                } else {
                    // A missing flag list, or a list too short for this set, means no flip.
                    List list3 = (List) this.flipFlagsByState.get(catState);
                    Boolean flag;
                    boolean booleanValue;
                    if (list3 != null && (flag = (Boolean) AnimatedCatView.getOrNull(i, list3)) != null) {
                        booleanValue = flag;
                    } else {
                        booleanValue = false;
                    }
                    for (Number number : (List<Number>) list2) {
                        int intValue = number.intValue();
                        RequestBuilder<Drawable> options = com.bumptech.glide.Glide.with(this).load(intValue).apply(this.requestOptions);
                        int i3 = this.resourceSize;
                        RequestBuilder<Drawable> imageRequest = options.override(i3, i3);
                        if (booleanValue) {
                            imageRequest = imageRequest.transform(new FlipTransformation());
                        }
                        // Loads into Glide's memory cache only (a preload target), at the size the
                        // view will ask for.
                        imageRequest.preload(i3, i3);
                    }
                }
                i = i2;
            }
        }
    }

    public final void chooseNextState() {
        // Only SLEEP, the two walks and PLAY are candidates here, weighted by their stored
        // probabilities.
        setState(pickWeightedState(CollectionsKt.listOf(new CatState[]{CatState.SLEEP, CatState.WALK_LEFT, CatState.WALK_RIGHT, CatState.PLAY})));
    }

    // Picks by configured weight, or uniformly when the weights add up to nothing.
    public final CatState pickWeightedState(List list) {
        // The first pass adds up the weights, counting 50 for any state with no stored
        // probability.
        Iterator it = ((Iterable) list).iterator();
        int i = 0;
        int i2 = 0;
        while (it.hasNext()) {
            int weight = this.defaultProbability;
            Integer configured = (Integer) this.probabilities.get((CatState) it.next());
            if (configured != null) {
                weight = configured;
            }
            i2 += weight;
        }
        // Weights stored by setStateConfig are 1 to 100 and the default is 50, so the total drops
        // to zero or below only for an empty list. That case is handed to
        // CoroutineErrors.noSuchElement.
        if (i2 <= 0) {
            Collection collection = (Collection) list;
            Random sharedRandom = Random.Default;
            if (!collection.isEmpty()) {
                Iterable iterable = (Iterable) collection;
                int size = collection.size();
                int index = Random.Default.nextInt(size);
                // Lists are indexed directly; other collections are walked with an iterator up to
                // the drawn index.
                boolean isList = iterable instanceof List;
                Object picked;
                if (isList) {
                    picked = ((List) iterable).get(index);
                } else {
                    if (!isList) {
                        if (index < 0) {
                            throw new IndexOutOfBoundsException("Collection doesn\'t contain element at index " + index + ".");
                        }
                        Iterator it2 = iterable.iterator();
                        while (it2.hasNext()) {
                            picked = it2.next();
                            int i6 = i + 1;
                            if (index == i) {
                                return (CatState) picked;
                            }
                            i = i6;
                        }
                        throw new IndexOutOfBoundsException("Collection doesn\'t contain element at index " + index + ".");
                    }
                    List list4 = (List) iterable;
                    if (index < 0 || index >= list4.size()) {
                        throw new IndexOutOfBoundsException("Collection doesn\'t contain element at index " + index + ".");
                    }
                    picked = list4.get(index);
                }
                return (CatState) picked;
            }
            CoroutineErrors.noSuchElement("Collection is empty.");
            return null;
        }
        // Walks the candidates, subtracting each weight until the roll falls inside one. With
        // SLEEP 30, WALK_LEFT unset (50), WALK_RIGHT 20 and PLAY 10 the total is 110. A roll of 85
        // becomes 55 after SLEEP and 5 after WALK_LEFT, then picks WALK_RIGHT.
        int roll = Random.Default.nextInt(i2);
        for (CatState catState : (List<CatState>) list) {
            Integer configured = (Integer) this.probabilities.get(catState);
            int intValue;
            if (configured != null) {
                intValue = configured;
            } else {
                intValue = this.defaultProbability;
            }
            if (roll < intValue) {
                return catState;
            }
            roll -= intValue;
        }
        return (CatState) CollectionsKt.last(list);
    }

    /**
     * Checks the whole configuration before storing any of it, so a rejected call leaves the
     * state's earlier config in place, while an accepted call replaces it map by map.
     */
    public final void setStateConfig(CatState catState, List resourceIdSets, List durationSets, int minLoops, int extraLoops, int probability, List moveDirections, List flipHorizontally) {
        // The outer lists must line up: one duration list per frame set and, for PLAY, one
        // direction per set.
        if (resourceIdSets.size() != durationSets.size()) {
            CoroutineErrors.illegalArgument("Resource ID sets and duration sets must match in size");
            return;
        }
        if (catState == CatState.PLAY && resourceIdSets.size() != moveDirections.size()) {
            CoroutineErrors.illegalArgument("For PLAY state, moveDirections size must match resource ID sets size");
            return;
        }
        MoveDirection moveDirection = MoveDirection.NONE;
        // SLEEP sets may not move, so every direction must be NONE; an empty direction list
        // passes.
        if (catState == CatState.SLEEP) {
            Iterable iterable = (Iterable) moveDirections;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((MoveDirection) it.next()) != moveDirection) {
                        CoroutineErrors.illegalArgument("For SLEEP state, moveDirections must all be NONE");
                        return;
                    }
                }
            }
        }
        // The flip list needs one entry per frame set, whatever the state.
        if (resourceIdSets.size() != flipHorizontally.size()) {
            CoroutineErrors.illegalArgument("flipHorizontally size must match resource ID sets size");
            return;
        }
        int i4 = 0;
        // Each set must have one duration per resource ID. Empty sets are accepted with a log
        // entry, but at runtime they give no frames and the fallback is shown.
        for (Object obj : resourceIdSets) {
            int i5 = i4 + 1;
            if (i4 >= 0) {
                List list6 = (List) obj;
                if (list6.size() != ((List) durationSets.get(i4)).size()) {
                    CoroutineErrors.illegalArgument("For each set, number of IDs must match number of durations");
                    return;
                } else {
                    if (list6.isEmpty()) {
                        Logger3.log("AnimatedCatView", "Empty resource ID set for state " + catState + ", index " + i4);
                    }
                    i4 = i5;
                }
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // The probability must be 1 to 100 inclusive. Unlike the earlier checks, this one throws
        // IllegalArgumentException directly.
        if (1 <= probability && probability <= 100) {
            // The caller's lists are stored as given, so changing them later changes this state's
            // configuration.
            this.resourceIds.put(catState, resourceIdSets);
            this.frameDurations.put(catState, durationSets);
            this.minLoops.put(catState, Integer.valueOf(minLoops));
            this.extraLoops.put(catState, Integer.valueOf(extraLoops));
            this.probabilities.put(catState, Integer.valueOf(probability));
            // setState reads directions only for PLAY. Other states except SLEEP store nothing
            // here, and SLEEP gets one NONE per set.
            if (catState == CatState.PLAY) {
                this.moveDirections.put(catState, moveDirections);
            } else {
                if (catState == CatState.SLEEP) {
                    int size = resourceIdSets.size();
                    ArrayList arrayList = new ArrayList(size);
                    for (int i6 = 0; i6 < size; i6++) {
                        arrayList.add(moveDirection);
                    }
                    this.moveDirections.put(catState, arrayList);
                }
            }
            this.flipFlagsByState.put(catState, flipHorizontally);
            return;
        }
        throw new IllegalArgumentException("Probability for state " + catState + " must be between 1 and 100, got " + probability);
    }

    public final int getDefaultFallbackResource() {
        return this.defaultFallbackResource;
    }

    /**
     * Puts the sprite on the floor at startX and arms the first-update handling. No state starts
     * here; animation begins with the next setState.
     */
    public final void start(float startX, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.posX = startX;
        this.posY = 0.0f;
        this.isFirstUpdate = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        // Paired with the unregisterReceiver call in onDetachedFromWindow.
        ContextRegistry.registerReceiverCompat(getContext(), this.screenReceiver, intentFilter, null, 4);
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));
        notifyPosition();
    }

    /**
     * Cancels the three animators and the four pending timers and clears Glide's request for this
     * view. setState calls it first, so the previous state's animators and timers do not carry
     * over.
     */
    public final void stopAnimations() {
        ValueAnimator valueAnimator = this.frameAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Setting each field to null after cancelling lets a repeat call skip animators that are
        // already stopped.
        this.frameAnimator = null;
        ValueAnimator valueAnimator2 = this.movementAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        this.movementAnimator = null;
        ValueAnimator valueAnimator3 = this.landAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.cancel();
        }
        this.landAnimator = null;
        Handler handler = this.mainHandler;
        handler.removeCallbacks(this.sleepTask);
        handler.removeCallbacks(this.climbTask);
        handler.removeCallbacks(this.playTask);
        handler.removeCallbacks(this.wakeTask);
        com.bumptech.glide.Glide.with(this).clear(this);
    }

    /**
     * While animation is disabled or the view is not VISIBLE (0), only currentState is recorded,
     * and onVisibilityChanged later replays it.
     */
    public final void setState(CatState newState) {
        if (this.isAnimationEnabled && getVisibility() == 0) {
            this.currentState = newState;
            stopAnimations();
            // Clears the previous state's set index, direction and flip before the new state picks
            // its own.
            this.currentFrame = -1;
            MoveDirection noDirection = MoveDirection.NONE;
            this.currentMoveDirection = noDirection;
            this.isFlipped = false;
            // Floor states put posY back to 0 and report the move, except on the first call after
            // construction or start, which reports without moving.
            if (CollectionsKt.listOf(new CatState[]{CatState.SLEEP, CatState.PLAY, CatState.WALK_LEFT, CatState.WALK_RIGHT}).contains(newState) && !this.isFirstUpdate) {
                this.posY = 0.0f;
                notifyPosition();
            } else if (this.isFirstUpdate) {
                notifyPosition();
            }
            this.isFirstUpdate = false;
            // A state configured with minLoops 2 and extraLoops 3 gets nextInt(2, 6), so it plays
            // 2 to 5 loops.
            Integer configuredMin = (Integer) this.minLoops.get(newState);
            int intValue = configuredMin != null ? configuredMin.intValue() : this.defaultMinLoops;
            Integer configuredExtra = (Integer) this.extraLoops.get(newState);
            int intValue2 = intValue + (configuredExtra != null ? configuredExtra.intValue() : this.defaultExtraLoops) + 1;
            Random random = Random.Default;
            // The bounds are the configured minimum and the minimum plus extra count plus one. An
            // unconfigured state uses 1 and 3.
            this.loopCount = random.nextInt(intValue, intValue2);
            // SLEEP and PLAY draw one frame set at random; its index then picks the frames,
            // durations, PLAY direction and flip flag. Three sets give currentFrame 0, 1 or 2, and
            // no sets leave it at -1.
            if (CollectionsKt.listOf(new CatState[]{CatState.PLAY, CatState.SLEEP}).contains(newState)) {
                List list = (List) this.resourceIds.get(newState);
                int size;
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                this.currentFrame = size > 0 ? random.nextInt(size) : -1;
                if (newState == CatState.PLAY) {
                    List list2 = (List) this.moveDirections.get(CatState.PLAY);
                    MoveDirection direction;
                    if (list2 == null || (direction = (MoveDirection) AnimatedCatView.getOrNull(this.currentFrame, list2)) == null) {
                        direction = noDirection;
                    }
                    this.currentMoveDirection = direction;
                }
                List list3 = (List) this.flipFlagsByState.get(newState);
                Boolean flag;
                boolean booleanValue;
                if (list3 != null && (flag = (Boolean) AnimatedCatView.getOrNull(this.currentFrame, list3)) != null) {
                    booleanValue = flag;
                } else {
                    booleanValue = false;
                }
                this.isFlipped = booleanValue;
            } else {
                // Every other state takes the flip flag of its first set.
                List list4 = (List) this.flipFlagsByState.get(newState);
                Boolean flag;
                boolean booleanValue;
                if (list4 != null && (flag = (Boolean) CollectionsKt.firstOrNull((List) list4)) != null) {
                    booleanValue = flag;
                } else {
                    booleanValue = false;
                }
                this.isFlipped = booleanValue;
            }
            long j;
            // j is how long the state lasts before its timer. For SLEEP, PLAY and LAND it is the
            // chosen set's total duration times loopCount, so [100, 150, 250] with 3 loops gives
            // 1500 ms.
            if (CollectionsKt.listOf(new CatState[]{CatState.SLEEP, CatState.PLAY, CatState.LAND}).contains(newState)) {
                int i2 = this.loopCount;
                List durations = Collections.emptyList();
                if (newState != CatState.SLEEP && newState != CatState.PLAY) {
                    List list6 = (List) this.frameDurations.get(newState);
                    if (list6 != null) {
                        List chosen = (List) CollectionsKt.firstOrNull((List) list6);
                        if (chosen != null) {
                            durations = chosen;
                        }
                    }
                } else if (this.currentFrame >= 0) {
                    List list5 = (List) this.frameDurations.get(newState);
                    if (list5 != null) {
                        List chosen = (List) AnimatedCatView.getOrNull(this.currentFrame, list5);
                        if (chosen != null) {
                            durations = chosen;
                        }
                    }
                }
                long cycle;
                if (!durations.isEmpty()) {
                    int sum = 0;
                    for (Number number : (List<Number>) durations) {
                        sum += number.intValue();
                    }
                    cycle = sum;
                } else {
                    // Without durations, each cycle counts as the first set's frame count times
                    // 200 ms, or 200 ms when no set exists.
                    List list7 = (List) this.resourceIds.get(newState);
                    List firstSet;
                    int frameCount;
                    if (list7 != null && (firstSet = (List) CollectionsKt.firstOrNull((List) list7)) != null) {
                        frameCount = firstSet.size();
                    } else {
                        frameCount = 1;
                    }
                    cycle = frameCount * this.frameDurationMs;
                }
                j = cycle * i2;
            } else {
                j = this.defaultStateDuration;
            }
            if (this.isAnimationEnabled && getVisibility() == 0) {
                Pair currentFrameData2 = getCurrentFrameData();
                RequestOptions options = this.requestOptions;
                // With no frames, the fallback drawable is shown. SLEEP, PLAY and LAND then move
                // on at once through chooseNextState and skip their timers, while other states
                // still reach the switch.
                if (currentFrameData2 == null) {
                    com.bumptech.glide.Glide.with(this).load(this.defaultFallbackResource).apply(options).into(this);
                    if (CollectionsKt.listOf(new CatState[]{CatState.SLEEP, CatState.PLAY, CatState.LAND}).contains(this.currentState)) {
                        chooseNextState();
                        return;
                    }
                } else {
                    List list8 = (List) currentFrameData2.getFirst();
                    List list9 = (List) currentFrameData2.getSecond();
                    if (list8.isEmpty()) {
                        com.bumptech.glide.Glide.with(this).load(this.defaultFallbackResource).apply(options).into(this);
                        if (CollectionsKt.listOf(new CatState[]{CatState.SLEEP, CatState.PLAY, CatState.LAND}).contains(this.currentState)) {
                            chooseNextState();
                            return;
                        }
                    } else {
                        this.lastFrame = -1;
                        int total = 0;
                        for (Number number : (Iterable<Number>) list9) {
                            total += number.intValue();
                        }
                        long j2 = total;
                        // A zero total starts no frame animator; only a log entry is written.
                        if (j2 <= 0) {
                            Logger3.log("AnimatedCatView", "Animation for state " + this.currentState + " has no duration.");
                        } else {
                            ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{0, 1});
                            ofInt.setDuration(j2);
                            // Moving and held states repeat until cancelled (-1 is
                            // ValueAnimator.INFINITE). The rest play loopCount times as loopCount
                            // - 1 repeats, so 3 loops give 2 repeats.
                            ofInt.setRepeatCount(CollectionsKt.listOf(new CatState[]{CatState.WALK_LEFT, CatState.WALK_RIGHT, CatState.CLIMB_LEFT, CatState.CLIMB_RIGHT, CatState.FALL, CatState.GRAB}).contains(this.currentState) ? -1 : Math.max(0, this.loopCount - 1));
                            ofInt.setInterpolator(new LinearInterpolator());
                            // Each cycle's 0..1 value goes to FrameUpdateListener along with the
                            // total duration and both lists.
                            ofInt.addUpdateListener(new FrameUpdateListener(j2, list9, this, list8));
                            this.frameAnimator = ofInt;
                            ofInt.start();
                        }
                    }
                }
            }
            int ordinal = newState.ordinal();
            float f = this.walkSpeed;
            Handler handler = this.mainHandler;
            // Per-state movement and follow-up timers, keyed by the state's ordinal.
            switch (ordinal) {
                case 0:
                    handler.postDelayed(this.wakeTask, j);
                    return;
                case 1:
                case 2:
                    if (this.isAnimationEnabled && getVisibility() == 0) {
                        ValueAnimator valueAnimator3 = this.movementAnimator;
                        if (valueAnimator3 != null) {
                            valueAnimator3.cancel();
                        }
                        this.frameStartTime = 0L;
                        // WALK_LEFT moves with -1 and the other walking state with +1. The
                        // listener gets 2.8 × 60 = 168 as its speed, on a 1-second animator that
                        // repeats until cancelled.
                        int i4 = this.currentState == CatState.WALK_LEFT ? -1 : 1;
                        float f5 = f * 60.0f;
                        ValueAnimator ofFloat4 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                        ofFloat4.setRepeatCount(-1);
                        ofFloat4.setInterpolator(new LinearInterpolator());
                        ofFloat4.setDuration(1000L);
                        ofFloat4.addUpdateListener(new CharacterAnimationUpdater(this, i4, f5, 1));
                        ofFloat4.start();
                        this.movementAnimator = ofFloat4;
                    }
                    break;
                case 3:
                    // Movement starts only when the chosen PLAY set has a direction other than
                    // NONE; climbTask is posted after j either way.
                    if (this.currentMoveDirection != noDirection && this.isAnimationEnabled && getVisibility() == 0 && this.currentMoveDirection != noDirection) {
                        ValueAnimator valueAnimator2 = this.movementAnimator;
                        if (valueAnimator2 != null) {
                            valueAnimator2.cancel();
                        }
                        this.frameStartTime = 0L;
                        int i3 = this.currentMoveDirection == MoveDirection.LEFT ? -1 : 1;
                        float f4 = f * 60.0f;
                        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                        ofFloat3.setRepeatCount(-1);
                        ofFloat3.setInterpolator(new LinearInterpolator());
                        ofFloat3.setDuration(1000L);
                        ofFloat3.addUpdateListener(new CharacterAnimationUpdater(this, i3, f4, 0));
                        ofFloat3.start();
                        this.movementAnimator = ofFloat3;
                    }
                    handler.postDelayed(this.climbTask, j);
                    return;
                case 4:
                case 5:
                    if (this.isAnimationEnabled && getVisibility() == 0) {
                        ValueAnimator valueAnimator = this.movementAnimator;
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        this.frameStartTime = 0L;
                        // Puts the sprite against the matching side: 0 for CLIMB_LEFT, otherwise
                        // viewWidth - catWidth, such as 1080 - 256 = 824.
                        this.posX = this.currentState == CatState.CLIMB_LEFT ? 0.0f : (float) this.viewWidth - this.catWidth;
                        float f3 = this.climbSpeed * 60.0f;
                        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                        ofFloat2.setRepeatCount(-1);
                        ofFloat2.setInterpolator(new LinearInterpolator());
                        ofFloat2.setDuration(1000L);
                        ofFloat2.addUpdateListener(new MoveUpdateListener(this, f3, 0));
                        ofFloat2.start();
                        this.movementAnimator = ofFloat2;
                        return;
                    }
                    break;
                case 6:
                    // This branch waits idleTimeout (10 s) rather than j before sleepTask runs.
                    handler.postDelayed(this.sleepTask, this.idleTimeout);
                    return;
                case 7:
                    if (this.isAnimationEnabled && getVisibility() == 0) {
                        // Gives the listener a vertical speed of 500 and the starting posY. The
                        // animator runs once for 2 s, and PreviewAnimatorListener receives its
                        // start and end events.
                        this.verticalSpeed = 500.0f;
                        float f2 = this.posY;
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                        ofFloat.setDuration(2000L);
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.addUpdateListener(new MoveUpdateListener(this, f2, 1));
                        ofFloat.addListener(new PreviewAnimatorListener(this, 1));
                        ofFloat.start();
                        this.landAnimator = ofFloat;
                        return;
                    }
                    break;
                case 8:
                    handler.postDelayed(this.playTask, j);
                    return;
                default:
                    // Any ordinal outside 0..8 is rejected.
                    throw new IllegalStateException("unknown cat state " + newState);
            }
            return;
        }
        this.currentState = newState;
    }

    /**
     * Turns posY into a top-based value: with viewHeight 2000, catHeight 256 and posY 0, the
     * callback gets 1744.
     */
    public final void notifyPosition() {
        PositionCallback positionCallback = this.positionCallback;
        if (positionCallback != null) {
            positionCallback.onPositionUpdate(this.posX, (this.viewHeight - this.posY) - this.catHeight);
        }
        invalidate();
    }

    /**
     * Takes the new area size and clamps the position into it, so shrinking to width 720 with
     * catWidth 256 pulls a larger posX back to 464. Floor states stay on the floor once the first
     * state has started.
     */
    public final void updateBounds(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 1));
        this.posX = Math.max(0.0f, Math.min(this.posX, (float) this.viewWidth - this.catWidth));
        if (CollectionsKt.listOf(new CatState[]{CatState.SLEEP, CatState.PLAY, CatState.WALK_LEFT, CatState.WALK_RIGHT}).contains(this.currentState) && !this.isFirstUpdate) {
            this.posY = 0.0f;
        } else {
            this.posY = Math.max(0.0f, Math.min(this.posY, (float) this.viewHeight - this.catHeight));
        }
        notifyPosition();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops everything and drops any drag in progress. The receiver must have been registered
        // by start, because Context.unregisterReceiver throws IllegalArgumentException for a
        // receiver it does not know.
        super.onDetachedFromWindow();
        stopAnimations();
        this.isDragging = false;
        com.bumptech.glide.Glide.with(this).clear(this);
        getContext().unregisterReceiver(this.screenReceiver);
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        // 0 is View.VISIBLE. If the view is attached and animation is enabled, it re-enters the
        // current state with freshly drawn loops and timers. Any other visibility stops all
        // animation but keeps currentState for when the view shows again.
        if (i == 0) {
            if (isAttachedToWindow() && this.isAnimationEnabled) {
                setState(this.currentState);
            }
            return;
        }
        stopAnimations();
    }

    public final void setDefaultFallbackResource(int i) {
        this.defaultFallbackResource = i;
    }

    /**
     * Replaces any earlier callback; passing null stops position reports.
     */
    public final void setPositionUpdateCallback(PositionCallback positionCallback2) {
        this.positionCallback = positionCallback2;
    }

    /** The element at index, or null when the index is outside the list. */
    public static Object getOrNull(int index, Object list) {
        return CollectionsKt.getOrNull((List) list, index);
    }
}
