package unnamed;

/** How a dragged item looks: its alpha, scale and rotation, reached over durationMillis. */
public final class DragEffects {
    public int durationMillis = 0;
    public float alpha = 1.0F;
    public float scale = 1.0F;
    public float rotation = 0.0F;
}
