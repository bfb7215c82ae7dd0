package unnamed;

/**
 * The audio focus manager's link back to the player it controls.
 */
public final class PlayerListener {
    public final PlayerImpl player;

    public PlayerListener(PlayerImpl player) {
        this.player = player;
    }
}
