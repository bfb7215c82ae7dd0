/*
 * Reports playback position and parameters either from a standalone clock driven by a TimeSource
 * or from a renderer's clock. useStandaloneClock selects the position source, while parameter
 * reads prefer the renderer clock whenever one is set.
 */
package unnamed;

public final class DelegatingMediaClock implements PositionClock {
    public final PlaybackListener listener;
    public final StandaloneClock standaloneClock;

    public PositionClock rendererClock;
    public MediaRenderer clockSource;
    public boolean standaloneEnabled;
    public boolean useStandaloneClock;

    public DelegatingMediaClock(PlaybackListener listener, TimeSource clock) {
        this.listener = listener;
        standaloneClock = new StandaloneClock(clock);
        // Starts on the standalone clock, so getPositionUs needs no renderer clock until the flag
        // is cleared.
        useStandaloneClock = true;
    }

    /**
     * Returns the position in microseconds, from the standalone clock or the renderer clock.
     */
    @Override
    public final long getPositionUs() {
        return useStandaloneClock ? standaloneClock.getPositionUs()
                : rendererClock.getPositionUs();
    }

    @Override
    public final void setPlaybackParameters(PlaybackSettings playbackParameters) {
        // The renderer clock may not accept the requested values exactly. Its resulting parameters
        // are read back, so the standalone clock follows what the renderer actually uses.
        if (rendererClock != null) {
            rendererClock.setPlaybackParameters(playbackParameters);
            playbackParameters = rendererClock.getPlaybackParameters();
        }
        standaloneClock.setPlaybackParameters(playbackParameters);
    }

    @Override
    public final PlaybackSettings getPlaybackParameters() {
        // Reads from the renderer clock whenever one is set, even while the position comes from
        // the standalone clock.
        return rendererClock != null ? rendererClock.getPlaybackParameters()
                : (PlaybackSettings) standaloneClock.playbackParameters;
    }
}
