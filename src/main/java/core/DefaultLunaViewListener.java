package core;

/**
 * A slot listener that keeps the slot's state: STATE_LOADING, STATE_WAITING (the SDK has not
 * started yet), STATE_LOADED, STATE_FAILED or STATE_CLOSED. Subclasses react to the changes.
 */
public class DefaultLunaViewListener implements LunaViewListener {
    public static final int STATE_LOADING = 1;
    public static final int STATE_WAITING = 2;
    public static final int STATE_LOADED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_CLOSED = 5;
    public int state = STATE_LOADING;

    public void onStateChanged(int state) {
        this.state = state;
    }

    @Override
    public void onAdLoaded() {
        onStateChanged(STATE_LOADED);
    }

    @Override
    public void onAdFailed(String error) {
        onStateChanged(STATE_FAILED);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClosed() {
        onStateChanged(STATE_CLOSED);
    }
}
