/*
 * A shared single instance of Background, with no state or behaviour of its own.
 */
package unnamed;

public final class DefaultBackground extends Background {
    public static final DefaultBackground INSTANCE = new DefaultBackground();
}
