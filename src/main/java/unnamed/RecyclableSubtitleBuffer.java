/*
 * Output buffer for decoded subtitles. It forwards cue queries to a wrapped subtitle, shifting
 * times by offsetUs, and on recycle clears its data and hands itself back to its owner's pool of
 * free buffers.
 */
package unnamed;

import java.util.List;

public final class RecyclableSubtitleBuffer extends Keys implements TimedCueSource {

  // 0: returned to an AbstractDecoder, 1: returned to a DecoderQueue
  public final int tmp;
  public Object owner;
  public long timeUs;
  public long offsetUs;
  public TimedCueSource subtitle;

  public RecyclableSubtitleBuffer(DecoderQueue owner) {
    super(2);

    tmp = 1;
    this.owner = owner;
  }

  public RecyclableSubtitleBuffer() {
    super(2);

    tmp = 0;
  }

  @Override
  public final List getCues(long j) {
    TimedCueSource subtitle = this.subtitle;
    // Throws NullPointerException when no subtitle is set, for example after recycle.
    subtitle.getClass();

    // Query times move into the subtitle's own timeline: with offsetUs 1000, a query at 5000 asks
    // the subtitle about 4000, and getEventTime adds the 1000 back.
    return subtitle.getCues(j - offsetUs);
  }

  @Override
  public final long getEventTime(int i) {
    TimedCueSource subtitle = this.subtitle;
    subtitle.getClass();

    return subtitle.getEventTime(i) + offsetUs;
  }

  @Override
  public final int getEventTimeCount() {
    TimedCueSource subtitle = this.subtitle;
    subtitle.getClass();

    return subtitle.getEventTimeCount();
  }

  @Override
  public final int getNextEventTimeIndex(long j) {
    TimedCueSource subtitle = this.subtitle;
    subtitle.getClass();

    return subtitle.getNextEventTimeIndex(j - offsetUs);
  }

  public final void recycle() {
    switch (tmp) {
      case 0:
        // The no-argument constructor leaves owner null, so owner must be set to a
        // ViewActionHandler whose target is an AbstractDecoder before this runs.
        AbstractDecoder decoder = (AbstractDecoder) ((ViewActionHandler) this.owner).target;
        flags = 0;
        timeUs = 0;
        subtitle = null;
        decoder.availableOutputBuffers.add(this);
        break;
      default:
        DecoderQueue owner = (DecoderQueue) this.owner;

        // Clearing and returning to the array happen under the owner's lock; one thread waiting on
        // that lock is then woken when inputs are pending.
        synchronized (owner.lock) {
          flags = 0;
          timeUs = 0;
          subtitle = null;
          owner.availableOutputs[owner.availableOutputCount++] = this;

          if (!owner.pendingInputs.isEmpty() && owner.availableOutputCount > 0) {
            owner.lock.notify();
          }
        }
    }
  }
}
