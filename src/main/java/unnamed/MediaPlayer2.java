/*
 * Player contract covering listener registration, seeking within a track, state queries and
 * disposal.
 */
package unnamed;

public interface MediaPlayer2 {
    void setListener(PlayerListener listener);
    void setPosition(int trackIndex, long position);
    int getState();
    void dispose();
}
