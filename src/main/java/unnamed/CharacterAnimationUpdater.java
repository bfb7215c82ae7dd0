/*
 * Moves a cat view sideways on each animation frame, at speed units per second in the sign of
 * direction, using wall-clock time between frames rather than the animator's fraction. The
 * behavior code sets which states allow movement: 0 moves only while the cat is in PLAY with a
 * move direction other than NONE, and any other code moves only while it walks left or right.
 * Position and frameStartTime live on the shared AnimatedCatView, so a frame that finds
 * frameStartTime at zero only records the time. When the cat reaches an edge it gets a new
 * weighted state and the animator is cancelled.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class CharacterAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int behavior;
    public final AnimatedCatView character;
    public final int direction;
    public final float speed;

    /**
     * behavior picks the branch in onAnimationUpdate; the sign of direction picks the wall, and
     * its size scales each step.
     */
    public CharacterAnimationUpdater(AnimatedCatView character, int direction, float speed, int behavior) {
        this.behavior = behavior;
        this.character = character;
        this.direction = direction;
        this.speed = speed;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int behavior = this.behavior;
        CatState play = CatState.PLAY;
        CatState sleep = CatState.SLEEP;
        CatState climbRight = CatState.CLIMB_RIGHT;
        CatState climbLeft = CatState.CLIMB_LEFT;
        CatState walkRight = CatState.WALK_RIGHT;
        CatState walkLeft = CatState.WALK_LEFT;
        float velocityX = this.speed;
        int direction = this.direction;
        AnimatedCatView character = this.character;
        switch (behavior) {
            case 0:
                animator.getClass();
                if (character.currentState == play && character.currentMoveDirection != MoveDirection.NONE) {
                    long currentTimeNs = System.nanoTime();
                    long lastFrameTimeNs = character.frameStartTime;
                    // Zero means there is no earlier frame and so no delta yet. Storing the time
                    // and returning avoids one huge step measured from time zero.
                    if (lastFrameTimeNs == 0L) {
                        character.frameStartTime = currentTimeNs;
                        return;
                    }
                    long deltaNs = currentTimeNs - lastFrameTimeNs;
                    character.frameStartTime = currentTimeNs;
                    // Example: speed 200, direction 1 and a delta of 16,000,000 ns give 200 *
                    // 0.016 = 3.2 added to posX.
                    character.posX += direction * velocityX * (deltaNs / 1.0E9f);
                    // Keeps posX in [0, viewWidth - catWidth]. If catWidth exceeds viewWidth the
                    // upper bound is negative, min returns it, and max then forces 0.
                    character.posX = Math.max(0.0f, Math.min(character.posX, character.viewWidth - character.catWidth));
                    character.posY = 0.0f;
                    character.notifyPosition();
                    // An edge counts only in the direction of travel. The candidates are SLEEP,
                    // PLAY, a walk away from that wall and the climb for the wall touched.
                    if ((direction < 0 && character.posX <= 0.0f) || (direction > 0 && character.posX >= character.viewWidth - character.catWidth)) {
                        character.setState(character.pickWeightedState(kotlin.collections.CollectionsKt.listOf(new CatState[]{
                                sleep,
                                direction >= 0 ? walkLeft : walkRight,
                                play,
                                direction < 0 ? climbLeft : climbRight
                        })));
                        // Cancelling ends this movement, so later frames do not keep moving the
                        // cat after its state has changed.
                        animator.cancel();
                        return;
                    }
                    return;
                }
                // Any other state, or a NONE direction, stops the animator at once.
                animator.cancel();
                return;
            default:
                animator.getClass();
                CatState[] walkStates = { walkLeft, walkRight };
                // In this branch only WALK_LEFT and WALK_RIGHT keep the animator running.
                if (!kotlin.collections.CollectionsKt.listOf(walkStates).contains(character.currentState)) {
                    animator.cancel();
                    return;
                }
                long nowNs = System.nanoTime();
                long prevNs = character.frameStartTime;
                if (prevNs == 0L) {
                    character.frameStartTime = nowNs;
                    return;
                }
                long deltaNs = nowNs - prevNs;
                character.frameStartTime = nowNs;
                character.posX += direction * velocityX * (deltaNs / 1.0E9f);
                character.posX = Math.max(0.0f, Math.min(character.posX, character.viewWidth - character.catWidth));
                character.posY = 0.0f;
                character.notifyPosition();
                // The edge check and the state choice match the PLAY branch.
                if ((direction < 0 && character.posX <= 0.0f) || (direction > 0 && character.posX >= character.viewWidth - character.catWidth)) {
                    character.setState(character.pickWeightedState(kotlin.collections.CollectionsKt.listOf(new CatState[]{
                            sleep, direction >= 0 ? walkLeft : walkRight, play, direction < 0 ? climbLeft : climbRight
                    })));
                    animator.cancel();
                    return;
                }
                return;
        }
    }
}
