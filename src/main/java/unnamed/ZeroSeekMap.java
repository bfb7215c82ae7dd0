/*
 * Seekable map whose seek points are built from the requested time and 0, with that one point used
 * for both entries; its duration is a fixed constant.
 */
package unnamed;

public final class ZeroSeekMap implements SeekMap {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        SeekPoint seekPoint = new SeekPoint(j, 0L);
        return new SeekPoints(seekPoint, seekPoint);
    }
}
