package unnamed;

/** Told where the animated cat is (left and top edge, in the view's pixels) whenever it moves. */
public interface PositionCallback {
    void onPositionUpdate(float x, float y);
}
