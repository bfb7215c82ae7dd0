/*
 * Contract for a captured frame, giving its image, its rotation in degrees and its timestamp.
 */
package unnamed;

public interface FrameInfo {
    FrameImage getImage();

    int getRotationDegrees();

    long getTimestamp();
}
