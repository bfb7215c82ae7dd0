package particles;

/**
 * One dot of DrawerFrameLayout's particle path: its position in the layout (px), its size, scale
 * and opacity, which the layout reads when it draws.
 */
public class Particle {
    public int x;
    public int y;
    public float width;
    public float height;
    public float scale;
    public float opacity;
}
